/*
 * Rebuilds its rows in code each time bindItems runs, clearing the old ones first. The static
 * bindViewModel sets the listener that every row's click handler reads when tapped. Each
 * ReviewData becomes a two-line TextView, and a final see-more row follows them.
 */
package com.application.zomato.user.profile.views.expertise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.zdatakit.restaurant.ReviewData;

import java.util.List;

/**
 * The profile header's food journey: one row per locality the user knows (its name and stats),
 * then a "see more" row. Rows report to the ExpertClickListener the binding hands in.
 */
public class ExpertiseView extends LinearLayout {

    public interface ExpertClickListener {
        void onExpertiseSelected(ReviewData item);

        void onExpertiseMoreClicked();
    }

    private ExpertClickListener listener;

    public ExpertiseView(Context context) {
        this(context, null);
    }

    public ExpertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void bindViewModel(ExpertiseView view, ExpertClickListener listener) {
        // Can be called before or after bindItems, since the rows read the listener only on click.
        view.listener = listener;
    }

    public static void bindItems(final ExpertiseView view, List<ReviewData> items) {
        // Rows are rebuilt from scratch on every bind; null items leave the view empty, with no
        // see-more row.
        view.removeAllViews();
        if (items == null) {
            return;
        }
        for (final ReviewData item : items) {
            // Name on the first line and stats on the second; a null name shows as "null" through
            // string concatenation.
            view.addRow(item.getSubzoneName() + "\n" + item.getStatsString(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view.listener != null) {
                        view.listener.onExpertiseSelected(item);
                    }
                }
            });
        }
        // An empty list still gets this row, which is then the only one.
        view.addRow(ResourceUtils.getString(R.string.expertise_see_more), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.listener != null) {
                    view.listener.onExpertiseMoreClicked();
                }
            }
        });
    }

    private void addRow(String text, OnClickListener clickListener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        // Padding is in raw pixels, 16 above and 16 below, not scaled by density.
        row.setPadding(0, 16, 0, 16);
        row.setOnClickListener(clickListener);
        addView(row);
    }
}
