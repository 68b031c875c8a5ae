/*
 * Holds the mid_loader row (type 5). It keeps a reference to loader_view and binds nothing.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;

public class LoaderViewHolder extends RecyclerView.ViewHolder {
    View loaderView;

    public LoaderViewHolder(View itemView) {
        super(itemView);
        this.loaderView = itemView.findViewById(R.id.loader_view);
    }
}
