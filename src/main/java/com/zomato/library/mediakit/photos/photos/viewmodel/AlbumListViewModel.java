/*
 * Backs an album list screen. It shows the album rows of the shared DevicePhotoManager in a
 * vertical list. When the user taps an album, it records that album as the store's selected album
 * and tells the close listener to finish. The constructor registers this model as an observer of
 * the store and starts a photo reload, and store notifications then refill the list. onDestroy
 * undoes the registration and drops the callback and the click listener.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zomato.library.mediakit.photos.photos.adapter.AlbumAdapter;
import com.zomato.library.mediakit.photos.photos.items.DevicePhotoManager;
import com.zomato.library.mediakit.photos.photos.view.SelectAlbumActivity;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;

import java.util.Observable;
import java.util.Observer;

public class AlbumListViewModel extends BaseViewModel2 implements Observer {

    private DevicePhotoManager photoStore;
    private AlbumAdapter albumAdapter;
    private SelectAlbumActivity.CloseListener albumCallback;

    public AlbumListViewModel(Context context, SelectAlbumActivity.CloseListener albumCallback) {
        this.albumCallback = albumCallback;
        // The adapter is created before this model registers as an observer, because update writes
        // straight into albumAdapter whenever the store notifies.
        initAdapter();

        photoStore = DevicePhotoManager.getInstance(context);
        photoStore.addObserver(this);
        photoStore.reloadPhotos();
    }

    private void initAdapter() {
        albumAdapter = new AlbumAdapter();
        albumAdapter.setListener(new AlbumAdapter.OnAlbumClickListener() {
            @Override
            public void onAlbumSelected(String albumName) {
                // The album is recorded in the store before the close callback runs, so the choice
                // is already stored when the screen finishes.
                photoStore.setSelectedAlbum(albumName);
                albumCallback.onFinished();
            }
        });
    }

    public ItemAdapter getAlbumAdapter() {
        return albumAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context ctx) {
        return new LinearLayoutManager(ctx);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getAlbumAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback, the observer registration and the click listener stops later
        // store events or taps from reaching a destroyed screen.
        albumCallback = null;
        photoStore.deleteObserver(this);
        albumAdapter.setListener(null);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return null;
    }

    @Override
    public void update(Observable observable, Object item) {
        // Only Integer codes are handled; the instanceof check already rules out null. Codes 1 and
        // 2 both reload the rows from getAlbumRows(), and every other value is ignored.
        if (item != null && item instanceof Integer) {
            Integer type = (Integer) item;
            switch (type) {
                case 1:
                case 2:
                    albumAdapter.setItems(photoStore.getAlbumRows());
                    break;
            }
        }
    }
}
