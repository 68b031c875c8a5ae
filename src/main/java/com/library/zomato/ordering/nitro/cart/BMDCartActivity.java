/*
 * Cart screen variant that opens with a shared-element image transition and a transparent toolbar
 * over a header image. setupToolBar postpones the enter transition and sets fade and
 * shared-element timings. It resumes the transition once the header image is about to draw, then
 * switches to a full-screen layout. Cumulative RecyclerView scroll in scrollY drives each scroll
 * event: the header image slides up until only toolbar plus status bar height of it remains, and
 * then the toolbar shows its title. Opening the payment change screen resets that scroll state
 * first.
 */
package com.library.zomato.ordering.nitro.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.transition.Fade;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.ComboCartRvAdapter;
import com.library.zomato.ordering.nitro.cart.recyclerview.OrderCartRvAdapter;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.android.util.ViewUtils;

public class BMDCartActivity extends OrderCartActivity {

    /**
     * Running sum of the dy values from onScrolled, set back to 0 only by resetScroll; it tracks
     * the list offset instead of reading it from the RecyclerView.
     */
    int scrollY = 0;
    /**
     * Status bar height in pixels, set in setUpActionBar; it sizes dummyView and is part of the
     * collapse threshold in cartPageOnScroll.
     */
    int statusBarHeight = 0;

    /// Setup toolbar for BMD
    @Override
    protected void setupToolBar() {
        // Must be paired with supportStartPostponedEnterTransition in the pre-draw listener below,
        // otherwise the enter transition does not run.
        supportPostponeEnterTransition();
        handleSharedElementTransition();
        setupBMDScrollView();
    }

    /// Use the combo cart adapter
    @Override
    @NonNull
    protected OrderCartRvAdapter getCurrentAdapter() {
        // Reuses the adapter already attached, so only the first call creates and attaches a
        // ComboCartRvAdapter.
        OrderCartRvAdapter orderCartRvAdapter = (OrderCartRvAdapter) viewHolder.recyclerView.getAdapter();
        if (orderCartRvAdapter == null) {
            orderCartRvAdapter = new ComboCartRvAdapter() {
                @Override
                public void paymentMethodExposed(PaymentItemRvData data) {
                    // Forwards the visible payment method to the presenter so the checkout button
                    // can reflect it.
                    presenter.setPaymentStuffOnButton(data);
                }

                @Override
                protected boolean shouldAddPaymentInList() {
                    // Read from MenuSingleton each time the adapter asks, not cached here.
                    return MenuSingleton.getInstance().getAddPaymentToList();
                }
            };
            orderCartRvAdapter.setOrderCartRvInterface(getCartRvInterface());
            viewHolder.recyclerView.setAdapter(orderCartRvAdapter);
        }
        return orderCartRvAdapter;
    }

    @Override
    public void showFullLoader(boolean show) {
        // The loading state is shown on the button instead of a full-screen loader.
        showButtonLoader(show);
    }

    // Setup transitions for BMD cart
    private void setupWindowAnimations() {
        Fade fade = new Fade();
        // Excluding the system bar backgrounds keeps them from fading in and out with the content.
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
    }

    private void handleSharedElementTransition() {
        setupWindowAnimations();

        viewHolder.imageView.setVisibility(View.VISIBLE);
        // Both shared-element directions last 200 ms with the same easing.
        getWindow().getSharedElementEnterTransition().setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator());
        getWindow().getSharedElementReturnTransition().setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator());
        // Both values come from the launching intent; the transition name must match the source
        // view's for the shared image to animate.
        final String transitionName = getIntent().getStringExtra("transitionName");
        final String imageUrl = getIntent().getStringExtra("imageUrl");
        viewHolder.imageView.setTransitionName(transitionName);
        viewHolder.imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Image loading starts only once the view is laid out and about to draw; the
                // placeholder drawable serves for both loading and error.
                ImageLoader.load(viewHolder.imageView,
                        null,
                        imageUrl,
                        5,
                        R.drawable.icon_ads_place_holder,
                        R.drawable.icon_ads_place_holder);
                // The listener removes itself, so the load and transition start run only once;
                // returning true lets this frame draw.
                viewHolder.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                supportStartPostponedEnterTransition();
                return true;
            }
        });
    }

    // Setup toolbar scroll logic for BMD cart page
    void setupBMDScrollView() {
        setUpActionBar();
        ((ViewGroup.MarginLayoutParams) viewHolder.recyclerView.getLayoutParams()).topMargin = 0;
        viewHolder.recyclerView.requestLayout();
        viewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when content scrolls up, so scrollY grows as the user moves down
                // the list.
                scrollY += dy;
                cartPageOnScroll(dy);
            }
        });
    }

    // Setup a transparent toolbar over the header image for BMD
    private void setUpActionBar() {
        try {
            // Failures here are logged, not thrown, so the rest of the toolbar setup still runs.
            ViewUtils.setFullScreenLayout(getWindow());
            ViewUtils.setStatusBarColor(this, R.color.color_transparent);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }

        setUpNewActionBarFromXml(viewHolder.toolbar, "", true, 0);
        // Alpha 0 makes the toolbar background fully transparent over the header image.
        setToolbarBackgroundAlpha(0);
        this.getCurrentToolBar().setTitleAlpha(1.0f);
        this.getCurrentToolBar().setToolbarTextColor(ResourceUtils.getColor(R.color.color_white));
        this.getCurrentToolBar().applyIconsColor();
        setShadow(true);

        statusBarHeight = 0;
        statusBarHeight = ViewUtils.getStatusBarHeightPixels(this);

        // dummyView takes the status bar height but starts fully transparent.
        viewHolder.dummyView.getLayoutParams().height = statusBarHeight;
        viewHolder.dummyView.setAlpha(0f);
    }

    private void setShadow(boolean shouldSet) {
        ZToolBar toolbar = getCurrentToolBar();
        if (toolbar != null) {
            toolbar.setLeftActionShadow(shouldSet);
            toolbar.setRightActionShadow(shouldSet);
            toolbar.setTitleShadow(shouldSet);
            // Elevation is always the opposite of the shadow flag.
            setToolbarElevation(!shouldSet);
        }
    }

    private void setToolbarBackgroundAlpha(float alpha) {
        ZToolBar toolbar = getCurrentToolBar();
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setUpNewObservableToolbar(alpha);
        }
    }

    private void cartPageOnScroll(int dy) {
        // Example with imageViewHeight 600, toolbar 150, status bar 50 (threshold 400): scrollY
        // 250 shifts the image to -250, scrollY 500 pins it at -400 and shows "Cart", and scrollY
        // 0 or less resets it to 0. A zero-width space keeps the title visually empty.
        if (scrollY <= 0) {
            getCurrentToolBar().setTitleString("\u200b");
            this.translatePhotosContainerOnYAxis(0);
        } else if (scrollY > 0 && scrollY <= viewHolder.imageViewHeight - (viewHolder.toolbar.getHeight() + statusBarHeight)) {
            getCurrentToolBar().setTitleString("\u200b");
            this.translatePhotosContainerOnYAxis(-scrollY);
        } else {
            getCurrentToolBar().setTitleString("Cart");
            getCurrentToolBar().setTitleShadow(true);

            // Pins the image so its bottom edge sits at the toolbar's bottom: -600 + 150 + 50 =
            // -400 in the example above.
            this.translatePhotosContainerOnYAxis(-viewHolder.imageViewHeight + viewHolder.toolbar.getHeight() + statusBarHeight);
        }
    }

    // Opening change payment method from the cart page
    @Override
    public void openChangePaymentActivity(Bundle b) {
        // Restores the header and title to their initial state before handing off to the parent
        // implementation.
        resetScroll();
        super.openChangePaymentActivity(b);
    }

    // Reset scroll for BMD cart
    private void resetScroll() {
        // scrollY is zeroed by hand to match the jump to the first item, so the next scroll delta
        // starts from the top.
        viewHolder.recyclerView.scrollToPosition(0);
        getCurrentToolBar().setTitleString("\u200b");
        this.translatePhotosContainerOnYAxis(0);
        scrollY = 0;
    }

    private void translatePhotosContainerOnYAxis(int dy) {
        // Translation moves only where the image is drawn, not its layout position.
        viewHolder.imageView.setTranslationY(dy);
    }

    // Setup sources
    @Override
    protected void setSources() {
        MenuSingleton menuSingleton = MenuSingleton.getInstance();
        // Tags the shared MenuSingleton with this cart's source value.
        menuSingleton.setCartSource("Quick_Meals_Cart");
    }
}
