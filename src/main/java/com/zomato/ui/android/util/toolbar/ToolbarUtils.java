/*
 * Drives the look of the activity's current toolbar as content scrolls: flat and see-through near
 * the top, solid with elevation once scrolled past a threshold. updateToolbarOnScroll turns the
 * scroll position into a 0 to 1 progress and switches flat or solid through applyToolbarState only
 * when the toolbar's transparent mode disagrees. It also reports the progress to an optional
 * listener. makeToolbarTransparent sets the starting see-through state.
 */
package com.zomato.ui.android.util.toolbar;

import android.view.View;
import android.view.WindowManager;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.toolbar.TripleActionToolbar;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.zdatakit.utils.AppUtils;

public class ToolbarUtils {

    /**
     * Receives the scroll progress, clamped to at most 1, on each update within or past the
     * threshold.
     */
    public interface ToolbarScrollListener {
        void onScrollProgress(float scrollProgress);
    }

    /**
     * Flat turns on transparent title, icons and background (plus the third action on a
     * triple-action toolbar) and removes elevation; non-flat reverses these. Elevation errors are
     * logged instead of thrown.
     */
    public static void applyToolbarState(ZToolBarActivity activity, boolean toolbarFlat) {
        ZToolBar topBar = activity.getCurrentToolBar();

        if (topBar != null) {
            topBar.setTitleTransparentMode(toolbarFlat);
            topBar.setIconsTransparentMode(toolbarFlat);
            topBar.setBackgroundTransparentMode(toolbarFlat);

            if (topBar instanceof TripleActionToolbar) {
                ((TripleActionToolbar)topBar).setThirdActionTransparentMode(toolbarFlat);
            }

            if(isToolbarActivity(activity)) {
                boolean elevationEnabled = !toolbarFlat;

                try {
                    activity.setToolbarElevation(elevationEnabled);
                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                }

            }
        }
    }

    /**
     * The parameter is already typed ZToolBarActivity, so in effect this checks only for null.
     */
    private static boolean isToolbarActivity(ZToolBarActivity activity) {
        return activity != null && activity instanceof ZToolBarActivity;
    }

    public static void makeToolbarTransparent(ZToolBarActivity activity, boolean shouldShowToolbar) {
        // Progress 0 puts a toolbar that is not always shown into its top-of-page state.
        showToolbar(activity, 0f, shouldShowToolbar);

        ZToolBar topBar = activity.getCurrentToolBar();

        if (topBar != null) {
            // An always-shown toolbar gets a transparent background and white text; otherwise only
            // the custom background is set to white.
            if (shouldShowToolbar) {
                topBar.setCustomBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                topBar.setToolbarTextColor(ResourceUtils.getColor(R.color.color_white));
                topBar.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
            } else {
                topBar.setCustomBackgroundColor(ResourceUtils.getColor(R.color.color_white));
            }

            topBar.setToolbarIconsColor(ResourceUtils.getColor(R.color.color_white));
            topBar.applyIconsColor();
            // Hides the title and background, while the left icon and the first two actions stay
            // fully visible.
            topBar.setTitleAlpha(0f);
            topBar.setLeftIconAlpha(1f);
            topBar.setSecondActionAlpha(1f);
            topBar.setFirstActionAlpha(1f);
            topBar.setBackgroundAlpha(0f);
        }

        applyToolbarState(activity, true);
    }

    private static void showToolbar(ZToolBarActivity activity, float progress, boolean shouldShowToolbar) {
        ZToolBar topBar = activity.getCurrentToolBar();

        if (topBar != null) {
            topBar.setVisibility(View.VISIBLE);

            if (!shouldShowToolbar) {
                topBar.setUpNewObservableToolbar(progress);
            }
        }
    }

    /**
     * True when the current toolbar reports transparent mode; callers use this to switch state
     * only when it differs.
     */
    private static boolean isToolbarCollapsed(ZToolBarActivity zToolBarActivity) {
        return zToolBarActivity.getCurrentToolBar() != null && zToolBarActivity.getCurrentToolBar().isTransparentMode();
    }

    public static void updateToolbarOnScroll(int changeStartScrollOffset,
                                             int scrollY,
                                             ZToolBarActivity activity,
                                             ToolbarScrollListener listener,
                                             boolean shouldShowToolbar) {
        if (isToolbarActivity(activity)) {
            if (activity.getCurrentToolBar() != null) {
                // Within the threshold the look follows the progress; beyond it the toolbar is
                // treated as fully scrolled.
                if (scrollY <= changeStartScrollOffset) {
                    if (AppUtils.isAtLeastLollipop()) {
                        // Lets the window draw the system bar backgrounds; the flag exists from
                        // Lollipop on.
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    }
                    // Example: with changeStartScrollOffset 200, scrollY 50 gives 0.25, so a solid
                    // toolbar is made flat; scrollY 200 gives 1, so a flat toolbar is made solid.
                    float scrollProgress = ((float) scrollY) / changeStartScrollOffset;
                    if (scrollProgress >= 1) {
                        scrollProgress = 1;
                        if (isToolbarCollapsed(activity)) {
                            ToolbarUtils.applyToolbarState(activity, false);
                        }
                    } else {
                        if (!isToolbarCollapsed(activity)) {
                            ToolbarUtils.applyToolbarState(activity, true);
                        }
                    }
                    activity.getCurrentToolBar().setVisibility(View.VISIBLE);
                    if (!shouldShowToolbar) {
                        activity.getCurrentToolBar().setUpNewObservableToolbar(scrollProgress);
                    }

                    if (listener != null) {
                        listener.onScrollProgress(scrollProgress);
                    }
                } else {
                    // Past the threshold, progress is fixed at 1, and a toolbar still in
                    // transparent mode is made solid.
                    activity.getCurrentToolBar().setVisibility(View.VISIBLE);
                    if (!shouldShowToolbar) {
                        activity.getCurrentToolBar().setUpNewObservableToolbar(1);
                    }

                    if (listener != null) {
                        listener.onScrollProgress(1);
                    }

                    if (isToolbarCollapsed(activity)) {
                        ToolbarUtils.applyToolbarState(activity, false);
                    }
                }
            }
        }
    }
}
