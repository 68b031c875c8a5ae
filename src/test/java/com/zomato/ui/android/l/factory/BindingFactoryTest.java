/*
 * Creates a view holder from a BindingFactory built with null, binds a NitroTableCellItem with
 * view type 9 and a title, and searches the holder's item view for a TextView showing that title.
 * The shows helper walks the view tree depth first and stops at the first match.
 */
package com.zomato.ui.android.l.factory;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zomato.ui.android.StandInHostApp;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellItem;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A table-cell row (view type 9) is made through its binding and shows the item's title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApp.class)
public class BindingFactoryTest {

    @Test
    public void tableCellRowBindsAndShowsTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        BindingFactory factory = new BindingFactory(null);
        // The holder is created with the FrameLayout as parent, before any item is bound.
        ItemViewHolder<NitroTableCellItem, NitroTableCellViewModel> holder = factory.createViewHolder(parent);
        NitroTableCellItem item = new NitroTableCellItem();
        item.setViewType(9);
        item.setTitle("Saved addresses");
        // Binding happens after setViewType(9) and setTitle, so the item carries its title when
        // the holder is filled.
        factory.bindItem(item, holder);
        assertTrue(shows(holder.itemView, "Saved addresses"));
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares CharSequence contents, so styled or other non-String text still
        // matches character by character.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Recurses into every child; a leaf that is neither a TextView nor a ViewGroup yields
        // false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
