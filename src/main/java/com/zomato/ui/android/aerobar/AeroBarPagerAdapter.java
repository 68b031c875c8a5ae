/*
 * Feeds entries to a ViewPager, one inflated item layout per page, each bound through a new
 * AeroBarViewHolder. setItems replaces the list in place. Because getItemPosition always returns
 * POSITION_NONE, every page is destroyed and rebuilt after each change, so stale bindings never
 * survive an update.
 */
package com.zomato.ui.android.aerobar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.R;

import java.util.ArrayList;

public class AeroBarPagerAdapter extends PagerAdapter {

    private Context context;

    private ArrayList<AerobarEntry> items = new ArrayList<>();

    public AeroBarPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Reuses a page already in the container tagged with this position; otherwise it inflates one
     * without a parent and adds it. The page is bound again either way, with bottom padding only
     * when there is more than one page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AerobarEntry entry = items.get(position);
        View view;
        if (container.findViewWithTag(position) == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_aerobar_item, null);
            view.setTag(position);
            container.addView(view);
        }
        else {
            view = container.findViewWithTag(position);
        }

        AeroBarViewHolder aeroBarViewHolder = new AeroBarViewHolder(view, getCount() > 1);
        aeroBarViewHolder.bind(entry);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * newItems must be non-null; the list is cleared and refilled before the pager is notified.
     */
    public void setItems(ArrayList<AerobarEntry> newItems) {
        if (ListUtils.isNullOrEmpty(items)) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Makes the pager treat every existing page as gone, so notifyDataSetChanged recreates them
     * all.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
