/*
 * Binds a row backed by a ZActionView from one of two models. ZActionViewRvData is copied field by
 * field: title, icon font, separator and right-arrow flags. A TableCellViewModel is handed whole
 * to setzListItemData. Both overloads also set the click listener and ignore null data.
 */
package com.library.zomato.ordering.nitro.locationselection.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.nitro.locationselection.recyclerview.data.ZActionViewRvData;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;

public class ZActionViewRvViewHolder extends RecyclerView.ViewHolder{

    private ZActionView actionView;

    public ZActionViewRvViewHolder(View v){
        super(v);
        actionView = (ZActionView)v;
    }

    public void bind(ZActionViewRvData data, View.OnClickListener clickListener){
        // With null data nothing is reset, so a recycled view keeps its previous text, icon and
        // click listener.
        if(data!=null){
            actionView.setTitleText(data.getTitleText());
            actionView.setIconFontSource(data.getIconFontSource());
            actionView.setOnClickListener(clickListener);
            actionView.setShouldShowTopSeparator(data.isShowTopSeparator());
            actionView.setShouldShowRightArrow(data.isShowRightArrow());
        }
    }

    /**
     * Unlike the other overload, display is delegated entirely to the view, and only the click
     * listener is set here.
     */
    public void bind(TableCellViewModel data, View.OnClickListener clickListener){
        if(data != null){
            actionView.setzListItemData(data);
            actionView.setOnClickListener(clickListener);
        }
    }
}
