/*
 * Base for list item view models whose item is a HeaderData2; it turns view clicks into primary
 * and secondary callbacks on an ItemClickListener. The constructor builds both View click handlers
 * once. Each handler calls getItem at click time, so subclasses supply the current item through
 * that abstract method. getClickListener exposes the secondary handler. The defaults give a white
 * background, red text and an icon size that depends on getImageCount.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.HeaderData2;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ActionProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.InfoProvider;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

public abstract class ClickableItemViewModel<T extends HeaderData2> extends BaseViewModel<T> implements ActionProvider, InfoProvider {

    public interface ItemClickListener {
        void onPrimaryClick(@Nullable HeaderData2 item);
        void onSecondaryClick(@Nullable HeaderData2 item);
    }

    public android.view.View.OnClickListener primaryClickListener;
    public android.view.View.OnClickListener secondaryClickListener;

    public ClickableItemViewModel(final ItemClickListener listener) {
        // The listener is captured as a final parameter. A null listener makes both handlers
        // return without effect, so constructing with null is allowed.
        this.primaryClickListener = new android.view.View.OnClickListener() {
            public final void onClick(View v) {
                if(listener == null) {
                    return;
                }
                listener.onPrimaryClick(getItem());
            }
        };
        this.secondaryClickListener = new android.view.View.OnClickListener() {
            public final void onClick(View v) {
                if(listener == null) {
                    return;
                }
                listener.onSecondaryClick(getItem());
            }
        };
    }

    /**
     * May return null; the handlers pass that null straight to the listener.
     */
    @Nullable
    public abstract T getItem();

    @Override
    public android.view.View.OnClickListener getClickListener() {
        return secondaryClickListener;
    }

    @Override
    public int getIconRes() {
        // getImageCount returns a View visibility constant. For anything but VISIBLE (for example
        // GONE) the side padding dimension is returned; for VISIBLE the result is 0.
        return getImageCount() != View.VISIBLE ? ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding) : 0;
    }

    @Override
    public int getTextColor() {
        return ResourceUtils.getColor(R.color.z_red);
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
