/*
 * Binds a combo cart row by reusing the grid menu item holder. After the base binding it hides the
 * base price views and shows the description. A collapsed description is cut with a read more link
 * to fit the height beside the item image, and tapping the link expands it and reports the change.
 * setPrice shows either the unit price alone, or a struck-through unit price beside the discounted
 * price.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuGridItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ComboCartItemViewHolder extends MenuGridItemRvVH{

    private NitroTextView desc;

    public ComboCartItemViewHolder(View itemView, MenuPageMenuItemListener menuPageMenuItemListener) {
        super(itemView, menuPageMenuItemListener);
        desc = (NitroTextView)itemView.findViewById(R.id.tv_menu_item_desc);
    }

    @Override
    public void bind(MenuPageMenuItemRvData menuItemRvData) {
        super.bind(menuItemRvData);

        // These visibilities are set after super.bind, so they override whatever the base binding
        // chose for these views.
        oldItemPrice.setVisibility(View.GONE);
        price.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(menuItemRvData.getDescription())) {
            desc.setVisibility(View.VISIBLE);

            if(!menuItemRvData.shouldBeExpanded()){

                // Posting defers the measuring until after layout, so getBottom and getWidth
                // return laid-out values instead of zeros.
                desc.post(new Runnable() {
                    @Override
                    public void run() {
                        // fit the collapsed description into the space left beside the item image
                        int height = Math.max(0,itemImage.getBottom()-Math.max(price.getBottom(), Math.max(ratingView.getBottom(), Math.max(subText.getBottom(), itemName.getBottom()))));
                        // If the image bottom is 300 and the tallest neighbouring view ends at
                        // 180, the height is 120. With a line height of 40 that gives 3 lines.
                        // When the neighbours reach past the image, the height clamps to 0 and one
                        // line is still allowed.
                        int maxLines = Math.max(1,height / desc.getLineHeight());
                        // Counts how many characters of the description fit in maxLines at the
                        // view's width and paint, leaving room for the ellipsis and the read more
                        // text.
                        int charCount = StringUtils.getCharCountForLines(menuItemRvData.getDescription(),maxLines,ResourceUtils.getString(R.string.small_read_more),
                                ResourceUtils.getString(R.string.triple_dotted), desc.getWidth(), desc.getPaint());
                        desc.setTextWithReadMore(menuItemRvData.getDescription(), ResourceUtils.getString(R.string.small_read_more),charCount, ResourceUtils.getString(R.string.triple_dotted), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The expanded flag is stored on the model and the listener gets
                                // the adapter position, so a later rebind takes the else branch
                                // and shows the full text.
                                desc.setText(menuItemRvData.getDescription());
                                menuItemRvData.setShouldBeExpanded(true);
                                menuPageMenuItemListener.onDescriptionTextChanged(getAdapterPosition(), menuItemRvData);
                            }
                        }, NitroTextView.getColorForType(0));
                    }
                });
            }else
                desc.setText(menuItemRvData.getDescription());
        }else
            desc.setVisibility(View.GONE);

    }

    /**
     * An empty discount price shows only the unit price. Otherwise the unit price is struck
     * through as the old price and the discounted price replaces it.
     */
    @Override
    public void setPrice(MenuPageMenuItemRvData menuItemRvData) {
        if(TextUtils.isEmpty(menuItemRvData.getDiscountPrice())){
            discountedPrice.setText(menuItemRvData.getUnitPrice());
            discountedPrice.setVisibility(View.VISIBLE);
            oldItemPrice.setVisibility(View.GONE);
        }
        else {
            oldItemPrice.setVisibility(View.VISIBLE);
            oldItemPrice.setText(menuItemRvData.getUnitPrice());
            // The OR keeps the existing paint flags and adds strike-through on top of them.
            oldItemPrice.setPaintFlags(oldItemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountedPrice.setText(menuItemRvData.getDiscountPrice());
        }
    }
}
