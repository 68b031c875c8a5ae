/*
 * Shows one booking and what can be done with it next. BookingSummaryViewModel (booking) holds the
 * booking and runs the fetches, and reports back through the ListListener methods here. Each time
 * data arrives, BookSummaryViewModel (viewModel) redraws the bound layout and the actions list is
 * rebuilt. A cancel goes through the reasons popup (its result comes back to onActivityResult) or
 * straight to cancelBooking. A change is picked up the same way, through onActivityResult. The
 * activity's result is set to RESULT_OK once the booking has been cancelled or changed.
 */
package com.zomato.android.book.nitro.summary.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zomato.android.book.R;
import com.zomato.android.book.activities.ZBaseBackActivity;
import com.zomato.android.book.databinding.BookSummaryBinding;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.CancelBookingResponse;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.android.book.nitro.summary.list.SummaryItem;
import com.zomato.android.book.nitro.summary.list.SummaryListAdapter;
import com.zomato.android.book.nitro.summary.presenter.BookingSummaryViewModel;
import com.zomato.android.book.nitro.summary.viewmodel.BookSummaryHeaderViewModel;
import com.zomato.android.book.nitro.summary.viewmodel.BookSummaryViewModel;
import com.zomato.android.book.util.BookingNavigator;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.util.call.CallDialer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The booking summary: a booking just made (extras source "AddBooking" and the response) or one
 * fetched by its order id and booking source (from the history, a deep link or a notification).
 * It shows the booking and keeps its status fresh (BookingSummaryViewModel), and offers what can be
 * done with it: change it (check availability in modify mode), cancel it with a reason (the reasons
 * popup, then the cancel call), call the restaurant, share it. A change or cancellation is reported
 * to the caller as RESULT_OK.
 */
public class NitroBookingSummaryActivity extends ZBaseBackActivity implements BaseListViewModel.ListListener {

    /**
     * Action ids travel inside SummaryItem and come back through the adapter's click to onAction;
     * they only need to be distinct.
     */
    private static final int ACTION_MODIFY = 1;
    private static final int ACTION_CANCEL = 2;
    private static final int ACTION_CALL = 3;

    /**
     * Both are set in onCreate before provideData starts any fetch.
     */
    private BookingSummaryViewModel booking;
    private BookSummaryViewModel viewModel;
    private ListView actionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookSummaryBinding binding = DataBindingUtil.setContentView(this, R.layout.book_summary);
        setUpNewActionBar("", true, 0);
        actionsList = (ListView) findViewById(R.id.book_summary_actions);

        // Passing this as ListListener routes fetch progress back to the four on* callbacks below.
        booking = new BookingSummaryViewModel(getIntent().getExtras(), this);
        // The listeners, in order, are share, retry from the empty state (a fresh fetch) and a tap
        // on the address card's phone.
        viewModel = new BookSummaryViewModel(booking, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookingUtils.shareBooking(NitroBookingSummaryActivity.this, booking.getSocialShareText(), booking.getShareDetailsText());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                booking.fetchBookingDetails();
            }
        }, new BookSummaryHeaderViewModel.CallListener() {
            @Override
            public void onCallRestaurant() {
                callRestaurant();
            }
        });
        binding.setViewModel(viewModel);
        // Called last so that any callback it fires finds viewModel and the binding already set.
        booking.provideData();
    }

    @Override
    public void onDataFetchStarted() {
        // setLoading(true) also clears an earlier failed state.
        viewModel.setLoading(true);
    }

    @Override
    public void onDataFetchedFromNetwork() {
        // The actions are rebuilt on every arrival, so they follow the latest modifiable,
        // cancellable and phone values.
        viewModel.refresh();
        showActions();
    }

    @Override
    public void onDataFetchedFromCache() {
        onDataFetchedFromNetwork();
    }

    @Override
    public void onDataFetchFailed() {
        // setFailed shows the empty state only when no booking details are held, so a failed
        // refetch keeps the last booking on screen.
        viewModel.setFailed();
    }

    /**
     * The actions the booking allows now: change and cancel while the server says so, and a call
     * when the restaurant has a phone.
     */
    private void showActions() {
        // For example, with details present, the booking modifiable but not cancellable, and a
        // restaurant with a phone, the list holds two rows: modify, then call.
        final ArrayList<SummaryItem> items = new ArrayList<>();
        // Modify also needs the restaurant, because openModifyBooking is handed it.
        if (booking.getBookingDetails() != null && booking.isModifiable() && booking.getRestaurant() != null) {
            items.add(new SummaryItem(ResourceUtils.getString(R.string.modify_booking), ACTION_MODIFY));
        }
        if (booking.getBookingDetails() != null && booking.isCancellable()) {
            items.add(new SummaryItem(ResourceUtils.getString(R.string.book_cancel_booking), ACTION_CANCEL));
        }
        if (booking.getRestaurant() != null && !TextUtils.isEmpty(booking.getRestaurantPhone())) {
            items.add(new SummaryItem(ResourceUtils.getString(R.string.book_call_restaurant), ACTION_CALL));
        }
        SummaryListAdapter adapter = new SummaryListAdapter(this, 0, items);
        adapter.setClickListener(new SummaryListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int id) {
                onAction(id);
            }
        });
        actionsList.setAdapter(adapter);
        // With no rows, the whole list is hidden.
        actionsList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onAction(int id) {
        // The modify and cancel rows exist only when details were non-null at showActions, so only
        // those cases dereference details; call does not use it.
        BookingDetails details = booking.getBookingDetails();
        switch (id) {
            case ACTION_MODIFY:
                BookingNavigator.openModifyBooking(this, booking.getRestaurant(), details);
                break;
            case ACTION_CANCEL:
                // When the reasons ask for a popup, the chosen reasons return later with request
                // code 44. Otherwise the cancel goes out at once with empty reason ids and text.
                if (details.getCancellationReasons() != null && details.getCancellationReasons().shouldShowPopup()) {
                    BookingNavigator.showCancelPopup(this, booking.getOrderId(), isMedio(), details.getCancellationReasons());
                } else {
                    cancelBooking("", "");
                }
                break;
            case ACTION_CALL:
                callRestaurant();
                break;
        }
    }

    private boolean isMedio() {
        // When the restaurant is not loaded this is false, and it is sent as is_medio "0".
        return booking.getRestaurant() != null && booking.getRestaurant().isMedioSupport();
    }

    private void callRestaurant() {
        // Both the action row and the address card's phone end here; without a restaurant nothing
        // happens.
        if (booking.getRestaurant() != null) {
            new CallDialer(this, booking.getRestaurantPhone(), booking.getRestaurantId()).callWithCallback(null);
        }
    }

    /**
     * Cancels the booking with the reasons picked (ids, comma-separated) and the diner's words. The
     * summary then shows the booking as cancelled, or the server's message when it refuses.
     */
    private void cancelBooking(String reasonIds, String reasonText) {
        // The locale parameters are copied into a new map, so the puts below leave the shared map
        // untouched.
        Map<String, String> fields = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        fields.put("order_id", booking.getOrderId());
        fields.put("reason_id", reasonIds);
        fields.put("reason", reasonText);
        fields.put("is_medio", isMedio() ? "1" : "0");
        // The failure paths below end the loading through refresh, which clears it and redraws the
        // booking unchanged.
        viewModel.setLoading(true);
        RetrofitProvider.createService(BookingAPIService.class).cancelBooking(fields)
                .enqueue(new LoggingCallback<CancelBookingResponse>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<CancelBookingResponse> call, @NonNull Response<CancelBookingResponse> response) {
                        CancelBookingResponse body = response.body();
                        // A cancel counts only when all three hold. The caller then gets
                        // RESULT_OK, and the returned details replace the held ones.
                        if (body != null && "success".equals(body.getStatus()) && body.getBookingDetails() != null) {
                            setResult(RESULT_OK);
                            booking.setBookingDetails(body.getBookingDetails());
                        } else {
                            viewModel.refresh();
                        }
                        // The server's message is shown after either outcome, as long as it is
                        // non-empty.
                        if (body != null && !TextUtils.isEmpty(body.getMessage())) {
                            Toast.makeText(NitroBookingSummaryActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<CancelBookingResponse> call, @NonNull Throwable t) {
                        // A network failure redraws the unchanged booking and shows a generic
                        // retry message.
                        viewModel.refresh();
                        Toast.makeText(NitroBookingSummaryActivity.this, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a dismissed reasons popup.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 44 carries the picked reason ids and text. Code 3456 marks the booking as changed
        // and fetches it again.
        if (requestCode == 44 && data != null) {
            cancelBooking(data.getStringExtra("reason_id"), data.getStringExtra("reason_text"));
        } else if (requestCode == 3456) {
            setResult(RESULT_OK);
            booking.fetchBookingDetails();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super so the booking's work stops while the activity is still intact.
        booking.release();
        super.onDestroy();
    }
}
