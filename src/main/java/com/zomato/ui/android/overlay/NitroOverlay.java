/*
 * Full-size overlay view that inflates a layout holding a NoContentView and a progress-bar layout,
 * then shows, hides and sizes them from a bound NitroOverlayData. setItem stores the item and
 * bindData pushes its empty-state data, retry handler, colour, size type, spinner type and small
 * height into this view. applyLayoutParams then recomputes both children's heights and the spinner
 * size. Size type 3 also resizes both children on every layout so that they reach the bottom of
 * the screen. A retry tap on the NoContentView goes through the default refresh handler to the
 * registered OverlayClickListener, which receives the currently bound item.
 */
package com.zomato.ui.android.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.EmptyStates.EmptyStateData;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.aerobar.AeroBarController;
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class NitroOverlay<T extends NitroOverlayData> extends FrameLayout implements ItemBindable<T> {

    /**
     * Twice the nitro_dummy_bottom_space dimension, computed once when the class loads; it is the
     * default small height here and the floor for NitroOverlayData.setHeightSmall.
     */
    public static int dummyBottomSpace = ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space) * 2;
    /**
     * 1 selects the default spinner size; 0 and any other value select the mini size.
     */
    private int progressBarType = 0;
    private ClickHandler refreshClickListener;

    private NoContentView noContentView;
    private RelativeLayout progressBarLayout;
    private ProgressBar progressBar;
    /**
     * 1 uses fullHeight, 2 and 3 use the header-and-tabs height, 4 uses heightSmall; 3 is also
     * resized in onLayout, and any other value keeps the current no-content height.
     */
    private int sizeType;
    /**
     * Top and visible bottom from the last size-type-3 resize, compared in onLayout to detect
     * movement.
     */
    private int layoutTop;
    private int visibleBottom;
    private int backgroundColor;
    private int heightSmall = dummyBottomSpace;
    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so size type 1 makes both children
     * fill this view.
     */
    private int fullHeight = -1;
    private T data;

    private Rect visibleRect = new Rect();
    private OverlayClickListener overlayClickListener;
    /**
     * Starts as a non-null default so applyLayoutParams can read its vertical padding before any
     * item is bound.
     */
    @NonNull private EmptyStateData noContentViewData = new EmptyStateData(1);

    /**
     * Runs full initialisation through the one-argument constructor, then overrides the XML size
     * type and reapplies the heights.
     */
    public NitroOverlay(@NonNull Context context, int i) {
        this(context);
        setSizeType(i);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // When the aerobar is reported hidden, its height is taken off the usable screen height.
        int screenHeight = ViewUtils.getScreenHeight();
        if(AeroBarController.isAeroBarHidden()) {
            screenHeight -= ResourceUtils.getDimensionOffset(R.dimen.aerobar_height);
        }

        getGlobalVisibleRect(visibleRect);
        // visibleRect.top is an absolute screen position and top is relative to the parent, so the
        // result is the visible screen bottom in parent coordinates. For example, with screen
        // 2000, visibleRect.top 500 and top 200, the result is 1700, and the height set below is
        // 1700 - 200 = 1500, the distance from this view's on-screen top to the screen bottom.
        int newVisibleBottom = screenHeight - (visibleRect.top - top);
        // Skips the resize when neither position moved and the bottom already matches the visible
        // bottom, so the relayout that setLayoutParams requests can settle instead of repeating.
        if (layoutTop != top || visibleBottom != bottom || bottom != newVisibleBottom) {
            // visibleRect is subjected to absolute position
            if (sizeType == 3) {
                layoutTop = top;
                visibleBottom = newVisibleBottom;
                ViewGroup.LayoutParams noContentViewLayoutParams = noContentView.getLayoutParams();
                FrameLayout.LayoutParams progressBarLayoutParams
                        = (FrameLayout.LayoutParams) progressBarLayout.getLayoutParams();

                noContentViewLayoutParams.height = visibleBottom - layoutTop;
                progressBarLayoutParams.height = visibleBottom - layoutTop;

                noContentView.setLayoutParams(noContentViewLayoutParams);
                progressBarLayout.setLayoutParams(progressBarLayoutParams);
            }
        }
    }

    public NitroOverlay(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Style attributes must be read before initViews, because initViews applies the XML background
     * colour and size type to the freshly inflated children.
     */
    public NitroOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
        initViews(context);
    }

    public NitroOverlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
        initViews(context);
    }

    @RequiresApi(api = 21)
    public NitroOverlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readStyleAttributes(context, attrs);
        initViews(context);
    }

    //region GETTERS AND SETTERS
    public ClickHandler getRefreshViewClickListener() {
        return refreshClickListener;
    }

    @Deprecated
    public void setCustomRefreshViewClickListener(ClickHandler onClickListener) {
        // A null argument falls back to the default handler, so retry taps still reach
        // overlayClickListener. Until this runs, refreshClickListener is null and initViews
        // attaches nothing.
        refreshClickListener = onClickListener == null ? defaultRefreshClickListener : onClickListener;
        applyRefreshListener();
    }

    public int getSizeType() {
        return sizeType;
    }

    /**
     * Each setter reapplies the layout params at once; bindData writes the fields directly and
     * applies the params a single time.
     */
    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
        applyLayoutParams();
    }

    public int getProgressBarType() {
        return progressBarType;
    }

    public void setProgressBarType(int progressBarType) {
        this.progressBarType = progressBarType;
        applyLayoutParams();
    }

    /**
     * Only size type 4 reads this value, and unlike NitroOverlayData.setHeightSmall it accepts any
     * value.
     */
    public void setHeightSmall(int val) {
        heightSmall = val;
        applyLayoutParams();
    }

    @Deprecated
    public NoContentView getNoContentView() {
        return noContentView;
    }

    @Deprecated
    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    /**
     * Only bindData calls this method, and it does so before applyLayoutParams, which reads this
     * data's vertical padding.
     */
    private void setNoContentViewData(@NonNull EmptyStateData noContentViewData) {
        this.noContentViewData = noContentViewData;
        updateNoContentView();
    }

    private void updateNoContentView() {
        // Size type 2 is switched to message-only before the item is set; applyLayoutParams does
        // the same for types 2, 3 and 4.
        if (sizeType == 2) {
            noContentView.showMessageOnly();
        }
        noContentView.setItem(noContentViewData);
    }

    public void setBackgroundColorValue(int val) {
        backgroundColor = val;
        applyBackgroundColor();
    }

    /**
     * Colours the overlay itself, the no-content view and the progress layout, so no area shows a
     * different background.
     */
    private void applyBackgroundColor() {
        noContentView.setBackgroundColor(backgroundColor);
        setBackgroundColor(backgroundColor);
        getProgressBarLayout().setBackgroundColor(backgroundColor);
    }
    //endregion

    //region INIT
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        // When an attribute is absent, size type defaults to 2 and the background defaults to
        // white; recycle releases the TypedArray.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NitroOverlay);
        sizeType = typedArray.getInt(R.styleable.NitroOverlay_overlay_size_type, 2);
        backgroundColor = typedArray.getColor(R.styleable.NitroOverlay_nitro_overlay_background_color,
                ResourceUtils.getColor(R.color.color_white));
        typedArray.recycle();
    }

    private void applyLayoutParams() {
        // The progress layout always gets fresh params: full width, WRAP_CONTENT height and
        // centred.
        ViewGroup.LayoutParams noContentViewLayoutParams = noContentView.getLayoutParams();
        FrameLayout.LayoutParams progressBarLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // Leaves every height unchanged if the inflated no-content view has no layout params yet.
        if (noContentViewLayoutParams == null) {
            return;
        }

        progressBarLayoutParams.gravity = Gravity.CENTER;

        // Heights start from the current no-content height and WRAP_CONTENT, so an unknown size
        // type keeps these.
        int noContentViewHeight = noContentViewLayoutParams.height;
        int progressBarLayoutHeight = progressBarLayoutParams.height;
        int noContentTopPadding = 0;

        switch (sizeType) {
            case 1:
                noContentViewHeight = fullHeight;
                progressBarLayoutHeight = fullHeight;
                break;

            case 2:
            case 3:
                noContentViewHeight = ResourceUtils.getDimensionOffset(R.dimen.rest_header_and_tabs_height);
                progressBarLayoutHeight = noContentViewHeight;
                noContentView.showMessageOnly();
                // Only types 2 and 3 take top padding from the empty-state data; every other type
                // resets it to 0 below.
                noContentTopPadding = noContentViewData.getVerticalPadding();
                break;

            case 4:
                noContentViewHeight = heightSmall;
                progressBarLayoutHeight = heightSmall;
                noContentView.showMessageOnly();
                break;
        }

        int progressSize;
        switch (progressBarType) {
            case 0:
                progressSize = ResourceUtils.getDimensionOffset(R.dimen.z_progressview_size_mini);
                break;
            case 1:
                progressSize = ResourceUtils.getDimensionOffset(R.dimen.z_progressview_size_default);
                break;
            default:
                progressSize = ResourceUtils.getDimensionOffset(R.dimen.z_progressview_size_mini);
        }
        // Square spinner of the chosen size, centred in the progress layout.
        RelativeLayout.LayoutParams progressBarLP = new RelativeLayout.LayoutParams(progressSize, progressSize);
        progressBarLP.addRule(RelativeLayout.CENTER_IN_PARENT);

        noContentViewLayoutParams.height = noContentViewHeight;
        progressBarLayoutParams.height = progressBarLayoutHeight;

        noContentView.setLayoutParams(noContentViewLayoutParams);
        noContentView.setPadding(0, noContentTopPadding, 0, 0);
        progressBarLayout.setLayoutParams(progressBarLayoutParams);
        progressBar.setLayoutParams(progressBarLP);
    }

    private void applyRefreshListener() {
        if (refreshClickListener != null) {
            noContentView.setOnRefreshClickListener(refreshClickListener);
        }
    }

    private void initViews(Context context) {
        // Attaches the inflated children directly into this FrameLayout before they are looked up.
        LayoutInflater.from(context).inflate(R.layout.layout_overlay, this, true);
        noContentView = (NoContentView) findViewById(R.id.no_content_view);
        progressBarLayout = (RelativeLayout) findViewById(R.id.progress_bar_layout);
        progressBar = (ProgressBar) progressBarLayout.findViewById(R.id.progress_bar);

        applyBackgroundColor();
        applyLayoutParams();
        applyRefreshListener();
    }
    //endregion

    //region DATA BINDING

    @Override
    public void setItem(T item) {
        // Every item, including null, goes through bindData, which decides visibility.
        this.data = item;
        bindData();
    }

    public T getData() {
        return data;
    }

    private void bindData() {
        // A null item or visibility state 0 hides the whole overlay and leaves the children's own
        // state as it was.
        if (data == null || data.getVisibilityState() == 0) {
            setVisibility(GONE);
        } else {
            setNoContentViewData(data.getNoContentViewData());
            // A null refresh listener in the data selects the default retry handler.
            setCustomRefreshViewClickListener(data.getRefreshListener());
            setBackgroundColorValue(data.getBackgroundColor());
            // These fields are assigned directly so that the layout params are recomputed only
            // once, in the next step.
            sizeType = data.getSizeType();
            progressBarType = data.getProgressBarType();
            heightSmall = data.getHeightSmall();
            applyLayoutParams();

            // State 1 shows the no-content view and state 2 shows the spinner; any other non-zero
            // state shows the overlay with both children hidden.
            getNoContentView().setVisibility(data.isNoContentVisible() ? VISIBLE : GONE);
            getProgressBarLayout().setVisibility(data.isProgressVisible() ? VISIBLE : GONE);
            setVisibility(VISIBLE);
        }
    }

    public void setOverlayClickInterface(OverlayClickListener listener) {
        overlayClickListener = listener;
    }

    /**
     * Static form of setItem that accepts the raw overlay and base item types.
     */
    public static void setOverlayItem(NitroOverlay overlay, NitroOverlayData item) {
        overlay.setItem(item);
    }

    /**
     * Reads data when it is clicked, so the listener receives the most recently bound item; it
     * does nothing while no OverlayClickListener is registered.
     */
    private ClickHandler defaultRefreshClickListener = new ClickHandler() {
        @Override
        public void onClick(@Nullable View view) {
            if (overlayClickListener == null) {
                return;
            }
            overlayClickListener.onRetryClicked(data);
        }
    };

    public interface OverlayClickListener<P extends NitroOverlayData> {
        void onRetryClicked(P item);
    }

    //endregion
}
