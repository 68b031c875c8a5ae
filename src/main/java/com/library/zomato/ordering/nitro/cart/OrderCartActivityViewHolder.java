/*
 * Looks up and holds the cart screen's views from one root view, so other code can reach them
 * through public fields. The constructor wires the no-content overlay's refresh to the given
 * ClickHandler and stops the bottom sheet from intercepting content touches. It also sizes the
 * header image to the full screen width with a height of 9/16 of that width.
 */
package com.library.zomato.ordering.nitro.cart;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class OrderCartActivityViewHolder {

    /**
     * Height divided by width; for example, a 1080 px wide screen gives 1080 × 0.5625 = 607.5,
     * which the int cast truncates to 607 px.
     */
    public static final double RESTAURANT_IMAGE_ASPECT_RATIO = 9d / 16d;
    int imageViewHeight;

    public View rootView;
    public RecyclerView recyclerView;
    public CartButton cartButton;
    public NoContentHolder overlayViewHolder;
    public Toolbar toolbar;
    public ZBottomSheetHouse bottomSheetHouse;
    public ImageView imageView;

    public ZTextButton cancelProgressText;
    public ProgressBar cancelProgressView;

    View dummyLayout;
    View dummyView;

    public OrderCartActivityViewHolder(View rootView, ClickHandler clickHandler) {
        this.rootView = rootView;
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_cart);
        this.cartButton = (CartButton) rootView.findViewById(R.id.bt_cart_next);
        overlayViewHolder = new NoContentHolder(rootView.findViewById(R.id.overlay_viewholder));
        overlayViewHolder.setRefreshListener(clickHandler);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_cart);


        bottomSheetHouse = (ZBottomSheetHouse) rootView.findViewById(R.id.bottom_house_sheet_cart);
        bottomSheetHouse.setInterceptContentTouch(false);

        imageView = (ImageView) rootView.findViewById(R.id.image);

        // These lookups cast to FrameLayout or use View directly, and a wrong view type in the
        // layout fails here with a ClassCastException.
        dummyLayout = (FrameLayout) rootView.findViewById(R.id.dummy_container);
        dummyView = rootView.findViewById(R.id.view_toolbar_dummy);

        final int viewWidth = getScreenWidth();
        imageViewHeight = (int) ((double) viewWidth * RESTAURANT_IMAGE_ASPECT_RATIO);
        // This LayoutParams type assumes the image view's parent is a FrameLayout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(viewWidth, imageViewHeight);
        imageView.setLayoutParams(lp);
    }

    /**
     * Reads the system display metrics, so no Context is needed; the result is the full display
     * width in pixels, not the width of any particular view.
     */
    public static int getScreenWidth(){
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
