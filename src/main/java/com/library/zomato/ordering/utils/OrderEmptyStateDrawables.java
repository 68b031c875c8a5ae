/*
 * Adds two drawable resource ids to EmptyStateIcons as public static fields, which are not final.
 */
package com.library.zomato.ordering.utils;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.util.EmptyStateIcons;

public class OrderEmptyStateDrawables extends EmptyStateIcons {

    public static int NO_ADDRESS = R.drawable.zomato_no_address;
    public static int NOT_HERE_YET = R.drawable.zomato_not_here_yet;
}
