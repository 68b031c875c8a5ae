/*
 * Extends `TabLayout`'s pager setup. `setupWithViewPager` lets the parent build the tabs, then
 * moves the stored page-change listener from the old pager to the new one. If `setTabLayout` gave
 * a layout, it replaces each tab's view with an inflated copy showing the tab's title and keeps
 * those titles coloured by selection. `setTabLayout` must come before `setupWithViewPager` for
 * custom tabs to appear; `setOnPageChangeListener` works before or after it.
 */
package com.zomato.ui.android.Tabs;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * The app's tab strip over a ViewPager. Tabs can use a custom layout (its text view shows the
 * page title); the selected tab's text takes the selected colour.
 */
public class NitroTabLayout extends TabLayout {

    /**
     * 0 means no custom tab layout; `setupWithViewPager` checks this.
     */
    private int tabLayoutRes;
    private int tabTextViewId;
    /**
     * Both colours are read when the view is built. Custom tab text uses them, while plain tabs
     * get colours through `setTabTextColors`.
     */
    private int selectedTextColor = ResourceUtils.getColor(R.color.z_color_primary_red);
    private int textColor = ResourceUtils.getColor(R.color.z_color_grey);
    /**
     * The pager last passed to `setupWithViewPager`, kept so the listener can be moved off it
     * later.
     */
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public NitroTabLayout(Context context) {
        super(context);
    }

    public NitroTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NitroTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null pager is ignored and leaves the tabs as they are.
     */
    public static void bindViewPager(NitroTabLayout tabLayout, ViewPager viewPager) {
        if (viewPager != null) {
            tabLayout.setViewPager(viewPager);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }

    /**
     * Expanded tabs share the width; otherwise they scroll.
     */
    public void setExpanded(boolean expanded) {
        // Fixed mode with fill gravity splits the width among all tabs; scrollable mode with
        // centre gravity lets the tabs keep their own widths.
        setTabMode(expanded ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(expanded ? GRAVITY_FILL : GRAVITY_CENTER);
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        // `setTabTextColors` covers plain tabs and `applyCustomTextColors` covers custom tab
        // views. The unselected colour stays grey because `textColor` has no setter.
        setTabTextColors(textColor, color);
        applyCustomTextColors();
    }

    /**
     * Each tab is inflated from the layout; its title goes in the text view with that id.
     */
    public void setTabLayout(int layoutRes, int textViewId) {
        // Only stored here; it takes effect at the next `setupWithViewPager`.
        tabLayoutRes = layoutRes;
        tabTextViewId = textViewId;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The old listener is removed before being replaced, so at most one listener from here
        // sits on the pager; passing null just removes it.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (viewPager != null && listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    public void setupWithViewPager(ViewPager viewPager, int indicatorColor) {
        setSelectedTabIndicatorColor(indicatorColor);
        setupWithViewPager(viewPager);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        // The parent runs first because it builds the tabs, with their titles, that the loop below
        // reads.
        super.setupWithViewPager(viewPager);
        // `this.viewPager` still holds the previous pager here, so the listener moves from the old
        // pager to the new one.
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null && pageChangeListener != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        if (tabLayoutRes != 0) {
            for (int i = 0; i < getTabCount(); i++) {
                Tab tab = getTabAt(i);
                // Inflated with this layout as parent for its layout params but not attached,
                // since the tab takes the view.
                View view = LayoutInflater.from(getContext()).inflate(tabLayoutRes, this, false);
                TextView text = view.findViewById(tabTextViewId);
                // If the id is not found in the layout, the tab still gets the view, just without
                // a title.
                if (text != null && tab != null) {
                    text.setText(tab.getText());
                }
                if (tab != null) {
                    tab.setCustomView(view);
                }
            }
            // Each setup call with a custom layout adds one more such listener, and each one
            // repaints all tabs.
            addOnTabSelectedListener(new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {
                    // Selection and unselection both repaint every tab, because
                    // `applyCustomTextColors` reads `isSelected` on each.
                    applyCustomTextColors();
                }

                @Override
                public void onTabUnselected(Tab tab) {
                    applyCustomTextColors();
                }

                @Override
                public void onTabReselected(Tab tab) {
                }
            });
            // Colours the tab the parent selected during setup.
            applyCustomTextColors();
        }
    }

    private void applyCustomTextColors() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            // Tabs without a custom view, or a `tabTextViewId` of 0, are skipped and left to
            // `setTabTextColors`.
            if (tab != null && tab.getCustomView() != null && tabTextViewId != 0) {
                TextView text = tab.getCustomView().findViewById(tabTextViewId);
                if (text != null) {
                    text.setTextColor(tab.isSelected() ? selectedTextColor : textColor);
                }
            }
        }
    }
}
