/*
 * Drives a photo tile from a SnippetItem: image URL, caption, footer, tap deeplink and a loaded
 * flag. setData marks the tile loaded as soon as a non-empty URL exists. The image loader
 * callbacks then clear the flag when loading starts or fails, and set it again on completion after
 * resizing the view. Caption and footer presence come from the same item data.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.BR;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.restaurantkit.newRestaurant.items.SnippetItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.ViewUtils;

/**
 * Photo tile. The loaded flag is bound on its own through BR.showFeaturedLogo, apart from the full
 * refresh.
 */
public class PhotoViewModel extends BaseViewModel {

    RestaurantPageListener listener;

    @Override
    public void setItem(Object data) {
        setData((SnippetItem) data);
    }

    public PhotoViewModel(RestaurantPageListener listener) {
        this.listener = listener;
    }

    SnippetItem photo;

    private boolean loaded;

    public void setData(SnippetItem photo) {
        this.photo = photo;

        // Set before notifyChange so the full refresh sees the flag. An empty or missing URL
        // leaves the tile not loaded until a load completes.
        setLoaded(!TextUtils.isEmpty(getImageUrl()));

        notifyChange();
    }

    public String getImageUrl() {
        return photo!=null && photo.getData()!=null ? photo.getData().getUrl() : "";
    }

    public String getCaption() {
        return photo!=null && photo.getData()!=null ? photo.getData().getTitle() : "";
    }

    public String getFooter() {
        return photo!=null && photo.getData()!=null ? photo.getData().getSubtitle() : "";
    }

    public boolean hasCaption() {
        return !TextUtils.isEmpty(getCaption());
    }

    public boolean hasFooter() {
        return !TextUtils.isEmpty(getFooter());
    }
    public ImageLoader.ImageLoadingListener getImageLoadingListener() {
        // Returns a new listener object on each call, but every one writes to the same loaded flag
        // of this instance.
        return new ImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(View view) {
                setLoaded(false);
            }

            @Override
            public void onLoadingFailed(View view) {
                setLoaded(false);
            }

            @Override
            public void onLoadingComplete(View view, Bitmap loadedImage) {
                // A null bitmap or view leaves the flag unchanged, so it stays false after
                // onLoadingStarted.
                if (loadedImage != null && view != null) {
                    float maxHeight = ResourceUtils.getDimensionOffset(R.dimen.bira_image_height);
                    // Scales to a fixed height and keeps the aspect ratio. Example: with a max
                    // height of 200 px, a bitmap 400 wide and 800 high gives a ratio of 0.25 and a
                    // width of 100 px.
                    float ratio = (float) maxHeight / loadedImage.getHeight();
                    float maxWidth = loadedImage.getWidth() * ratio;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = (int) maxHeight;
                    layoutParams.width = (int) maxWidth;
                    view.setLayoutParams(layoutParams);
                    setLoaded(true);
                }
            }
        };
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(BR.showFeaturedLogo);
    }

    public void onImageClick() {
        // A tap needs a listener, a photo, its data and a non-empty deeplink; otherwise it is
        // ignored.
        if(listener==null || photo==null || photo.getData()==null || TextUtils.isEmpty(photo.getData().getDeeplink())){
            return;
        }
        listener.onCategorySelected(photo.getData().getDeeplink());
    }

    public int getImageWidth(){
        // Six side paddings are subtracted from the screen width and the rest is split five ways.
        // Example: a 1080 px screen with 16 px padding gives (1080 − 96) / 5 = 196 px after
        // integer division.
        int totalPadding = ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding) * 6;
        return (ViewUtils.getScreenWidth() - totalPadding )/5;
    }
}
