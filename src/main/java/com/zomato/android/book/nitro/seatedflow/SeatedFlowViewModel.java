/*
 * Drives the seated page. The constructor builds the confirmation and an empty reasons list, then
 * starts fetchBooking at once. When this order is found, bindBooking fills the header, the
 * question and one clickable cell per not-visited reason. The question and the reasons are visible
 * only while a booking is held and pageState matches. The confirmation's second listener goes
 * straight to the done state with a rate action. Its first listener shows the reasons, and
 * clicking one posts it through rateBooking and moves to done on any server answer.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.BR;
import com.zomato.android.book.R;
import com.zomato.android.book.models.BookRatingReasons;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.models.UnratedBookingsResponse;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.android.book.nitro.seatedflow.network.SeatedApiService;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.response.StatusResponse;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.confirmation.ConfirmationViewModel;
import com.zomato.ui.android.nitro.itemlist.ItemListViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellClickViewModel;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.ui.android.nitro.viewmodel.ActionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The page a diner reaches once the restaurant seats them (seated_flow_page, SeatedFlowPageBinding).
 * It tells the server the diner is seated (bookings/seated, which answers with the diner's unrated
 * bookings) and asks whether they got their table. Yes leads to rating the visit; no to the reasons,
 * one of which is sent as the visit's feedback. Page states: 0 the question, 1 the reasons, 2 done.
 */
public class SeatedFlowViewModel extends BaseViewModel {

    /**
     * These three values are the only ones ever assigned to pageState, and the visibility getters
     * compare against them.
     */
    public static final int STATE_QUESTION = 0;
    public static final int STATE_REASONS = 1;
    public static final int STATE_DONE = 2;

    /**
     * Where the page sends the diner.
     */
    public interface SeatedFlowListener {
        void onRateVisit(int orderId, boolean isMedio);

        void onDetailsRequested(String orderId, String source);
    }

    private final int orderId;
    private final boolean medio;
    @Nullable
    private SeatedFlowListener listener;

    @Nullable
    private BookingDetails booking;
    /**
     * Starts at the question; only the confirmation clicks and the feedback answer move it on.
     */
    private int pageState = STATE_QUESTION;
    private boolean loading;
    private boolean noContentVisible;

    private final NitroPageHeaderViewModel pageHeaderViewModel = new NitroPageHeaderViewModel();
    private ConfirmationViewModel confirmationViewModel;
    private ItemListViewModel itemListViewModel;
    private final ActionViewModel actionViewModel = new ActionViewModel();

    public SeatedFlowViewModel(int orderId, boolean medio, @NonNull SeatedFlowListener listener) {
        this.orderId = orderId;
        this.medio = medio;
        this.listener = listener;
        // The first listener moves to the reasons and the second to onSeated. The title stays
        // empty until bindBooking sets it.
        confirmationViewModel = new ConfirmationViewModel("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPageState(STATE_REASONS);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSeated();
            }
        });
        itemListViewModel = new ItemListViewModel("", new ArrayList<NitroTableCellClickViewModel>());
        // The fetch starts last because its callback uses confirmationViewModel and
        // itemListViewModel through bindBooking, so both must already exist.
        fetchBooking();
    }

    /**
     * Tells the server the diner is seated and takes this booking from its answer.
     */
    public void fetchBooking() {
        setLoading(true);
        RetrofitProvider.createService(SeatedApiService.class)
                .getUnratedBookingResponse(orderId, medio ? 1 : 0, NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<UnratedBookingsResponse>() {
                    @Override
                    public void onResponseImpl(@NonNull retrofit2.Call<UnratedBookingsResponse> call,
                                               @NonNull retrofit2.Response<UnratedBookingsResponse> response) {
                        // Cleared on every answer, so a refresh that no longer finds the order
                        // drops the earlier booking and hides the question and reasons.
                        booking = null;
                        if (response.body() != null) {
                            for (BookingDetails details : response.body().getBookings()) {
                                // Compared as text: orderId 42 matches "42" only. If several
                                // bookings match, the last one wins.
                                if (String.valueOf(orderId).equals(details.getOrderId())) {
                                    booking = details;
                                }
                            }
                        }
                        if (booking != null) {
                            bindBooking(booking);
                        }
                        // onLoaded turns off loading and shows the no-content view whenever this
                        // order was not found.
                        onLoaded(booking != null);
                    }

                    @Override
                    public void onFailureImpl(@NonNull retrofit2.Call<UnratedBookingsResponse> call, @NonNull Throwable t) {
                        onLoaded(false);
                    }
                });
    }

    private void bindBooking(BookingDetails details) {
        // A missing restaurant gives an empty name in both the title and the question text.
        String restaurantName = details.getRestaurant() != null ? details.getRestaurant().getName() : "";
        pageHeaderViewModel.setPageTitle(restaurantName);
        pageHeaderViewModel.setPageSubtitle(BookingUtils.getBookingDateTimeText(details));
        confirmationViewModel.setTitle(ResourceUtils.getFormattedString(R.string.book_seated_question, restaurantName));

        ArrayList<NitroTableCellClickViewModel> items = new ArrayList<>();
        BookRatingReasons notVisited = null;
        if (details.getBookingReasons() != null) {
            for (BookRatingReasons reasons : details.getBookingReasons()) {
                // If several entries have rating 0, the last one is used.
                if (reasons != null && reasons.getRating() == 0) {
                    notVisited = reasons;
                }
            }
        }
        // With no not-visited entry, the list gets no cells and keeps its earlier title, which is
        // "" on the first fetch.
        if (notVisited != null && notVisited.getFeedbackReasons() != null) {
            for (final FeedbackReasons reason : notVisited.getFeedbackReasons()) {
                TableCellViewModel cell = new TableCellViewModel();
                cell.setTitleText(reason.getReasonDescription());
                items.add(new NitroTableCellClickViewModel(cell, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each cell captures its own reason, so a click sends that reason's id
                        // alone.
                        sendNotSeated(reason.getReasonId());
                    }
                }));
            }
            itemListViewModel.setTitle(notVisited.getQuestion());
        }
        // Called even when empty, so the cells from an earlier fetch are replaced, not added to.
        itemListViewModel.setItems(items);
    }

    /**
     * No network call is made here; the page only switches to done and offers the rate action.
     */
    private void onSeated() {
        actionViewModel.setTitleText(ResourceUtils.getString(R.string.book_enjoy_your_meal));
        actionViewModel.bindRightAction(ResourceUtils.getString(R.string.book_rate_your_experience), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener is null after onDestroy, so a late click does nothing.
                    listener.onRateVisit(orderId, medio);
                }
            }
        });
        actionViewModel.setVisible(true);
        setPageState(STATE_DONE);
    }

    /**
     * Sends the reason the diner did not get a table as the visit's feedback.
     */
    private void sendNotSeated(Integer reasonId) {
        Map<String, String> fields = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        fields.put("order_id", String.valueOf(orderId));
        // Rating 0 with visited 0 matches the not-visited entry that the reasons come from.
        fields.put("rating", "0");
        fields.put("visited", "0");
        fields.put("reason_ids", String.valueOf(reasonId));
        fields.put("is_medio", medio ? "1" : "0");
        setLoading(true);
        RetrofitProvider.createService(BookingAPIService.class).rateBooking(fields)
                .enqueue(new LoggingCallback<StatusResponse>() {
                    @Override
                    public void onResponseImpl(@NonNull retrofit2.Call<StatusResponse> call, @NonNull retrofit2.Response<StatusResponse> response) {
                        // Any server answer, whatever its status, reaches done. The body's message
                        // is shown if it has one, and the default feedback text otherwise.
                        setLoading(false);
                        StatusResponse body = response.body();
                        actionViewModel.setTitleText(body != null && !TextUtils.isEmpty(body.getMessage())
                                ? body.getMessage() : ResourceUtils.getString(R.string.book_feedback_sent));
                        actionViewModel.setVisible(true);
                        setPageState(STATE_DONE);
                    }

                    @Override
                    public void onFailureImpl(@NonNull retrofit2.Call<StatusResponse> call, @NonNull Throwable t) {
                        // pageState stays on the reasons and the no-content view shows. A refresh
                        // does not reset the state, so the reasons return once the booking
                        // reloads.
                        onLoaded(false);
                    }
                });
    }

    private void onLoaded(boolean success) {
        loading = false;
        noContentVisible = !success;
        // notifyChange refreshes every binding, because bindBooking may have changed the header,
        // the question, the list and the visibilities all at once.
        notifyChange();
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        // Only the fetchingData binding is refreshed; other values keep their last bound state.
        notifyPropertyChanged(BR.fetchingData);
    }

    private void setPageState(int pageState) {
        this.pageState = pageState;
        notifyPropertyChanged(BR.viewState);
    }

    public int getPageState() {
        return pageState;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNoContentVisible() {
        return noContentVisible;
    }

    public int getNoContentViewType() {
        // The value depends only on whether the network is connected at the moment of the call.
        return NetworkUtils.isNetworkConnectedGlobal() ? 1 : 0;
    }

    public View.OnClickListener getRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refetching leaves pageState as it is and repeats the seated call to the server.
                fetchBooking();
            }
        };
    }

    public String getImageUrl() {
        return booking != null && booking.getRestaurant() != null ? booking.getRestaurant().getThumbimage() : "";
    }

    public int getImageVisibility() {
        // TextUtils.isEmpty treats null as empty, so a missing thumbnail also hides the image.
        return TextUtils.isEmpty(getImageUrl()) ? View.GONE : View.VISIBLE;
    }

    public NitroPageHeaderViewModel getPageHeaderViewModel() {
        return pageHeaderViewModel;
    }

    public ConfirmationViewModel getConfirmationViewModel() {
        return confirmationViewModel;
    }

    public int getQaBinaryVisibility() {
        // Nothing shows before the booking is found, even though pageState starts at the question.
        return booking != null && pageState == STATE_QUESTION ? View.VISIBLE : View.GONE;
    }

    public ItemListViewModel getItemListViewModel() {
        return itemListViewModel;
    }

    public int getReasonVisibility() {
        return booking != null && pageState == STATE_REASONS ? View.VISIBLE : View.GONE;
    }

    public ActionViewModel getActionViewModel() {
        return actionViewModel;
    }

    public int getConfirmationVisibility() {
        return pageState == STATE_DONE ? View.VISIBLE : View.GONE;
    }

    public String getButtonText() {
        return ResourceUtils.getString(R.string.book_view_booking_details);
    }

    public View.OnClickListener getButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The source falls back to the is_medio flag when the booking is missing or
                    // has no source, the same rule RateBookingPresenter uses.
                    listener.onDetailsRequested(String.valueOf(orderId), booking != null && !TextUtils.isEmpty(booking.getBookingSource())
                            ? booking.getBookingSource() : (medio ? "MEDIO" : "MEZZO"));
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks still running keep updating fields after this, but navigation through the
        // listener stops.
        listener = null;
    }
}
