/*
 * Shows the user's bookings in a tabbed, swipeable pager and fetches them page by page through a
 * booking history task. The offset for each fetch is the running count of bookings already
 * received. onCreate wires up the views and starts the first load. loadBookings builds a listener
 * that adds each page to the count and hands it to a pager adapter, which is created on the first
 * non-null result; a null result or a stop shows an empty state instead. A result with request
 * code 100 and RESULT_OK resets the count, removes every fragment and reloads from offset zero.
 */
package com.zomato.android.book.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.adapter.BookingPagerAdapter;
import com.zomato.android.book.tasks.BookingHistoryTask;
import com.zomato.android.book.models.BookingHistory;
import com.zomato.android.book.util.BookingUrls;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.Tabs.NitroTabLayout;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewHolder;
import com.zomato.ui.android.snippets.network.events.UploadManagerObservable;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.utils.AppUtils;

public class BookingHistoryActivity extends ZBaseBackActivity {
    private NoSwipeViewPager viewPager;
    private NitroTabLayout tabLayout;
    private ZProgressView progressView;

    private BookingPagerAdapter historyAdapter;
    private BookingHistory bookingHistory;
    /**
     * Number of bookings received so far. It is used as the next fetch offset and also decides
     * whether the full-screen progress view is shown, which happens only while it is zero.
     */
    private int bookingCount = 0;

    /**
     * Reused across loads; its in-flight request is cancelled before the next fetch.
     */
    private BookingHistoryTask historyTask;
    private LifecycleListener historyCallback;

    /**
     * Restaurant filter passed to the task only when non-zero.
     */
    private int resId = 0;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_history);
        setUpNewActionBar("", true, 0);

        // Paired with deleteObserver in onDestroy, so the shared observable keeps no reference to
        // this activity after it is destroyed.
        UploadManagerObservable.getInstance().addObserver(observer);

        // A missing extra reads as 0, so resId stays 0 and no filter is applied.
        if(getIntent().getIntExtra("res_id", 0) != 0)
            resId = getIntent().getIntExtra("res_id", 0);

        progressView = (ZProgressView) findViewById(R.id.progress_view);

        NitroPageHeaderItem pageHeaderItem = new NitroPageHeaderItem(ResourceUtils.getString(R.string.book_table_bookings));
        PageHeaderViewHolder pageHeader = new PageHeaderViewHolder(findViewById(R.id.history_page_header));
        pageHeader.bindData(pageHeaderItem);

        tabLayout = (NitroTabLayout) findViewById(R.id.tabs);
        viewPager = (NoSwipeViewPager) findViewById(R.id.viewpager);
        viewPager.setSwipeable(true);

        loadBookings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UploadManagerObservable.getInstance().deleteObserver(observer);
    }

    /**
     * Fetches the next page starting at bookingCount. Only the first page, where the count is 0,
     * hides the tabs behind the progress view; later pages load while the pager stays visible.
     */
    public void loadBookings() {
        if (bookingCount == 0) {
            setProgressVisibility(View.VISIBLE);
        }

        // A new listener is built on each call and set on the task, replacing the one from the
        // previous load.
        historyCallback = new LifecycleListener() {
            @Override
            public void onStart() {
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onUpdate(Object object) {
                // A response can arrive after the activity has gone; views are not touched then.
                if (AppUtils.isActivityDead(BookingHistoryActivity.this)) {
                    return;
                }

                if (object != null) {
                    bookingHistory = (BookingHistory) object;
                    // Example: a first page of 10 bookings makes the count 10, so the next call
                    // fetches from offset 10. An empty or null list leaves the count unchanged.
                    if (bookingHistory.getBookings() != null && !bookingHistory.getBookings().isEmpty())
                        bookingCount += bookingHistory.getBookings().size();
                    // The adapter and tab binding are created only once; later pages just pass
                    // data through updateBookings. onActivityResult nulls the adapter to force a
                    // rebuild here.
                    if (historyAdapter == null) {
                        historyAdapter = new BookingPagerAdapter(BookingHistoryActivity.this);
                        viewPager.setAdapter(historyAdapter);
                        tabLayout.setViewPager(viewPager);
                    }
                    historyAdapter.updateBookings(bookingHistory);
                    setProgressVisibility(View.GONE);
                } else {
                    // A null result is treated like a stop: the progress view is hidden and the
                    // empty state is shown.
                    onStop();
                }
            }

            @Override
            public void onStop() {
                setProgressVisibility(View.GONE);
                showNoContent();
            }
        };

        // On repeat loads the existing task is reused after cancelling its pending request. It is
        // constructed only the first time.
        if (historyTask != null)
            historyTask.cancelRequest();
        else {
            try {
                historyTask = new BookingHistoryTask();
            } catch (Exception e) {
                // A construction failure is logged and the empty state is shown in place of the
                // list.
                CrashlyticsLogger.logException(e);
                showNoContent();
            }
        }

        BookingUrls.logEvent("bookTable", "fetching booking history... offset " + bookingCount);
        historyTask.setOffset(bookingCount);
        if(resId != 0)
            historyTask.setResId(resId);
        historyTask.setCallback(historyCallback);
        historyTask.fetch();
    }

    @SuppressWarnings("ConstantConditions")
    private void showNoContent() {
        final NoContentView noContentView = (NoContentView) findViewById(R.id.no_content);
        noContentView.setOnRefreshClickListener(new ClickHandler() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isNetworkConnected(BookingHistoryActivity.this)) {
                    loadBookings();
                    noContentView.setVisibility(View.GONE);
                }
            }
        });

        if (NetworkUtils.isNetworkConnected(this)) {
            noContentView.setNoContentViewType(1);
        } else {
            noContentView.setNoContentViewType(0);
        }
        noContentView.setVisibility(View.VISIBLE);
    }

    // VISIBLE shows the progress view; any other value shows the tabs and pager
    private void setProgressVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            progressView.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Restarts from scratch. Resetting the count brings back the progress view and offset 0.
        // The old page fragments are removed, and nulling the adapter makes the next result build
        // and bind a new one.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            bookingCount = 0;
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != null)
                    getSupportFragmentManager().beginTransaction().remove(f).commit();
            }
            historyAdapter = null;
            loadBookings();
        }
    }

    UploadManagerObservable.UploadObserver observer = new UploadManagerObservable.UploadObserver() {

        @Override
        public void onItemUpdated(int type, int provider, int parentId, Object item, int statusCode, boolean finished, String objectId) {
            // Only finished updates of type 9001 or 9002 trigger onBookingUpdated; all others are
            // ignored.
            if ((type == 9001 || type == 9002) && finished) {
                onBookingUpdated();
            }
        }

        @Override
        public void onItemMessage(int type, int provider, String objectId, Object item) {
        }
    };

    private void onBookingUpdated() {

    }
}
