/*
 * Holds an item view for a list row that shows progress, with no binding logic.
 */
package com.library.zomato.ordering.nitro.common.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
