/*
 * Holds the title view of a menu category header row in a RecyclerView and copies the title from
 * NewMenuCategoryHeaderRvData on each bind.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.NewMenuCategoryHeaderRvData;

public class NewMenuCategoryHeaderRvVH extends RecyclerView.ViewHolder {
    private TextView title;
    private View rootView;

    public NewMenuCategoryHeaderRvVH(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_menu_category_title);
    }

    /**
     * Only the title is bound, and getTitle is called on the data directly, so the data must not
     * be null.
     */
    public void bind(NewMenuCategoryHeaderRvData newMenuCategoryHeaderRvData) {
        title.setText(newMenuCategoryHeaderRvData.getTitle());
    }
}
