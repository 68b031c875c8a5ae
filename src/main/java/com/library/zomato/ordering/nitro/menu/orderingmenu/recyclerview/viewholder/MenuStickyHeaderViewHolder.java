/*
 * Wraps a sticky menu header's root view, lets callers set its title text, and reports a fixed
 * type to typed item lists.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.model.TypedItem;

public class MenuStickyHeaderViewHolder extends TypedItem {
    View root;
    TextView textView;

    public MenuStickyHeaderViewHolder(View itemView) {
        root = itemView;
        textView = root.findViewById(R.id.title);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public int getType() {
        // Fixed type id, the same for every instance.
        return 9;
    }
}
