/*
 * Binds a ZCheckLabel, which is the row's whole item view, from either a CheckLabelRvData or a
 * CheckModel. The check-change listener given at construction is attached when there is one.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CheckLabelRvData;
import com.library.zomato.ordering.nitro.home.filter.data.CheckModel;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

public class CheckLabelRvViewHolder extends RecyclerView.ViewHolder {

    private ZCheckLabel checkLabel;
    ZCheckLabel.CheckChangeListener onCheckChangeListener;

    public CheckLabelRvViewHolder(View itemView, ZCheckLabel.CheckChangeListener listener) {
        super(itemView);
        checkLabel = (ZCheckLabel) itemView;
        this.onCheckChangeListener = listener;
    }

    public void bind(CheckLabelRvData checkLabelRvData ) {
        checkLabel.setT(checkLabelRvData);
        if (onCheckChangeListener != null) {
            checkLabel.setOnCheckChangeListener(onCheckChangeListener);
        }
    }

    public void bind(CheckModel checkModel) {
        // With the listener removed before setT, any check change raised while the model's state
        // is applied does not reach it. It is attached again afterwards.
        checkLabel.setOnCheckChangeListener(null);
        checkLabel.setT(checkModel);
        if (onCheckChangeListener != null) {
            checkLabel.setOnCheckChangeListener(onCheckChangeListener);
        }
    }
}
