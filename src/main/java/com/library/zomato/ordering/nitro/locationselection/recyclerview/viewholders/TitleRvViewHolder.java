/*
 * Binds a TitleRvData whose payload is a Location3 into a ZListItem row. It sets the title, the
 * click listener, the place name as a light grey description and the top separator flag.
 */
package com.library.zomato.ordering.nitro.locationselection.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.locationselection.recyclerview.data.TitleRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.zdatakit.restaurantModals.Location3;

public class TitleRvViewHolder extends RecyclerView.ViewHolder{

    private ZListItem zListItem;

    public TitleRvViewHolder(View v) {
        super(v);
        this.zListItem = (ZListItem)v;
    }

    public void bind(TitleRvData data, View.OnClickListener clickListener){

        if(data != null){
            zListItem.setTitleText(data.getTitle());
            zListItem.setOnClickListener(clickListener);
            // data.getData() must be a Location3, or this cast throws ClassCastException. When the
            // place is null, the description setter is skipped, so the row keeps whatever
            // description it already had.
            if(((Location3)data.getData()).getPlace() != null) {
                zListItem.setDescriptionText((((Location3) data.getData()).getPlace()).getPlaceName());
            }
            // The grey description colour is applied on every bind, whether or not a description
            // was set.
            zListItem.setDescriptionColor(ResourceUtils.getColor(R.color.z_grey_light_color));
            zListItem.setShowTopSeparator(data.isShowTopSeparator());
        }
    }
}
