/*
 * Base activity for the booking screens. It builds a custom action bar from the book_action_bar
 * layout, with a title and either a back icon or a text or icon menu item, and routes the home
 * item to onBackPressed. On every resume and pause it reports to BookingUtils, so subclasses that
 * override those methods must call super. The static bookingSession is a single request object
 * shared by every booking activity.
 */
package com.zomato.android.book.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.tasks.BookingRequest;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

public class ZBaseBackActivity extends ZToolBarActivity {

    /**
     * Static, so it belongs to the class rather than to one screen and outlives any single
     * activity.
     */
    public static BookingRequest bookingSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing when there is no support action bar. Otherwise it replaces the title with the
     * custom view and zeroes the toolbar content insets so the view spans the full width; if the
     * parent is not a Toolbar, the cast failure is only logged.
     */
    private void applyActionBarView(View view) {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar == null)
            return;

        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDefaultDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setCustomView(view);
        try {
            Toolbar parent = (Toolbar) view.getParent();
            parent.setContentInsetsAbsolute(0, 0);
        } catch (Exception ignore) {
            CrashlyticsLogger.logException(ignore);
        }
    }

    public void setupTitleActionBar(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.book_action_bar, null);

        IconFont back = (IconFont) view.findViewById(R.id.icon_back);
        // The back icon takes the same onBackPressed path as the home item.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ZTextView tvActionbarTitle = (ZTextView) view.findViewById(R.id.tv_title);
        tvActionbarTitle.setText(title);

        applyActionBarView(view);
    }

    public void setupActionBarWithMenu(String title, String menu, boolean isIconMenu, @Nullable View.OnClickListener listener) {
        View view = LayoutInflater.from(this).inflate(R.layout.book_action_bar, null);

        ZTextView tvActionbarTitle = (ZTextView) view.findViewById(R.id.tv_title);
        tvActionbarTitle.setText(title);

        // isIconMenu picks the icon-font view, where the menu text is drawn as a glyph, or the
        // plain text view; the other stays as inflated. A null listener leaves the item visible
        // but not clickable.
        if (isIconMenu) {
            IconFont icon = (IconFont) view.findViewById(R.id.icon_menu);
            icon.setVisibility(View.VISIBLE);
            icon.setText(menu);
            if (listener != null)
                icon.setOnClickListener(listener);
        } else {
            ZTextView tvMenu = (ZTextView) view.findViewById(R.id.tv_menu);
            tvMenu.setVisibility(View.VISIBLE);
            tvMenu.setText(menu);
            if (listener != null)
                tvMenu.setOnClickListener(listener);
        }

        applyActionBarView(view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BookingUtils.markResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BookingUtils.markPaused(this);
    }
}
