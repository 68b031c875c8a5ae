package com.zomato.ui.android.nitro;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.RecyclerView.SpacingProvider;
import com.zomato.ui.android.binding.LayoutCaptionImageviewBinding;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;

/**
 * A photo with its caption laid over it (layout_caption_imageview). It stands alone, as a page of
 * a photo pager (setData), or as a list row (create), where a tap on the photo goes to the list's
 * ClickListener.
 */
public class CaptionImageView extends FrameLayout {

    /** View type of a caption row in a list. */
    public static final int TYPE = 1000;

    private final LayoutCaptionImageviewBinding binding;
    private final CaptionViewModel viewModel = new CaptionViewModel(null);

    public CaptionImageView(Context context) {
        this(context, null);
    }

    public CaptionImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCaptionImageviewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setViewModel(viewModel);
    }

    public void setData(Item item) {
        viewModel.setItem(item);
        binding.executePendingBindings();
    }

    public void setOnCaptionImageClickListener(ClickListener listener) {
        viewModel.listener = listener;
    }

    /**
     * A caption row; taps reach interaction when it is a ClickListener.
     */
    public static ItemViewHolder<CaptionData, CaptionViewModel> create(ViewGroup parent,
                                                                      AdapterInteractionListener interaction) {
        LayoutCaptionImageviewBinding binding =
                LayoutCaptionImageviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CaptionViewModel viewModel =
                new CaptionViewModel(interaction instanceof ClickListener ? (ClickListener) interaction : null);
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(binding, viewModel);
    }

    /** Something that shows a photo. */
    public interface Item {
        Photo getPhotoDetails();
    }

    /** A photo with the colours of its caption (colour strings such as "#FFFFFF"; null for the defaults). */
    public interface ImageData extends Item {
        @Nullable
        String getCaptionTextColor();

        @Nullable
        String getCaptionBgColor();
    }

    /** A caption row of a list: it spans as many grid columns as its spacing says. */
    public interface CaptionItem extends ListItem, SpacingProvider {
    }

    public interface ClickListener {
        void onImageClick(Photo photo);
    }

    public interface PhotoListener {
        void onPhotosSelected(int position, ArrayList<Photo> photos);
    }

    /** Hears both a tap on one photo and the choice of a photo out of a set. */
    public interface CaptionListener extends ClickListener, PhotoListener {
    }

    public static class CaptionData implements ImageData, CaptionItem {
        private final Photo photo;
        private final String captionTextColor;
        private final String captionBgColor;
        private final int span;

        public CaptionData(Photo photo, @Nullable String captionTextColor, @Nullable String captionBgColor, int span) {
            this.photo = photo;
            this.captionTextColor = captionTextColor;
            this.captionBgColor = captionBgColor;
            this.span = span;
        }

        @Override
        public Photo getPhotoDetails() {
            return photo;
        }

        @Nullable
        @Override
        public String getCaptionTextColor() {
            return captionTextColor;
        }

        @Nullable
        @Override
        public String getCaptionBgColor() {
            return captionBgColor;
        }

        @Override
        public int getSpacing() {
            return span;
        }

        @Override
        public int getType() {
            return TYPE;
        }
    }

    /**
     * What layout_caption_imageview shows of an Item: the photo, and its caption (hidden when
     * empty) in the item's colours, white on translucent black by default.
     */
    public static class CaptionViewModel extends BaseViewModel {
        private Item item;
        private ClickListener listener;

        public CaptionViewModel(@Nullable ClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void setItem(Object item) {
            this.item = (Item) item;
            notifyChange();
        }

        @Nullable
        private Photo getPhoto() {
            return item != null ? item.getPhotoDetails() : null;
        }

        public String getImageUrl() {
            Photo photo = getPhoto();
            return photo != null ? photo.getUrl() : null;
        }

        public int getPlaceholder() {
            return R.drawable.images_background;
        }

        public String getCaption() {
            Photo photo = getPhoto();
            return photo != null ? photo.getCaption() : null;
        }

        public int getVisibility() {
            return TextUtils.isEmpty(getCaption()) ? View.GONE : View.VISIBLE;
        }

        public int getTextColor() {
            String color = item instanceof ImageData ? ((ImageData) item).getCaptionTextColor() : null;
            return UiUtils.parseColorSafe(color, ResourceUtils.getColor(R.color.color_white));
        }

        public int getBackgroundColor() {
            String color = item instanceof ImageData ? ((ImageData) item).getCaptionBgColor() : null;
            return UiUtils.parseColorSafe(color, ResourceUtils.getColor(R.color.caption_background));
        }

        public void onClick() {
            if (listener != null) {
                listener.onImageClick(getPhoto());
            }
        }
    }
}
