/*
 * A row holding a single ZEditTextFinal created in code rather than inflated. It has side padding
 * on the left, top and right and none at the bottom. bind copies the text, hint and optional text
 * watcher from an EditTextViewData.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.EditTextViewData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class EditTextViewHolder extends RecyclerView.ViewHolder {
    public EditTextViewHolder(Context context) {
        super(new ZEditTextFinal(context));
        itemView.setPadding(getSidePadding(),getSidePadding(),getSidePadding(),0);
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    public void bind(EditTextViewData data) {
        ZEditTextFinal v = (ZEditTextFinal) itemView;
        if(v == null || data == null) {
            return;
        }
        // Empty or null text and hint are written as empty strings, so a recycled field does not
        // keep the previous row's values.
        if(!TextUtils.isEmpty(data.getText())) {
            v.setText(data.getText());
        } else {
            v.setText("");
        }

        if(!TextUtils.isEmpty(data.getHint())) {
            v.setEditTextHint(data.getHint());
        } else {
            v.setEditTextHint("");
        }

        if(data.getTextWatcher()!=null) {
            v.setTextWatcher(data.getTextWatcher());
        }
    }
}
