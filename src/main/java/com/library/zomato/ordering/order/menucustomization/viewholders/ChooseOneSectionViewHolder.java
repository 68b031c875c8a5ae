/*
 * Binds a single-choice section to a radio group. Each bind wraps the section's menu items as
 * BaseModel rows that carry the group and this holder's currency settings. It passes them to the
 * radio group with side padding and attaches the selection listener when one is given.
 */
package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.order.menucustomization.models.BaseModel;
import com.library.zomato.ordering.order.menucustomization.models.ChooseOneSection;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.ButtonSet.ZRadioCostGroup;

import java.util.ArrayList;

public class ChooseOneSectionViewHolder extends RecyclerView.ViewHolder {

    ZRadioCostGroup<BaseModel> zRadioGroup;
    /**
     * Set once per holder in the constructor and reused for every row it binds.
     */
    String currency = "";
    boolean isCurrencySuffix;

    public ChooseOneSectionViewHolder(View itemView, String currency, boolean isCurrencySuffix) {
        super(itemView);
        this.zRadioGroup = (ZRadioCostGroup) itemView.findViewById(R.id.radio_group);
        this.currency = currency;
        this.isCurrencySuffix = isCurrencySuffix;
    }

    public void bindData(ChooseOneSection chooseOneSection, ItemSelectionListener<BaseModel> itemClickListener) {
        // Rebuilt on each bind so a reused holder shows the new section's items, each starting
        // from the item's own selection flag.
        ArrayList<BaseModel> modelArray = new ArrayList<>();
        for(ZMenuItem zMenuItem : chooseOneSection.getMenuItems()) {
            modelArray.add(new BaseModel(
                    zMenuItem,
                    chooseOneSection.getzMenuGroup(),
                    currency,
                    isCurrencySuffix,
                    zMenuItem.getIsSelected()
            ));
        }
        zRadioGroup.setValuesWithPadding(modelArray, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding));
        // With a null listener, this method leaves the radio group's listener untouched.
        if(itemClickListener != null) {
            zRadioGroup.setItemSelectionListener(itemClickListener);
        }
    }

}
