/*
 * Item view model for one cell of the media grid. It holds a SelectedPhoto and notifies bound
 * views when that photo is replaced. Taps on the cell go to the grid listener along with that
 * photo. The static loadImage takes an image view and a file path and hands both to ImageLoader.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel;

import android.view.View;
import android.widget.ImageView;

import com.zomato.commons.image.ImageLoader;
import com.zomato.library.mediakit.photos.photos.adapter.MediaGridAdapter;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class MediaItemViewModel extends BaseViewModel {

    private SelectedPhoto media;
    private MediaGridAdapter.MediaGridListener listener;

    @Override
    public void setItem(Object item) {
        setMedia((SelectedPhoto) item);
    }

    public static void loadImage(ImageView imageView, String path) {
        ImageLoader.loadFile(path, imageView);
    }

    public void setMedia(SelectedPhoto media) {
        this.media = media;
        notifyChange();
    }

    public SelectedPhoto getMedia() {
        return media;
    }

    public void setListener(MediaGridAdapter.MediaGridListener listener) {
        this.listener = listener;
    }

    public void onItemClick(View v) {
        // Taps are dropped while no listener is set.
        if (listener != null) {
            listener.onMediaClick(media);
        }
    }
}
