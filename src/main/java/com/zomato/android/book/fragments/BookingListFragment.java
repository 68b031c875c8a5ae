/*
 * Shows table bookings in a RecyclerView, or an empty-state view when there are none, and keeps
 * their statuses current by polling. The host passes in pages through updateBookings, which
 * appends to one shared bookings list and calls refreshList. refreshList creates the adapter once,
 * adds paging for the PREVIOUS type, and calls schedulePolling. That method queues one Timer task
 * that sends the ids still marked for polling to pollStatus. pollStatus updates the matching
 * bookings in place and calls refreshList again, so each successful poll queues the next one.
 */
package com.zomato.android.book.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.android.book.R;
import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.adapter.BookingHistoryAdapter;
import com.zomato.android.book.tasks.BookingStatusFetcher;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistory;
import com.zomato.android.book.verification.BaseVerificationFragment;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.util.EmptyStateIcons;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BookingListFragment extends BaseVerificationFragment {

    private LinearLayoutManager layoutManager;
    private RecyclerView bookingsList;
    private NoContentView emptyView;
    /**
     * Shared by the adapter, the scroll listener and the poll task; a trailing null marks the
     * loading row added while the next page is fetched.
     */
    private ArrayList<BookingDetails> bookings;
    private BookingHistoryAdapter adapter;
    /**
     * This and totalItemCount are refreshed on every scroll of the PREVIOUS list and feed the
     * paging check.
     */
    private int lastVisiblePosition;
    private int totalItemCount;
    /**
     * Last value passed to updateBookings; when false, scrolling near the end adds no loading row
     * and requests no page.
     */
    private boolean hasMore;
    /**
     * Seconds between polls; multiplied by 1000 for the Timer delay, so 5 gives a 5000 ms wait.
     */
    private int pollingInterval;
    private TimerTask pollTask;
    private Timer pollTimer;
    /**
     * A positive value keeps polling going, and zero or less makes schedulePolling cancel the
     * timer; set by updateBookings and by each poll response.
     */
    private int continuePolling;

    /**
     * Replaced by the "type" argument in onCreateView; PREVIOUS turns on paging, and UPCOMING
     * picks the empty-state message.
     */
    BookingType type = BookingType.UPCOMING;

    private Activity activity = null;

    /**
     * How many rows from the end of the list the user can be when the next page is requested.
     */
    private int prefetchThreshold =3;
    /**
     * Set when a page request starts and cleared by refreshList once data is shown, so further
     * scrolling cannot request the same page twice.
     */
    private boolean loadingMore = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for resources and for building the adapter; the cast requires the host context to
        // be an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookings, container, false);
        bookingsList = (RecyclerView)view.findViewById(R.id.rv_bookings);
        layoutManager = new LinearLayoutManager(activity);
        bookingsList.setLayoutManager(layoutManager);
        Bundle args = getArguments();
        if(args != null){
            if(args.get("type") != null){
                type = (BookingType) (args.get("type"));
            }
        }
        // Runs after the type is read, because the message depends on it; refreshList then shows
        // any bookings already held, or else the empty view.
        setupEmptyView(view);
        refreshList();
        return view;
    }

    private void setupEmptyView(View view) {
        emptyView = (NoContentView) view.findViewById(R.id.no_content);
        emptyView.setImageDrawable(EmptyStateIcons.NO_TABLE_FINDER_RESULT);
        if(type == BookingType.UPCOMING) {
            emptyView.setMessage(activity.getResources().getString(R.string.no_upcoming_bookings));
        } else {
            emptyView.setMessage(activity.getResources().getString(R.string.no_bookings_yet));
        }
    }


    /**
     * Takes one page of bookings from the host. Paging and polling settings are stored before the
     * empty check, so they still apply to later scrolls and polls when the page is empty and the
     * list is left alone. A non-empty page either starts the list as a copy or is appended to it
     * after the trailing loading row is dropped.
     */
    public void updateBookings(ArrayList<BookingDetails> bookings, boolean hasMore, int pollingFrequency, int continuePolling)
    {
        this.hasMore=hasMore;
        this.pollingInterval = pollingFrequency;
        this.continuePolling = continuePolling;
        if(bookings == null || bookings.isEmpty()){
            return;
        }
        if(this.bookings==null){
            this.bookings = new ArrayList<>(bookings);
        } else { //remove the progress bar
            if(this.bookings.get(this.bookings.size() - 1) ==null){
                this.bookings.remove(this.bookings.size() - 1);
                if(adapter != null) {
                    adapter.notifyItemRemoved(this.bookings.size() - 1);
                }
            }
            //add the new bookings
            this.bookings.addAll(bookings);
        }
        refreshList();
    }

    /**
     * Shows the list when bookings are held and the empty view otherwise. The first call with data
     * creates the adapter and, for PREVIOUS, the paging listener; later calls only notify the
     * adapter. Every call with data clears loadingMore and schedules the next poll. Exceptions are
     * logged, not thrown.
     */
    private void refreshList()
    {//CHECKSTYLE:OFF
        try {
            if (bookings != null && !bookings.isEmpty()) {
                bookingsList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                if (adapter ==null) {
                    adapter = new BookingHistoryAdapter(activity, bookings);
                    bookingsList.setAdapter(adapter);
                    if(type == BookingType.PREVIOUS){ //implement pagination
                        bookingsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                // Paging check, e.g. 20 items with the last visible at position
                                // 17: 20 <= 17 + 3, so a page is requested.
                                totalItemCount = layoutManager.getItemCount();
                                lastVisiblePosition  = layoutManager.findLastVisibleItemPosition();
                                //adding this check makes sure load more is not called again while it is in progress

                                if (!loadingMore && totalItemCount <=
                                        (lastVisiblePosition + prefetchThreshold)
                                        ) {

                                    if(!hasMore){
                                        return;
                                    }
                                    // The null row is added before asking the host, so the adapter
                                    // shows a loading row; updateBookings removes it when the next
                                    // page arrives.
                                    bookings.add(null);
                                    adapter.notifyItemInserted(bookings.size() - 1);

                                    // The next page is requested only when the host is a
                                    // BookingHistoryActivity.
                                    if(activity instanceof BookingHistoryActivity) {
                                        ((BookingHistoryActivity)activity).loadBookings();
                                    }
                                    loadingMore=true;
                                }
                            }
                        });
                    }
                }
                else {
                    adapter.notifyDataSetChanged();
                }
                //continue polling generally in case of all bookings
                loadingMore = false;

                schedulePolling();
            }
            else {
                bookingsList.setVisibility(View.GONE);
                bookingsList.removeAllViews();
                emptyView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            CrashlyticsLogger.logException(e);
        }//CHECKSTYLE:ON
    }

    /**
     * Queues one poll after pollingInterval seconds when continuePolling is positive, and
     * otherwise cancels and drops the timer. Each call queues a single task, so polling continues
     * only while refreshList keeps calling this method.
     */
    private void schedulePolling() {
        if(continuePolling > 0) {
            pollTask = new TimerTask() {
                @Override
                public void run() {
                    //populate all order ids to be polled from the bookings array, then call booking status
                    String idsToPoll = "";
                    // Builds a comma-separated list from the bookings still marked for polling and
                    // skips the null loading row; ids 12 and 15 give "12,15,", and the cut below
                    // sends "12,15".
                    for (BookingDetails booking : bookings) {
                        if (booking != null && booking.getContinuePolling() == 1) {
                            idsToPoll += booking.getOrderId() + ",";
                        }
                    }
                    // No request is sent when no booking needs polling.
                    if(!idsToPoll.isEmpty()) {
                        String finalOptions = idsToPoll.substring(0, idsToPoll.length() - 1);
                        pollStatus(finalOptions);
                    }
                }
            };
            if (pollTimer == null)
                pollTimer = new Timer();

            pollTimer.schedule(pollTask, pollingInterval * 1000);
        } else {
            if(pollTimer!=null) {
                pollTimer.cancel();
                pollTimer.purge();
                pollTimer=null;
            }
            if(pollTask!=null) {
                pollTask = null;
            }
        }
    }

    /**
     * Sends the ids to BookingStatusFetcher and merges its reply into the bookings already shown,
     * changing only status and flag fields.
     */
    private void pollStatus(String idsToPoll) {
        //make api call to poll bookings, update adapter, set polling flag according to response
        BookingStatusFetcher fetcher = new BookingStatusFetcher() {
            @Override
            protected void onStatusFetched(BookingHistory response) {
                // A null or empty reply changes nothing and schedules no further poll from this
                // response.
                if (response!=null){
                    if(response.getBookings()!=null && !response.getBookings().isEmpty()){
                        //only update the status attributes of the bookings
                        for (BookingDetails newBooking : response.getBookings()){
                                for (BookingDetails booking : bookings){
                                if(booking != null && booking.getOrderId().equals(newBooking.getOrderId())){
                                    //copy the polled status attributes
                                    booking.setStatus(newBooking.getStatus());
                                    booking.setStatusColor(newBooking.getStatusColor());
                                    booking.setStatusDescription(newBooking.getStatusDescription());
                                    booking.setContinuePolling(newBooking.getContinuePolling());
                                    booking.setPollingFrequency(newBooking.getPollingFrequency());
                                    booking.setModifiable(newBooking.getModifiable());
                                    booking.setModifiedFlag(newBooking.getModifiedFlag());
                                    booking.setPastBookingFlag(newBooking.getPastBookingFlag());
                                    booking.setCancellable(newBooking.getCancellable());
                                    break; //each polled booking updates only the first existing booking with the same order id
                                }
                            }
                        }

                        //update the polling attributes from the response
                        pollingInterval = response.getPollingFrequency();
                        continuePolling = response.getContinuePolling();

                        // Redraws the updated statuses and, through schedulePolling, queues the
                        // next poll with the new interval, or stops polling when continuePolling
                        // is zero or less.
                        refreshList();
                    }

                }
            }
        };
        fetcher.fetchStatus(idsToPoll);
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no queued poll runs after the fragment is destroyed.
        super.onDestroy();
        if(pollTimer!=null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer=null;
        }
        if(pollTask!=null) {
            pollTask=null;
        }
    }

    @Override
    public void handleBackPress() {
        //DO NOTHING
    }

    /**
     * Chooses which bookings the fragment shows; passed in as the "type" argument.
     */
    public static enum BookingType{UPCOMING, PREVIOUS};
}
