/*
 * Data-binding view model for a timeline row. setItem or bindItem stores a TimelineItem and
 * notifies the item property, and the layout reads getTextColor and the click listener from here.
 */
package com.zomato.ui.android.nitro.timeline.items;

import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.R;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class TimelineItemViewModel extends BaseViewModel {
    private TimelineItem item;
    private View.OnClickListener clickListener;

    @Override
    public void setItem(Object item) {
        // A non-null argument that is not a TimelineItem throws ClassCastException.
        bindItem((TimelineItem) item);
    }

    public void bindItem(TimelineItem item) {
        updateItem(item);
    }

    public TimelineItem getItem() {
        return item;
    }

    public void updateItem(TimelineItem item) {
        this.item = item;
        notifyPropertyChanged(BR.item);
    }

    public int getTextColor() {
        // An item must be bound first. Count 0 maps to grey, 1 to 3 to the normal text color and 4
        // to primary red. Any other count returns 0, a fully transparent color int.
        switch (item.getCount()) {
            case 0:
                return ResourceUtils.getColor(R.color.z_color_grey);
            case 1:
                return ResourceUtils.getColor(R.color.z_text_color);
            case 2:
                return ResourceUtils.getColor(R.color.z_text_color);
            case 3:
                return ResourceUtils.getColor(R.color.z_text_color);
            case 4:
                return ResourceUtils.getColor(R.color.z_color_primary_red);
        }
        return 0;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.notifyPropertyChanged(BR.clickListener);
    }
}
