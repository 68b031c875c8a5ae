package com.zomato.restaurantkit.newRestaurant.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image of one menu page in the menu gallery. It can be zoomed, and it carries whether the
 * restaurant can be called from the page and whether the call button is shown.
 */
public class ZMenuImageView extends AppCompatImageView {

    private boolean callEnabled;
    private boolean callButtonShown;

    public ZMenuImageView(Context context) {
        super(context);
    }

    public ZMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMenuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales the image about its centre; 1 shows it unzoomed.
     */
    public void setZoom(float zoom) {
        setScaleX(zoom);
        setScaleY(zoom);
    }

    public void setCallEnabled(boolean callEnabled) {
        this.callEnabled = callEnabled;
    }

    public void setCallButtonShown(boolean callButtonShown) {
        this.callButtonShown = callButtonShown;
    }
}
