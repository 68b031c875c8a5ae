/*
 * Binds a TitleSubtitleRvData into a ZListItem row: title, secondary description, click listener
 * and top separator. Title and subtitle colours are picked by the data's disabled flag.
 */
package com.library.zomato.ordering.nitro.locationselection.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.nitro.locationselection.recyclerview.data.TitleSubtitleRvData;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class TitleSubtitleRvViewHolder extends RecyclerView.ViewHolder{

    private ZListItem zListItem;

    public TitleSubtitleRvViewHolder(View v) {
        super(v);
        this.zListItem = (ZListItem)v;
        // Runs once per holder, so the title text view type 16 persists through every later bind
        // of this recycled view.
        zListItem.setTitleTextViewType(16);
    }

    public void bind(TitleSubtitleRvData data, View.OnClickListener clickListener){

        if(data != null){
            zListItem.setTitleText(data.getTitle());
            zListItem.setSecondaryDescriptionText(data.getSubtitle());
            zListItem.setOnClickListener(clickListener);
            // Disabled rows use colour type 12 for both title and subtitle, and enabled rows use 0
            // for the title and 1 for the subtitle. Both branches set both colours, so a recycled
            // row never keeps the other state's colours.
            if (data.isDisabled()) {
                zListItem.setTitleColorType(12);
                zListItem.setSecondaryDescriptionColor(NitroTextView.getColorForType(12));
            } else {
                zListItem.setTitleColorType(0);
                zListItem.setSecondaryDescriptionColor(NitroTextView.getColorForType(1));
            }

            zListItem.setShowTopSeparator(data.isShowTopSeparator());
        }
    }
}
