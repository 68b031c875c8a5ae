/*
 * Binds a many-choice section to a checkbox group. Each bind turns the section's menu items into
 * BaseModel rows that carry the group and this holder's currency settings. It hands them to the
 * checkbox group with side padding and attaches a listener when one is supplied.
 */
package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.order.menucustomization.models.BaseModel;
import com.library.zomato.ordering.order.menucustomization.models.ChooseManySection;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ZCheckboxCostGroup;

import java.util.ArrayList;

public class ChooseManySectionViewHolder extends RecyclerView.ViewHolder {

    ZCheckboxCostGroup<BaseModel> zCheckboxGroup;
    /**
     * Currency and suffix flag are fixed at construction and applied to every row this holder
     * binds.
     */
    String currency = "";
    boolean isCurrencySuffix;

    public ChooseManySectionViewHolder(View itemView, String currency, boolean isCurrencySuffix) {
        super(itemView);
        this.zCheckboxGroup = (ZCheckboxCostGroup) itemView.findViewById(R.id.checkbox_group);
        this.currency = currency;
        this.isCurrencySuffix = isCurrencySuffix;
    }

    public void bindData(ChooseManySection chooseManySection, ZCheckboxCostGroup.CostCheckListener<BaseModel> checkListener) {
        // A new model list is built on every bind, with each row's initial check taken from the
        // item's current selection.
        ArrayList<BaseModel> modelArray = new ArrayList<>();
        for(ZMenuItem zMenuItem : chooseManySection.getMenuItems()) {
            modelArray.add(new BaseModel(
                            zMenuItem,
                            chooseManySection.getzMenuGroup(),
                            currency,
                            isCurrencySuffix,
                            zMenuItem.getIsSelected()
                    ));
        }
        zCheckboxGroup.setValuesWithPadding(modelArray, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding));

        // A null listener skips the call instead of replacing one set on an earlier bind of this
        // holder.
        if(checkListener != null) {
            zCheckboxGroup.setCheckboxListener(checkListener);
        }
    }

}
