/*
 * Builds view holders for the editorial review list by mapping integer view types to holder
 * factories, and manages a placeholder overlay kept as the list's last item. Holders that need
 * callbacks get the shared interaction listener, cast to the narrower listener type each one
 * needs; EditorialInteraction gathers all those types so one object can serve every holder. The
 * two synchronized overlay methods inspect only the final item, so the overlay must stay last for
 * replace and remove to find it.
 */
package com.application.zomato.newRestaurant.editorialReview.adapter

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.model.ImageGalleryItem
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialButtonViewModel
import com.application.zomato.newRestaurant.editorialReview.viewholder.EditorialButtonHolder
import com.application.zomato.newRestaurant.editorialReview.viewholder.EditorialCountHolder
import com.application.zomato.newRestaurant.editorialReview.viewholder.PhotosViewPagerHolder
import com.application.zomato.newRestaurant.editorialReview.viewholder.SeparatorHolder
import com.application.zomato.newRestaurant.editorialReview.viewholder.TvItemHolder
import com.application.zomato.user.profile.feed.PlaceholderFeedItem
import com.application.zomato.user.profile.viewholder.OverlayViewHolder2
import com.library.zomato.ordering.video.ListVideoVH
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.VideoVM
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.binding.ItemHomeFooterBinding
import com.zomato.ui.android.buttons.viewmodels.ButtonViewModel
import com.zomato.ui.android.buttons.views.ButtonViewHolder
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.ContainerInfoProvider
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.nitro.CaptionImageView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.text.viewmodels.TextViewModel

/**
 * interaction is passed to holders; stickyContainerInfoProvider is used only by the button holder
 * for type 1016.
 */
class EditorialAdapter(
    private var interaction: AdapterInteractionListener,
    private val stickyContainerInfoProvider: ContainerInfoProvider
) : ItemAdapter<ListItem>() {

    /**
     * Each integer type maps to exactly one holder; any type not listed returns null, leaving the
     * caller to deal with the unknown type.
     */
    override fun getViewHolderByType(
        parent: ViewGroup,
        type: Int
    ): ItemViewHolder<*, out ItemBindable<*>>? =
        when {
            type == 1005 -> EditorialCountHolder.create(parent)
            type == 126 -> TvItemHolder.factory.create(parent)
            type == 1000 -> CaptionImageView.create(parent, interaction)
            type == ImageGalleryItem.getViewType() -> PhotosViewPagerHolder.create(parent, interaction)
            type == 1001 -> SeparatorHolder.create(parent)
            type == 1015 -> OverlayViewHolder2.create(parent, interaction)
            // The safe cast yields a null listener when interaction doesn't implement
            // TextViewModel.LinkListener, so footer links then have no handler.
            type == 999 -> createFooterViewHolder(
                parent,
                interaction as? TextViewModel.LinkListener
            )
            type == 1003 -> EditorialButtonHolder.create(
                parent,
                interaction
            )
            // As with the footer, a non-matching interaction gives the video holder a null
            // Interaction.
            type == 1004 -> ListVideoVH.get(parent, interaction as? VideoVM.Interaction<*>)
            type == 1016 -> ButtonViewHolder.create(
                parent,
                interaction as? ButtonViewModel.Listener,
                stickyContainerInfoProvider
            )
            else -> null
        }

    /**
     * Implementing this single interface lets one object satisfy every safe cast in
     * getViewHolderByType, so no holder receives a null listener.
     */
    interface EditorialInteraction :
        EditorialButtonViewModel.ClickListener,
        VideoVM.Interaction<VideoDataInterface>,
        ButtonViewModel.Listener,
        TextViewModel.LinkListener,
        AdapterInteractionListener,
        CaptionImageView.ClickListener,
        CaptionImageView.PhotoListener,
        NitroOverlay.OverlayClickListener<NitroOverlayData>

    // Replaces the trailing overlay item if there is one, otherwise appends it
    @Synchronized
    fun updateFeedOverlay(feedNitroOverlayData: PlaceholderFeedItem) {
        /**
         * On a null or empty list, model stays null and index stays 0, so the branch below appends
         * and notifies position 0.
         */
        var model: ListItem? = null
        var index = 0
        if (!ListUtils.isNullOrEmpty(items)) {
            index = items.size - 1
            model = items[index]
        }

        if (model is PlaceholderFeedItem) {
            // Example: with five items whose last is a PlaceholderFeedItem, index is 4, item 4 is
            // swapped and only that row is rebound.
            items[index] = feedNitroOverlayData
            notifyItemChanged(index)
        } else {
            items.add(feedNitroOverlayData)
            notifyItemInserted(items.size - 1)
        }
    }

    @Synchronized
    fun removeFeedOverlay() {
        var model: ListItem? = null
        var index = 0
        if (!ListUtils.isNullOrEmpty(items)) {
            index = items.size - 1
            model = items[index]
        }

        // Only a placeholder in the last slot is removed; an overlay elsewhere, or an empty list,
        // leaves items unchanged.
        if (model is PlaceholderFeedItem) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    private fun createFooterViewHolder(
        parent: ViewGroup, listener: TextViewModel.LinkListener?
    ): ItemViewHolder<*, out ItemBindable<*>> {

        val binding = DataBindingUtil.inflate<ItemHomeFooterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_footer,
            parent,
            false
        )

        // Top padding reuses the left padding; bottom gets extra room
        binding.container.setPadding(
            binding.container.paddingLeft,
            binding.container.paddingLeft,
            binding.container.paddingRight,
            ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_28)
        )
        // The same TextViewModel instance is bound to the layout and held by the holder, so
        // updates through the holder reach the view.
        binding.data = TextViewModel(listener)
        return ItemViewHolder<ListItem, TextViewModel>(binding, binding.data)
    }
}
