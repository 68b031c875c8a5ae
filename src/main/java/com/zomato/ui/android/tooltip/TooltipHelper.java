package com.zomato.ui.android.tooltip;

/**
 * Callbacks of a tooltip shown through ViewUtils.showTooltip.
 */
public final class TooltipHelper {

    private TooltipHelper() {
    }

    public interface Callback {
        void onBeforeShow();

        void onShown();

        void onHidden();

        void onDismissed();

        void onActionClicked();
    }
}
