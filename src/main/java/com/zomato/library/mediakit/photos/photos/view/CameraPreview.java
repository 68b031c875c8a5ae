package com.zomato.library.mediakit.photos.photos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera cell at the start of the photo picker's grid; tapping it opens the camera. A live
 * preview needs the device camera, which this view does not draw.
 */
public class CameraPreview extends FrameLayout {

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
