/*
 * Shows filter tabs in a tab strip linked to a placeholder ViewPager and reports tab selections to
 * a FilterPageListener. setTabs hides the row when the list is null or empty. Otherwise it loads
 * the tabs into the pager adapter, opens the first tab whose filter is applied, styles the strip
 * with the current colors and attaches the page listener. setTabsEnabled changes alpha and
 * clickability at once, but its colors only reach the strip on the next setTabs call.
 */
package com.application.zomato.red.screens.common;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.model.sort.SortItem;
import com.application.zomato.red.screens.search.filter.RedSearchFilterPagerAdapter;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Tabs.NitroTabLayout;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RedFilterViewHolder extends RecyclerView.ViewHolder {

    private NitroTabLayout tabLayout;
    private ViewPager viewPager;
    private RedSearchFilterPagerAdapter pagerAdapter;
    /**
     * These colors are read by setTabs when it styles the strip; setTabsEnabled rewrites them.
     */
    private int textColor = ResourceUtils.getColor(R.color.z_text_color);
    private int indicatorColor = ResourceUtils.getColor(R.color.sushi_color_red);
    private FilterPageListener listener;
    private ArrayList<TypedItem> tabItems;

    public RedFilterViewHolder(View itemView) {
        super(itemView);
        tabLayout = (NitroTabLayout) itemView.findViewById(R.id.filter_tab_strip);
        viewPager = (ViewPager) itemView.findViewById(R.id.dummy_viewpager);
        pagerAdapter = new RedSearchFilterPagerAdapter(itemView.getContext());
        viewPager.setAdapter(pagerAdapter);
        ViewUtils.showTabLayout(tabLayout);
    }

    public void setListener(FilterPageListener listener) {
        this.listener = listener;
    }

    public void setTabs(final ArrayList<TypedItem> tabs) {
        this.tabItems = tabs;

        if (!ListUtils.isNullOrEmpty(tabs)) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            return;
        }

        pagerAdapter.setTabItems(tabs);
        tabLayout.setSelectedTextColor(textColor);
        tabLayout.setTabLayout(R.layout.red_search_tabs, R.id.text);
        tabLayout.setExpanded(true);
        // The old listener is cleared before the starting page is set, and the new one is attached
        // only after setupWithViewPager.
        tabLayout.setOnPageChangeListener(null);
        viewPager.setCurrentItem(findSelectedIndex(tabs));
        tabLayout.setupWithViewPager(viewPager, indicatorColor);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forwards a selection only when tabs is non-empty, the tab at that position is
                // non-null and a listener is set.
                if (!ListUtils.isNullOrEmpty(tabs) && tabs.get(position) != null) {
                    if (listener != null) {
                        listener.onPageSelected(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Alpha and clickability change immediately, while the colors are stored for the next setTabs
     * call; when disabled, the indicator takes the same grey as the text.
     */
    public void setTabsEnabled(boolean enabled) {
        if (enabled) {
            tabLayout.setClickable(true);
            tabLayout.setEnabled(true);
            tabLayout.setAlpha(1);
            textColor = ResourceUtils.getColor(R.color.z_text_color);
            indicatorColor = ResourceUtils.getColor(R.color.sushi_color_red);
        } else {
            tabLayout.setClickable(false);
            tabLayout.setEnabled(false);
            tabLayout.setAlpha(0.5f);
            textColor = ResourceUtils.getColor(R.color.color_text_grey);
            indicatorColor = textColor;
        }
    }

    /**
     * Every tab must be a SortItem or the cast fails. Returns the first tab whose filter option is
     * applied, e.g. 2 when only the third tab is applied, and 0 when none is.
     */
    private int findSelectedIndex(List<TypedItem> tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            if (((SortItem) tabs.get(i)).getFilterOption().isApplied()) {
                return i;
            }
        }
        return 0;
    }

    public interface FilterPageListener {
        void onPageSelected(int index);
    }
}
