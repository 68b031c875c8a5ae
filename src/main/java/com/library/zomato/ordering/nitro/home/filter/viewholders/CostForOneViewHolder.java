/*
 * Binds a filter-list row whose item view is itself a ZRadioGroup of CheckModel values. The
 * constructor casts the view once, and bind hands the row's check list to the group with the side
 * padding.
 */
package com.library.zomato.ordering.nitro.home.filter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.filter.data.CheckModel;
import com.library.zomato.ordering.nitro.home.filter.data.CheckRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ZRadioGroup;

public class CostForOneViewHolder extends RecyclerView.ViewHolder {

    ZRadioGroup<CheckModel> radioGroup;

    public CostForOneViewHolder(View itemView) {
        super(itemView);

        // The adapter must inflate a ZRadioGroup as this row's item view, or this cast throws
        // ClassCastException.
        radioGroup = (ZRadioGroup<CheckModel>) itemView;
    }

    public void bind(CheckRvData checkRvData) {
        radioGroup.setValuesWithPadding(checkRvData.getCheckList(),
                ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding));
    }
}
