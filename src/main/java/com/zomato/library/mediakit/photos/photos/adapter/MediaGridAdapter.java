/*
 * Builds the cells of the picker grid as squares of one side length. Photo cells (type 1) are left
 * to the superclass, and getViewHolderByType builds only that type, with a MediaItemViewModel
 * whose taps reach the adapter's listener. The camera cell and the blank padding cells are plain
 * IconFont views built directly in onCreateViewHolder. setItemSize must run before cells are
 * created, because the size is read only when a cell is made.
 */
package com.zomato.library.mediakit.photos.photos.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.binding.SelectMediaItemBinding;
import com.zomato.library.mediakit.photos.photos.items.ListRow;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

/**
 * The device photo grid of the media picker. Row types (DevicePhotoManager.getAlbumItems): 0 the
 * camera cell at the start, 1 a photo, 3 an empty cell that pads the last rows.
 */
public class MediaGridAdapter extends ItemAdapter<ListRow> {

    public interface MediaGridListener {
        void onMediaClick(SelectedPhoto media);

        void onHeaderClick();
    }

    /**
     * Read when a cell is tapped, so setting it late still takes effect; a null listener drops
     * taps.
     */
    private MediaGridListener listener;
    /**
     * Zero until set, which would give zero-by-zero cells.
     */
    private int itemSize;

    public void setListener(MediaGridListener listener) {
        this.listener = listener;
    }

    /**
     * The side of every (square) cell, in pixels.
     */
    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_media, parent, false);
            setSize(view);
            SelectMediaItemBinding binding = SelectMediaItemBinding.bind(view);
            MediaItemViewModel viewModel = new MediaItemViewModel();
            // Only media taps matter in a photo cell; the header callback stays empty here because
            // the camera cell has its own click handler.
            viewModel.setListener(new MediaGridListener() {
                @Override
                public void onMediaClick(SelectedPhoto media) {
                    if (listener != null) {
                        listener.onMediaClick(media);
                    }
                }

                @Override
                public void onHeaderClick() {
                }
            });
            binding.setMedia(viewModel);
            return new ItemViewHolder(binding, viewModel);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Every non-photo type shares this sized IconFont. Only type 0 gets the camera glyph and a
        // click handler, so type 3 stays a blank cell that ignores taps.
        IconFont cell = new IconFont(parent.getContext());
        setSize(cell);
        if (viewType == 0) {
            cell.setText(R.string.icon_camera);
            cell.setTextSize(32);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHeaderClick();
                    }
                }
            });
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    private void setSize(View view) {
        view.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
    }
}
