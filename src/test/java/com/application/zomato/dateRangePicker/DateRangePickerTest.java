/*
 * Drives DateRangePickerView and DateRangePickerDialog directly inside a bare FragmentActivity.
 * The helpers day and daysAhead build dates; cell scrolls the picker to a date's month, lays it
 * out and finds that day's cell by its CalendarDay tag. Taps go through JobTestSupport.touch, and
 * results are read back from getSelectedDates, from each cell's RangeState and from the changes
 * recorded by a listener. The dialog tests add a Host fragment first and show the dialog in that
 * fragment's child manager; the range changes then arrive at Host, whose recorded pairs the tests
 * inspect after idling the main looper.
 */
package com.application.zomato.dateRangePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.dateRangePicker.model.CalendarDay;
import com.application.zomato.dateRangePicker.model.RangeState;
import com.application.zomato.dateRangePicker.view.DateRangeListener;
import com.application.zomato.dateRangePicker.views.CalendarCellView;
import com.application.zomato.dateRangePicker.views.DateRangePickerView;
import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.resources.ResourceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The date range rules of the events list's date picker: how taps make a range, which days
 * can be picked, and how the sheet hands a picked or cleared range to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DateRangePickerTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Picked ranges as the listener saw them, each a [start, end] pair. */
    public static class Host extends Fragment implements DateRangeListener {
        /**
         * Each entry is a [start, end] pair; either may be null, as when a range is cleared.
         */
        final List<Date[]> changes = new ArrayList<>();

        @Override
        public void onRangeChanged(Date startDate, Date endDate) {
            changes.add(new Date[]{startDate, endDate});
        }

        @Override
        public void onRangeSelected(Date startDate, Date endDate) {
        }
    }

    @Before
    public void setUp() {
        // What the app's start does for the resources every screen reads.
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns midnight of the given day in the month monthsAhead from now; the time fields are
     * zeroed so that assertEquals against the picker's selected dates matches to the millisecond.
     */
    private static Date day(int monthsAhead, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Steps to the 1st before adding months, so the month step starts from a day every month
        // has; the wanted day is set only afterwards.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, monthsAhead);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return cal.getTime();
    }

    /**
     * Keeps the current time of day, unlike day; its results are used only through cell lookups,
     * which compare by calendar date, and through counts.
     */
    private static Date daysAhead(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, days);
        return cal.getTime();
    }

    /** The cell showing date in its own month, after scrolling its month into view. */
    private static CalendarCellView cell(DateRangePickerView picker, Date date) {
        // The scroll position is the number of months from now to the target: a target in month 0
        // of next year with now in month 10 gives 12 + 0 - 10 = 2.
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        picker.scrollToPosition((target.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12
                + target.get(Calendar.MONTH) - now.get(Calendar.MONTH));
        // laid out as the screen lays it out
        picker.getRootView().requestLayout();
        // Running the main looper lets the requested layout pass happen, so the scrolled month's
        // cells exist before the search.
        shadowOf(Looper.getMainLooper()).idle();
        CalendarCellView found = find(picker, date);
        assertNotNull("no cell for " + date, found);
        return found;
    }

    /**
     * Depth-first search for the cell tagged with this date; a cell is treated as a leaf and
     * returns itself or null without looking at its children.
     */
    private static CalendarCellView find(View view, Date date) {
        if (view instanceof CalendarCellView && view.getTag() instanceof CalendarDay) {
            CalendarDay day = (CalendarDay) view.getTag();
            // Only a day flagged as belonging to the current month is accepted, so a date that
            // also shows in a neighbouring month's grid resolves to its own month's cell.
            return day.isCurrentMonth() && DateRangePickerView.isSameDate(day.getDate(), date) ? (CalendarCellView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView found = find(((ViewGroup) view).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RangeState stateOf(DateRangePickerView picker, Date date) {
        CalendarCellView cell = cell(picker, date);
        // Null means not selected, which differs from RangeState.NONE: a one-day range is selected
        // and reports NONE.
        return cell.isSelected() ? cell.getRangeState() : null;
    }

    @Test
    public void tapsMakeARangeAndOnlyDaysInsideTheBoundsCanBePicked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DateRangePickerView picker = new DateRangePickerView(activity, null);
        activity.setContentView(picker);
        // Bounds run from the 10th to the 25th of next month, so the 9th and 26th, tapped below,
        // fall one day outside each end.
        picker.init(day(1, 10), day(1, 25));
        final List<Date[]> picks = new ArrayList<>();
        // The listener is given as a lambda; picks records every reported change in order.
        picker.setDateRangeListener((start, end) -> picks.add(new Date[]{start, end}));

        // Days before the first or after the last day of the bounds can't be picked.
        JobTestSupport.touch(cell(picker, day(1, 9)));
        JobTestSupport.touch(cell(picker, day(1, 26)));
        assertTrue(picks.isEmpty());

        // The first tap picks the start; a later day the end, with the days between in the range.
        JobTestSupport.touch(cell(picker, day(1, 12)));
        assertEquals(Arrays.asList(day(1, 12)), picker.getSelectedDates());
        // The first change reports the start alone, with a null end.
        assertNull(picks.get(0)[1]);
        JobTestSupport.touch(cell(picker, day(1, 15)));
        assertEquals(Arrays.asList(day(1, 12), day(1, 15)), picker.getSelectedDates());
        // Index 1 is the second callback, the one the end tap caused.
        assertEquals(day(1, 15), picks.get(1)[1]);
        assertEquals(RangeState.FIRST, stateOf(picker, day(1, 12)));
        assertEquals(RangeState.MIDDLE, stateOf(picker, day(1, 13)));
        assertEquals(RangeState.LAST, stateOf(picker, day(1, 15)));
        // The 16th lies past the end, so it is not selected and stateOf gives null.
        assertNull(stateOf(picker, day(1, 16)));

        // Any tap once both are picked starts a new range.
        JobTestSupport.touch(cell(picker, day(1, 20)));
        assertEquals(Arrays.asList(day(1, 20)), picker.getSelectedDates());
        // The 13th belonged to the old range and is now unselected.
        assertNull(stateOf(picker, day(1, 13)));

        // A day before the start moves the start; the start itself makes a one-day range.
        JobTestSupport.touch(cell(picker, day(1, 18)));
        assertEquals(Arrays.asList(day(1, 18)), picker.getSelectedDates());
        JobTestSupport.touch(cell(picker, day(1, 18)));
        assertEquals(Arrays.asList(day(1, 18), day(1, 18)), picker.getSelectedDates());
        assertEquals(RangeState.NONE, stateOf(picker, day(1, 18)));
    }

    @Test
    public void theSheetHandsAPickedRangeToTheListAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        Date start = day(2, 3);
        // A list holding the start and a null end opens the sheet with only a start already
        // picked.
        DateRangePickerDialog dialog = DateRangePickerDialog.newInstance(Arrays.asList(start, null));
        dialog.show(host.getChildFragmentManager(), "picker");
        // Executing pending transactions and idling the looper makes the dialog's view exist
        // before findViewById below.
        host.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        DateRangePickerView picker = dialog.getView().findViewById(R.id.date_range_picker);
        assertEquals(Arrays.asList(start), picker.getSelectedDates());
        TextView startLabel = dialog.getView().findViewById(R.id.start_date_label);
        // The label uses the "d MMM" pattern in the default locale, so the expected text is
        // formatted the same way rather than written out.
        assertEquals(new java.text.SimpleDateFormat("d MMM").format(start), startLabel.getText().toString());

        JobTestSupport.touch(cell(picker, day(2, 6)));
        TextView endLabel = dialog.getView().findViewById(R.id.end_date_label);
        assertEquals(new java.text.SimpleDateFormat("d MMM").format(day(2, 6)), endLabel.getText().toString());
        // The list hears of the range only a moment after the last tap.
        assertTrue(host.changes.isEmpty());
        // 400 ms of looper time passes the delay after which the change is handed on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals(1, host.changes.size());
        assertEquals(start, host.changes.get(0)[0]);
        assertEquals(day(2, 6), host.changes.get(0)[1]);
        // Delivering the range also dismisses the sheet, so it is no longer added to the host.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void clearingTheSheetTakesTheListBackToNoRange() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // Preset with a full range from tomorrow to three days ahead, so two dates are selected on
        // opening.
        DateRangePickerDialog dialog = DateRangePickerDialog.newInstance(Arrays.asList(daysAhead(1), daysAhead(3)));
        dialog.show(host.getChildFragmentManager(), "picker");
        host.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        DateRangePickerView picker = dialog.getView().findViewById(R.id.date_range_picker);
        assertEquals(2, picker.getSelectedDates().size());

        // Clear shows once a whole range is picked.
        View clear = dialog.getView().findViewById(R.id.clear_dates);
        // With both ends set, this tap starts a new range with only a start, so Clear is hidden.
        JobTestSupport.touch(cell(picker, daysAhead(2)));
        assertEquals(View.GONE, clear.getVisibility());
        // Picking a later end completes the range and shows Clear.
        JobTestSupport.touch(cell(picker, daysAhead(4)));
        assertEquals(View.VISIBLE, clear.getVisibility());

        JobTestSupport.touch(clear);
        assertTrue(picker.getSelectedDates().isEmpty());
        // The last recorded change is the clear, reported as a null start and a null end.
        Date[] last = host.changes.get(host.changes.size() - 1);
        assertNull(last[0]);
        assertNull(last[1]);
    }
}
