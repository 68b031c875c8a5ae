/*
 * Supplies a two-tab pager of booking lists, upcoming and previous. Each tab is a
 * BookingListFragment that learns its tab from a "type" argument. The constructor builds both
 * fragments, then swaps in any the fragment manager has restored, so the fragments held here are
 * the ones on screen. updateBookings splits one booking history between the two tabs and pushes
 * each part to its fragment. Page titles come from the same two-entry tab list that getTabItem
 * serves.
 */
package com.zomato.android.book.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.zomato.android.book.R;
import com.zomato.android.book.fragments.BookingListFragment;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistory;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Tabs.customtablayout.TabItem;
import com.zomato.ui.android.Tabs.TabsDataSource;

import java.util.ArrayList;
import java.util.List;

public class BookingPagerAdapter extends FragmentPagerAdapter implements TabsDataSource {

    private ArrayList<BookingListFragment> fragments;
    /**
     * Both lists are sized by this count, and getItem indexes fragments by tab position: 0 is
     * upcoming and 1 is previous.
     */
    final int tabCount = 2;
    List<TabItem> tabs;

    public BookingPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager());
        fragments = new ArrayList<>(tabCount);
        tabs = new ArrayList<>(tabCount);

        BookingListFragment upcomingBookingFragment = new BookingListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", BookingListFragment.BookingType.UPCOMING);
        upcomingBookingFragment.setArguments(bundle);
        fragments.add(upcomingBookingFragment);

        BookingListFragment pastBookingFragment = new BookingListFragment();
        bundle = new Bundle();
        bundle.putSerializable("type", BookingListFragment.BookingType.PREVIOUS);
        pastBookingFragment.setArguments(bundle);
        fragments.add(pastBookingFragment);

        // After a recreation the pager shows the tabs' fragments that the fragment manager
        // restored, without asking getItem, so those are the ones that take the bookings.
        for (Fragment restored : fragmentActivity.getSupportFragmentManager().getFragments()) {
            if (restored instanceof BookingListFragment && restored.getArguments() != null) {
                // Any restored list whose type is not UPCOMING replaces slot 1.
                fragments.set(restored.getArguments().get("type") == BookingListFragment.BookingType.UPCOMING ? 0 : 1, (BookingListFragment) restored);
            }
        }

        tabs.add(new TabItem(ResourceUtils.getString(R.string.upcoming_booking_small)));
        tabs.add(new TabItem(ResourceUtils.getString(R.string.previous_booking_small)));
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    /**
     * This function is called to update bookings on upcoming and previous booking screen based
     * on status of bookings
     */
    public void updateBookings(final BookingHistory bookingHistory) {

        ArrayList<BookingDetails> upcomingBookings = new ArrayList<>();
        ArrayList<BookingDetails> previousBookings = new ArrayList<>();
        // A null or empty booking list still reaches both fragments, as empty lists.
        if (bookingHistory.getBookings() != null && !bookingHistory.getBookings().isEmpty()) {

            for (BookingDetails booking : bookingHistory.getBookings()) {

                // Example: a booking with past flag 0 but modified flag "2" goes to previous,
                // while one with past flag 0 and any other modified flag stays upcoming.
                if (booking.getPastBookingFlag() == 1 || booking.getModifiedFlag().equals("2")) {
                    previousBookings.add(booking);
                } else {
                    upcomingBookings.add(booking);
                }
            }
        }

        boolean hasMore = false;
        // The same hasMore value is given to both tabs.
        if (bookingHistory.getHasMore() == 1) hasMore = true;

        // Only the upcoming tab gets the polling frequency and continue flag; the previous tab
        // always gets zeros.
        fragments.get(0).updateBookings(upcomingBookings, hasMore, bookingHistory.getPollingFrequency(), bookingHistory.getContinuePolling());
        fragments.get(1).updateBookings(previousBookings, hasMore, 0, 0);
    }

    @Override
    public TabItem getTabItem(int position){
        return tabs.get(position);
    }
}
