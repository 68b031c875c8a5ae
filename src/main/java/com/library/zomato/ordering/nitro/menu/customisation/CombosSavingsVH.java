/*
 * Keeps the saving_text label of a savings row and fills it from a CombosSavingData's TitleText.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

public class CombosSavingsVH extends RecyclerView.ViewHolder{

    private NitroTextView firstL;

    public CombosSavingsVH(View itemView) {
        super(itemView);
        firstL = (NitroTextView)itemView.findViewById(R.id.saving_text);
    }

    public void bind(CombosSavingData data){
        firstL.setTextOrHide(data.getTitle().getText());
        // The color comes from the same TitleText as the text, converted from its string form by
        // UiUtils.parseColorSafe.
        firstL.setTextColor(UiUtils.parseColorSafe(data.getTitle().getColor()));
    }
}
