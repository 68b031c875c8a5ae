/*
 * Wraps a view that needs no binding; it adds no state or behaviour to the base holder.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ComboDummyViewHolder extends RecyclerView.ViewHolder {

    public ComboDummyViewHolder(View view) {
        super(view);
    }
}
