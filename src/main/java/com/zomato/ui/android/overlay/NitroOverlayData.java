/*
 * Mutable state that NitroOverlay.bindData reads through its getters: the visibility state, size
 * type, spinner type, small height, background colour, empty-state data and an optional refresh
 * handler. The defaults are a hidden overlay (visibility state 0), size type 2, the mini spinner
 * and a white background.
 */
package com.zomato.ui.android.overlay;

import android.support.annotation.NonNull;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.EmptyStates.EmptyStateData;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class NitroOverlayData extends TypedItem implements ListItem {
    /**
     * Shares NitroOverlay's dummy bottom space as both the default small height and its minimum.
     */
    private static final int DEFAULT_HEIGHT_SMALL = NitroOverlay.dummyBottomSpace;

    private int sizeType = 2;
    private int progressBarType = 0;
    private int marginType = 0;
    /**
     * 0 hides the overlay, 1 shows the no-content view, 2 shows the progress spinner.
     */
    private int visibilityState = 0;
    private int backgroundColor = ResourceUtils.getColor(R.color.color_white);

    @Deprecated
    private ClickHandler refreshListener;

    @NonNull
    private EmptyStateData noContentViewData = new EmptyStateData(1);

    private int heightSmall = DEFAULT_HEIGHT_SMALL;

    public NitroOverlayData() {
        super(1015);
    }

    public NitroOverlayData(int type) {
        super(type);
    }

    @Override
    public void setType(int type) {
        super.setType(type);
    }

    @Deprecated
    public ClickHandler getRefreshListener() {
        return refreshListener;
    }

    @Deprecated
    public void setRefreshListener(ClickHandler refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * The empty-state type is stored as the index of the EmptyStateData, so replacing that object
     * through setNoContentViewData also replaces the type.
     */
    public int getEmptyStateType() {
        return noContentViewData.getIndex();
    }

    public void setEmptyStateType(int type) {
        noContentViewData.setIndex(type);
    }

    public boolean isNoContentVisible() {
        return visibilityState == 1;
    }

    public boolean isProgressVisible() {
        return visibilityState == 2;
    }

    public int getHeightSmall() {
        return heightSmall;
    }

    public void setHeightSmall(int val) {
        // A value below the default is ignored and the previous height kept; the default itself is
        // accepted.
        if (val >= DEFAULT_HEIGHT_SMALL) {
            heightSmall = val;
        }
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public int getVisibilityState() {
        return visibilityState;
    }

    public void setVisibilityState(int visibilityState) {
        this.visibilityState = visibilityState;
    }

    public int getProgressBarType() {
        return progressBarType;
    }

    public void setProgressBarType(int progressBarType) {
        this.progressBarType = progressBarType;
    }

    public int getMarginType() {
        return marginType;
    }

    public void setMarginType(int marginType) {
        this.marginType = marginType;
    }

    @NonNull
    public EmptyStateData getNoContentViewData() {
        return noContentViewData;
    }

    public void setNoContentViewData(@NonNull EmptyStateData noContentViewData) {
        this.noContentViewData = noContentViewData;
    }
}
