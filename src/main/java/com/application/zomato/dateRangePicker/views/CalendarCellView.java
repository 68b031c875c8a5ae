/*
 * Draws one day cell from a set of state fields. Every setter stores its value and calls
 * applyState, which recomputes the background, the text colour and the weight of the day's text
 * view from all fields at once. The text view is created lazily or supplied through
 * setDayOfMonthTextView. Until it exists applyState does nothing, so state set earlier takes
 * effect as soon as the view arrives. CalendarGridView creates the cells and pushes text colour,
 * typeface and backgrounds down to them.
 */
package com.application.zomato.dateRangePicker.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.application.zomato.dateRangePicker.model.RangeState;

/**
 * One day of a month grid. Its look follows its state: the first and last day of the selected
 * range (or a day selected alone) are filled, the days in between lightly tinted; days that can't
 * be picked are greyed, days of other months show no number.
 */
public class CalendarCellView extends FrameLayout {
    /**
     * The first is the fill of a filled cell and the text colour of a highlighted one. The next is
     * the tint of a middle day, then the usual and the greyed text colours.
     */
    static final int COLOR_SELECTED = Color.parseColor("#CB202D");
    static final int COLOR_IN_RANGE = Color.parseColor("#FBE3E5");
    static final int COLOR_TEXT = Color.parseColor("#2D2D2D");
    static final int COLOR_DISABLED = Color.parseColor("#B5B5B5");

    /**
     * Null until getDayOfMonthTextView creates one or a caller sets one; applyState checks for it
     * before touching it.
     */
    private TextView dayOfMonthTextView;
    private boolean selectable;
    private boolean currentMonth;
    private boolean today;
    private boolean highlighted;
    private boolean rangeUnavailable;
    private boolean deactivated;
    private RangeState rangeState = RangeState.NONE;
    private int dayTextColor = COLOR_TEXT;
    private Typeface typeface;

    public CalendarCellView(Context context) {
        this(context, null);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text view showing the day's number; a plain centred one unless a DayViewAdapter made it. */
    public TextView getDayOfMonthTextView() {
        if (dayOfMonthTextView == null) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setDayOfMonthTextView(textView);
        }
        return dayOfMonthTextView;
    }

    public void setDayOfMonthTextView(TextView textView) {
        this.dayOfMonthTextView = textView;
        applyState();
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        applyState();
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
        applyState();
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setToday(boolean today) {
        this.today = today;
        applyState();
    }

    public boolean isToday() {
        return today;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        applyState();
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setRangeUnavailable(boolean rangeUnavailable) {
        this.rangeUnavailable = rangeUnavailable;
        applyState();
    }

    public boolean isRangeUnavailable() {
        return rangeUnavailable;
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
        applyState();
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    public void setRangeState(RangeState rangeState) {
        // Null is stored as NONE, so applyState always sees one of the four states.
        this.rangeState = rangeState == null ? RangeState.NONE : rangeState;
        applyState();
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    @Override
    public void setSelected(boolean selected) {
        // The selected flag lives in View, so applyState can only read it through isSelected after
        // super has stored it.
        super.setSelected(selected);
        applyState();
    }

    void setDayTextColor(int color) {
        this.dayTextColor = color;
        applyState();
    }

    void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Goes through the getter, which may create the text view here, so the typeface is never
        // set on a null view.
        getDayOfMonthTextView().setTypeface(typeface);
        applyState();
    }

    private void applyState() {
        if (dayOfMonthTextView == null) {
            return;
        }
        // Only a selected MIDDLE day is tinted. A selected FIRST, LAST or NONE day is filled, so a
        // start with no end or a one-day range also shows filled. Unselected days get a
        // transparent background.
        boolean inRange = isSelected() && rangeState == RangeState.MIDDLE;
        boolean filled = isSelected() && !inRange;
        setBackgroundColor(filled ? COLOR_SELECTED : inRange ? COLOR_IN_RANGE : Color.TRANSPARENT);
        int textColor;
        if (filled) {
            textColor = Color.WHITE;
        } else if (!selectable || deactivated || rangeUnavailable) {
            textColor = COLOR_DISABLED;
        } else {
            textColor = highlighted ? COLOR_SELECTED : dayTextColor;
        }
        dayOfMonthTextView.setTextColor(textColor);
        // Today is bold and every other day normal, on top of the typeface last set.
        dayOfMonthTextView.setTypeface(typeface, today ? Typeface.BOLD : Typeface.NORMAL);
    }
}
