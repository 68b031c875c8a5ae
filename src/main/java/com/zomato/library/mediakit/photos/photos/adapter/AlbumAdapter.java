/*
 * Lists album rows and turns a tap on one into a single callback carrying the album name. Each row
 * holder gets its own PhotoViewModel. That view model's listener forwards to whatever listener the
 * adapter holds at the moment of the tap.
 */
package com.zomato.library.mediakit.photos.photos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.binding.ItemSelectAlbumBinding;
import com.zomato.library.mediakit.photos.photos.viewmodel.PhotoViewModel;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * The device's photo albums (AlbumItem rows); tapping one reports its name.
 */
public class AlbumAdapter extends ItemAdapter<ListItem> {

    public interface OnAlbumClickListener {
        void onAlbumSelected(String albumName);
    }

    /**
     * Read at tap time, so it may be set or replaced after rows exist; while it is null, taps are
     * dropped.
     */
    private OnAlbumClickListener listener;

    public void setListener(OnAlbumClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_album, parent, false);
        ItemSelectAlbumBinding binding = ItemSelectAlbumBinding.inflate(view);
        PhotoViewModel viewModel = new PhotoViewModel();
        viewModel.setListener(new OnAlbumClickListener() {
            @Override
            public void onAlbumSelected(String albumName) {
                if (listener != null) {
                    listener.onAlbumSelected(albumName);
                }
            }
        });
        binding.setViewModel(viewModel);
        return new ItemViewHolder(binding, viewModel);
    }
}
