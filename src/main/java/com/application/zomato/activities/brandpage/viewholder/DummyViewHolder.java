/*
 * Spacer row (type 8) whose inner dummy_view can be given a set height in pixels.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;

public class DummyViewHolder extends RecyclerView.ViewHolder {

    private View dummyView;

    public DummyViewHolder(View itemView) {
        super(itemView);
        dummyView = itemView.findViewById(R.id.dummy_view);
    }

    public void setHeight(int height)
    {
        // Needs dummy_view to have layout params, which it gets from inflation. Passing them back
        // through setLayoutParams makes the new height take effect.
        ViewGroup.LayoutParams params = dummyView.getLayoutParams();
        params.height = height;
        dummyView.setLayoutParams(params);
    }
}
