/*
 * Drives the album grid. It listens to the repository, maps each load state onto the overlay, and
 * on success turns the restaurant and its albums into list items for the adapter. The items are a
 * header, a count line and one tile per album, tagged with view types 1, 2 and 3, which both the
 * adapter and the grid's span lookup rely on. A tile tap is matched back to its album by id and
 * passed to the select listener together with the restaurant.
 */
package com.zomato.library.mediakit.photos.album

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.MediaKitR
import com.zomato.ui.android.RecyclerView.SpacingItemDecoration
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem
import com.zomato.ui.android.nitro.text.NitroTextConfig
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.Restaurant2

class PhotoAlbumsViewModel(private val repository: PhotoAlbumsRepository, private val listener: PhotoAlbumsViewModel.AlbumSelectListener?)
    : AbstractRecyclerViewModel<AlbumAdapter>(), AlbumAdapter.AlbumInteraction, BaseListViewModel.ListListener {

    init {
        // The listener must be set before provideData, because a cache hit calls back at once and
        // calls made while no listener is set are dropped.
        repository.setListener(this)
        repository.provideData()
    }

    interface AlbumSelectListener {

        fun onAlbumSelected(restaurant: Restaurant2, album: PhotoAlbum)

    }

    override fun createAdapter(): AlbumAdapter {
        return buildAdapter()
    }

    protected open fun buildAdapter(): AlbumAdapter {
        return AlbumAdapter(this)
    }

    // Overlay states: 0 = none, 1 = error, 2 = loading
    override fun onDataFetchStarted() {
        nitroOverlayData.visibilityState = 2
        setOverlayData(nitroOverlayData)
    }

    override fun onDataFetchedFromCache() {

    }

    override fun onDataFetchFailed() {
        nitroOverlayData.visibilityState = 1
        // Retry goes through provideData, so it checks the cache again before fetching.
        nitroOverlayData.refreshListener = ClickHandler { v -> repository.provideData() }
        setOverlayData(nitroOverlayData)
    }

    override fun onDataFetchedFromNetwork() {
        nitroOverlayData.visibilityState = 0
        setOverlayData(nitroOverlayData)
        adapter.setData(buildItems())
    }

    private fun buildItems(): MutableList<ListItem> {
        val list = ArrayList<ListItem>(1)
        val albums = repository.getAlbums()
        val r = repository.getRestaurant()

        val name = r?.name?: ""
        val address = r?.localityVerbose ?: ""
        val header = NitroPageHeaderItem(name, address)
        header.type = 1
        list.add(header)

        // The header is always added first, so with null or no albums the list holds only the
        // header.
        if (ListUtils.isNullOrEmpty(albums)) return list


        // One album uses the singular string; any other count, such as 3, is formatted into the
        // plural one.
        val countText = if (albums!!.size == 1)
            ResourceUtils.getString(MediaKitR.MediaKitStrings.single_album)
        else
            ResourceUtils.getFormattedString(MediaKitR.MediaKitStrings.num_of_albums, albums.size)

        val config = NitroTextConfig()
        config.text = countText
        config.maxLines = 2
        config.textSizeType = 0
        config.setViewType(2)

        list.add(config)

        for (album in albums) {
            var url: String? = ""
            if (!ListUtils.isNullOrEmpty(album?.getPhotos())) {
                // The cover is the first photo's URL, and albums without photos get an empty URL.
                val photoRes = album?.photoList?.get(0)
                if (photoRes != null) url = photoRes.url
            }
            // The caption is the album's total photo count, using the singular text only when the
            // count is exactly 1.
            val photoCountText = if (album?.totalPhotoCount == 1)
                ResourceUtils.getString(MediaKitR.MediaKitStrings.single_photo_all_caps, album?.totalPhotoCount)
            else
                ResourceUtils.getString(MediaKitR.MediaKitStrings.num_of_photos_all_caps, album?.totalPhotoCount)
            // The category id becomes the tile's album id, which onPhotoClicked matches on later.
            list.add(AlbumPhotoData(album?.categoryId, album?.name, photoCountText, url, 3))
        }
        return list
    }

    // Album photos take one of two columns, every other item spans the full width
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // With three albums the rows are the header, the count line, two tiles, then the
                // third tile alone.
                return if (adapter == null) 2 else if((adapter as AlbumAdapter).getItemViewType(i) == 3) 1 else 2
            }
        }
        return layoutManager
    }

    override fun setupRecyclerView(recyclerView: RecyclerView?) {
        super.setupRecyclerView(recyclerView)
        recyclerView?.addItemDecoration(SpacingItemDecoration())
    }

    override fun onPhotoClicked(data: AlbumPhotoData) {
        val albums = repository.getAlbums()?: return
        val restaurant = repository.getRestaurant() ?: return
        for (album in albums) {
            // Tiles or albums without an id never match, and each album whose id matches is passed
            // to the listener.
            if(album != null && data.albumId != null && data.albumId == album.categoryId) {
                listener?.onAlbumSelected(restaurant, album)
            }
        }
    }
}
