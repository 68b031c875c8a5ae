/*
 * Binds a plain menu header row: a title, and a separator shown according to isShowSeparator. Null
 * data leaves both views untouched, so a recycled holder keeps showing what it last displayed.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuHeaderRvData;

public class MenuHeaderRvVH extends RecyclerView.ViewHolder {

    private TextView textView;
    private View separator;

    public MenuHeaderRvVH(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.tv_menu_category_title);
        separator = itemView.findViewById(R.id.separator);
    }


    public void bind(MenuHeaderRvData menuHeaderRvData) {
        if (menuHeaderRvData != null) {
            textView.setText(menuHeaderRvData.getTitle());
            // GONE rather than INVISIBLE, so a hidden separator takes up no space in the row.
            separator.setVisibility(menuHeaderRvData.isShowSeparator() ? View.VISIBLE : View.GONE);
        }

    }
}
