/*
 * Shows menu images in a swipeable pager, one page per image URL. For each page, instantiateItem
 * inflates a layout, sizes the zoomable image view from the given width and height, and preloads
 * the image. A progress bar is visible while the image loads. A call button is enabled when the
 * phone number is long enough, and a delayed task then hides it. The view that instantiateItem
 * returns is also the page key, which isViewFromObject compares by identity and destroyItem
 * removes.
 */
package com.zomato.restaurantkit.newRestaurant.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView;
import com.zomato.ui.android.util.ViewUtils;

public class MenuPagerAdapter extends PagerAdapter
{
    Activity activity;
    /**
     * Page size supplied by the caller. The status bar dimension is subtracted from height before
     * it is applied.
     */
    int width , height ;
    private String[] menuImages;
    String phoneNumber;
    int menuType;

    public MenuPagerAdapter(Activity activity, String[] menuImageUrls, String phoneNumber, int menuType , int width , int height){
        this.activity = activity;
        menuImages = menuImageUrls;
        this.width = width;
        this.height = height;
        this.phoneNumber = phoneNumber;
        this.menuType = menuType;
    }

    @Override
    public int getCount() {
        // The page count is fixed by the array passed in, so a null array fails here.
        return menuImages.length;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object ;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.menu_layout, null);
        final ZMenuImageView menuImage = (ZMenuImageView) view.findViewById(R.id.menu_image);
        // Example: with height 1920 and an offset of 72, the image view gets height 1848 and the
        // full width.
        int heightOffset = ResourceUtils.getDimensionOffset(R.dimen.status_bar_height);
        menuImage.getLayoutParams().height = height - heightOffset;
        menuImage.getLayoutParams().width = width;
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.menu_progress_bar);
        // The image is requested at screen size rather than page size. The spinner is shown on
        // start and hidden on failure or completion. On completion the bitmap is set and zoom is
        // reset to 1 so every page opens unzoomed.
        ImageLoader.preload(menuImage.getContext(), menuImages[position], ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight(), new ImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(@Nullable View v) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(@Nullable View v) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(@Nullable View v, Bitmap resource) {
                menuImage.setImageBitmap(resource);
                menuImage.setZoom(1f);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Only numbers longer than three characters enable calling: "123" takes the else branch
        // and "1234" enables the button.
        if (phoneNumber.length() > 3) {
            menuImage.setCallEnabled(true);
            menuImage.setCallButtonShown(true);
            // The Handler binds to the looper of the thread running instantiateItem, and the
            // Runnable runs there 7000 ms later.
            final Handler handler = new Handler();
            // hide the call button again after a few seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menuImage.setCallButtonShown(false);
                }
            }, 7000L);
        } else {
            menuImage.setCallEnabled(false);
            menuImage.setCallButtonShown(false);
        }
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

    }
}
