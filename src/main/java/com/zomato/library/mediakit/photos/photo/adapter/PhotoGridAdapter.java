/*
 * Builds the cells of a three-column photo grid and binds them from the typed items held by the
 * TypedAdapter base. View type 4 is a page header, 0 is a text row fed a photo count, 1 is a
 * rounded thumbnail, 2 is a progress footer and 3 is a fixed-height bottom spacer. The header and
 * footer are inflated, while the other views are made in code. Items arrive once through the
 * constructor and later in batches through setPhotos, which drops a trailing progress footer
 * before appending so that the new batch's footer ends up last. Thumbnail taps reach the
 * registered ItemClickListener with the raw adapter position.
 */
package com.zomato.library.mediakit.photos.photo.adapter;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.photos.photo.adapter.items.PhotoCountItem;
import com.zomato.library.mediakit.photos.photo.adapter.items.PhotoThumbItem;
import com.zomato.library.mediakit.photos.photo.adapter.viewholders.ImageViewHolder2;
import com.zomato.library.mediakit.photos.photo.adapter.viewholders.TextViewHolder;
import com.zomato.ui.android.R;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewHolder;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;

public class PhotoGridAdapter extends TypedAdapter {
    /**
     * Handed unchanged to every thumbnail holder; the gallery fragment fills it with the
     * presenter's header offset, not a photo count.
     */
    private int totalCount;
    /**
     * Read at bind time, so holders bound earlier were given whatever value the field had then; it
     * is null until setListener is called.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        /**
         * Receives the adapter position, which counts header rows, so callers subtract their own
         * offset to index into their photo list.
         */
        void onItemClick(int position);
    }

    public PhotoGridAdapter(ArrayList<TypedItem> photos, int totalCount) {
        setData(photos);
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Applying COMPLEX_UNIT_PX returns the dimension as given, so these four calls
                // only truncate pixel values to int; the top margin uses the larger dimension, and
                // the other three sides share the smaller one.
                int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(MediaKitR.MediaKitDimens.nitro_vertical_padding_12), ResourceUtils.getDisplayMetrics());
                int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(MediaKitR.MediaKitDimens.nitro_vertical_padding_20), ResourceUtils.getDisplayMetrics());
                int paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(MediaKitR.MediaKitDimens.nitro_vertical_padding_12), ResourceUtils.getDisplayMetrics());
                int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(MediaKitR.MediaKitDimens.nitro_vertical_padding_12), ResourceUtils.getDisplayMetrics());

                params.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);

                NitroTextView nitroTextView = new NitroTextView(parent.getContext());
                nitroTextView.setLayoutParams(params);
                nitroTextView.setTextViewType(2);
                return new TextViewHolder(nitroTextView);

            case 1:
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(MediaKitR.MediaKitDimens.padding_bit_small), ResourceUtils.getDisplayMetrics());
                // The thumbnail height is one third of the grid width left after the margins of
                // three cells, two per cell; for example, a width of 1080 with padding 8 gives
                // (1080 - 48) / 3 = 344.
                params = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (parent.getMeasuredWidth() - padding * 6) / 3);
                params.setMargins(padding, padding, padding, padding);

                RoundedImageView imageView = new RoundedImageView(parent.getContext());
                imageView.setCornerRadius(ResourceUtils.getDimension(MediaKitR.MediaKitDimens.corner_radius_small));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBorderWidth(ResourceUtils.getDimension(MediaKitR.MediaKitDimens.half_dp));
                // View.setForeground exists only from API 23, so older devices get a pressed-state
                // background drawable with the same corner radius in place of a foreground ripple.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageView.setForeground(ResourceUtils.getDrawable(MediaKitR.DrawableResources.universal_foreground_ripple));
                } else {
                    imageView.setBackground(ViewUtils.createStateListDrawable(ResourceUtils.getColor(R.color.color_disabled_grey_with_alpha), null, ResourceUtils.getDimension(MediaKitR.MediaKitDimens.corner_radius_small)));
                }
                imageView.setBorderColor(ResourceUtils.getColor(MediaKitR.ColorResources.color_light_grey));
                return new ImageViewHolder2(imageView, totalCount);

            case 2: // Footer
                // Inflated with attachToRoot false so that the RecyclerView attaches it itself;
                // the holder is an empty anonymous subclass because the row needs no binding.
                View view = LayoutInflater.from(parent.getContext()).inflate(MediaKitR.LayoutResources.progress_footer, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            case 3:
                // A blank view that only reserves space at the bottom once the presenter has no
                // more pages.
                view = new View(parent.getContext());
                view.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(MediaKitR.MediaKitDimens.nitro_dummy_bottom_space)));
                return new RecyclerView.ViewHolder(view) {
                };
            case 4:
                view = inflateViewFromLayout(MediaKitR.LayoutResources.page_header_layout, parent);
                return new PageHeaderViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        // Types 2 and 3 fall to the default branch because footer and spacer have nothing to bind;
        // every other case casts the item at pos to the class the presenter built for that type,
        // so a mismatched item fails with ClassCastException.
        switch (getItemViewType(pos)) {
            case 0:
                ((TextViewHolder) holder).bind(((PhotoCountItem) recyclerViewData.get(pos)).getCount());
                break;

            case 1:
                ((ImageViewHolder2) holder).bind(((PhotoThumbItem) recyclerViewData.get(pos)).getThumbUrl(), listener, pos);
                break;
            case 4:
                PageHeaderViewHolder headerViewHolder = (PageHeaderViewHolder) holder;
                headerViewHolder.bindData((NitroPageHeaderItem) recyclerViewData.get(pos));
                break;
            default:
                break;
        }
    }

    /**
     * Only a progress footer (type 2) is removed; a trailing spacer (type 3) is kept, and an empty
     * list is left alone.
     */
    public void removeFooter() {
        if (recyclerViewData.size() > 0) {
            if (getItemViewType(recyclerViewData.size() - 1) == 2)
                removeItem(recyclerViewData.size() - 1);
        }
    }

    public void setPhotos(ArrayList<TypedItem> photos) {
        // Null or empty batches are ignored outright and the progress footer stays; the fragment's
        // error path removes it separately.
        if (this.recyclerViewData == null || photos == null || photos.size() == 0) return;
        // Removing the footer first keeps exactly one footer, because each batch from buildItems
        // already ends with its own type 2 or type 3 item.
        removeFooter();
        addDataList(photos);

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
