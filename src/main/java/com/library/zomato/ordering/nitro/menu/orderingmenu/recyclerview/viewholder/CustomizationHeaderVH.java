/*
 * Holds the single title view of a customisation header row and fills it from
 * CustomisationHeaderData.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CustomisationHeaderData;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CustomizationHeaderVH extends RecyclerView.ViewHolder {
    private NitroTextView title;

    public CustomizationHeaderVH(View itemView) {
        super(itemView);
        // The cast assumes the layout's R.id.title view is a NitroTextView; any other view type
        // makes construction throw ClassCastException.
        title = (NitroTextView) itemView.findViewById(R.id.title);
    }

    public void bind(CustomisationHeaderData customisationHeaderData)
    {
        // setTextOrHide is called instead of setText, so whether an empty title hides the view is
        // left to NitroTextView.
        title.setTextOrHide(customisationHeaderData.getTitle());
    }
}
