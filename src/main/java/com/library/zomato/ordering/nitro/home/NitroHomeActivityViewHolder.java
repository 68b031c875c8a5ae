/*
 * Finds, from the home activity's root view, the bottom-sheet host, the pager that does not swipe
 * and the views of the bottom tab bar, and keeps them in package-visible fields for the activity
 * to use. Each tab has an icon, a label and a container, and there is a separate notification icon
 * for the account tab.
 */
package com.library.zomato.ordering.nitro.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;
import com.zomato.ui.android.internal.bottomsheet.BottomSheetHouse;

public class NitroHomeActivityViewHolder {

    View rootView;

    BottomSheetHouse bottomSheetHouse;

    NoSwipeViewPager viewPager;

    // Footer TextView
    TextView foodBottomTv;
    TextView cartBottomTv;
    TextView accountBottomTv;

    // Footer ImageView
    ImageView foodImageView;
    ImageView cartImageView;
    ImageView accountsImageView;

    // Footer tab Wrapper
    View firstTab;
    View secondTab;
    View thirdTab;

    View accountNotificationIcon;

    /**
     * Each lookup is cast to the type the layout is expected to hold for that id; an id that is
     * absent from rootView leaves its field null.
     */
    public NitroHomeActivityViewHolder(View rootView) {
        this.rootView = rootView;
        bottomSheetHouse = (BottomSheetHouse) rootView.findViewById(R.id.bottom_sheet_house);
        viewPager = (NoSwipeViewPager) rootView.findViewById(R.id.viewpager_home_activity);
        foodImageView = (ImageView) rootView.findViewById(R.id.icon_food_bottom_tab);
        cartImageView = (ImageView) rootView.findViewById(R.id.icon_cart_bottom_tab);
        accountsImageView = (ImageView) rootView.findViewById(R.id.icon_accounts_bottom_tab);
        foodBottomTv = (TextView) rootView.findViewById(R.id.tv_food_bottom_tab);
        cartBottomTv = (TextView) rootView.findViewById(R.id.tv_cart_bottom_tab);
        accountBottomTv = (TextView) rootView.findViewById(R.id.tv_accounts_bottom_tab);
        firstTab = rootView.findViewById(R.id.container_first_tab);
        secondTab = rootView.findViewById(R.id.container_second_tab);
        thirdTab = rootView.findViewById(R.id.container_third_tab);
        accountNotificationIcon = rootView.findViewById(R.id.account_notification_icon);
    }
}
