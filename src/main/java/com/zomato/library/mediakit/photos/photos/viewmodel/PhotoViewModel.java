/*
 * Item view model for one album row. It holds an AlbumItem, notifies bound views when that item is
 * replaced, and on select passes the album's name to the click listener if one is set.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel;

import com.zomato.library.mediakit.photos.photos.items.AlbumItem;
import com.zomato.library.mediakit.photos.photos.adapter.AlbumAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class PhotoViewModel extends BaseViewModel {

    private AlbumItem photo;
    private AlbumAdapter.OnAlbumClickListener listener;

    @Override
    public void setItem(Object item) {
        // The item must be an AlbumItem; any other type throws ClassCastException.
        setPhoto((AlbumItem) item);
    }

    public void setPhoto(AlbumItem photo) {
        this.photo = photo;
        notifyChange();
    }

    public AlbumItem getPhoto() {
        return photo;
    }

    public void setListener(AlbumAdapter.OnAlbumClickListener listener) {
        this.listener = listener;
    }

    public void select() {
        if (listener != null) {
            listener.onAlbumSelected(photo.getAlbumName());
        }
    }
}
