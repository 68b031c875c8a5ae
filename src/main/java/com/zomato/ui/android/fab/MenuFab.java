package com.zomato.ui.android.fab;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

/**
 * The menu page's floating button for jumping between the menu's sections. FabItem is one
 * section: its name, the number of its items shown, an id and the menu's id.
 */
public class MenuFab extends FloatingActionButton {

    public MenuFab(Context context) {
        super(context);
    }

    public MenuFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class FabItem {
        public final String name;
        public final String count;
        public final int id;
        public final String menuId;

        public FabItem(String name, String count, int id, String menuId) {
            this.name = name;
            this.count = count;
            this.id = id;
            this.menuId = menuId;
        }
    }
}
