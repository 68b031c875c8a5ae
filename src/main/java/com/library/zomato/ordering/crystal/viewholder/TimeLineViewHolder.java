/*
 * Wraps a TimeLineItem row so a RecyclerView can bind TimeLineData into it; the item view itself
 * must be a TimeLineItem.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.crystal.data.TimeLineData;
import com.library.zomato.ordering.crystal.view.TimeLineItem;

public class TimeLineViewHolder extends RecyclerView.ViewHolder {

    TimeLineItem timeLineItem;
    public TimeLineViewHolder(View itemView) {
        super(itemView);
        timeLineItem = (TimeLineItem) itemView;
        // Opts out of recycling, so this holder and its configured view are not reused for another
        // position.
        setIsRecyclable(false);
    }

    public void bind(TimeLineData timeLineData) {
        // Null data leaves the item as it was.
        if(timeLineData != null) {
            timeLineItem.configure(timeLineData);
        }
    }
}
