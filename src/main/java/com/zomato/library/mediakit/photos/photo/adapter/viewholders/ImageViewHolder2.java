/*
 * Loads a thumbnail URL into the rounded image view that forms the whole item view. On a tap it
 * passes the position given to bind to the adapter's listener, if there is one.
 */
package com.zomato.library.mediakit.photos.photo.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.library.mediakit.photos.photo.adapter.PhotoGridAdapter;

/**
 * One thumbnail of the photo grid; a tap reports the thumbnail's adapter position.
 */
public class ImageViewHolder2 extends RecyclerView.ViewHolder {

    private final RoundedImageView imageView;
    private final int totalCount;

    public ImageViewHolder2(RoundedImageView imageView, int totalCount) {
        super(imageView);
        this.imageView = imageView;
        this.totalCount = totalCount;
    }

    /**
     * The click listener captures position at bind time; binding again replaces the listener, so a
     * tap always reports the most recently bound position, and a null listener makes taps do
     * nothing.
     */
    public void bind(String thumbUrl, final PhotoGridAdapter.ItemClickListener listener, final int position) {
        ImageLoader.load(imageView, thumbUrl);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
