package com.zomato.android.book.nitro.summary.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.BR;
import com.zomato.android.book.R;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.presenter.BookingSummaryViewModel;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.header.model.NitroItemData;
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitro.timeline.items.TimelineItem;
import com.zomato.ui.android.nitro.timeline.items.TimelineItemViewModel;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * What the booking summary screen (book_summary, BookSummaryBinding) shows of the booking that the
 * BookingSummaryViewModel holds: the restaurant as page header, the booking's status and request
 * status as timeline rows, its details (date and time, guests, name, phone, seating preference,
 * occasion, notes; a row without a value is hidden), the restaurant's message, the booking
 * provider, the address card and the share button; and the loading and empty states around them.
 * The binding's getter names are its own; each says below what it shows.
 */
public class BookSummaryViewModel extends BaseViewModel {

    private final BookingSummaryViewModel booking;
    private final View.OnClickListener shareListener;
    private final View.OnClickListener refreshListener;

    private final NitroPageHeaderViewModel pageHeaderViewModel = new NitroPageHeaderViewModel();
    private final SectionHeaderViewModel<NitroItemData> detailsHeaderViewModel = new SectionHeaderViewModel<>(
            new NitroItemData(ResourceUtils.getString(R.string.book_booking_details), "", "", false));
    private final SectionHeaderViewModel<NitroItemData> addressHeaderViewModel = new SectionHeaderViewModel<>(
            new NitroItemData(ResourceUtils.getString(R.string.book_restaurant_address), "", "", false));
    private final BookSummaryHeaderViewModel addressViewModel;
    private final TimelineItemViewModel statusTimelineViewModel = new TimelineItemViewModel();
    private final TimelineItemViewModel requestTimelineViewModel = new TimelineItemViewModel();

    private boolean loading;
    private boolean failed;

    public BookSummaryViewModel(@NonNull BookingSummaryViewModel booking, View.OnClickListener shareListener,
                                View.OnClickListener refreshListener, BookSummaryHeaderViewModel.CallListener callListener) {
        this.booking = booking;
        this.shareListener = shareListener;
        this.refreshListener = refreshListener;
        this.addressViewModel = new BookSummaryHeaderViewModel(callListener);
        statusTimelineViewModel.bindItem(timelineItem("", "", 0, 0));
        requestTimelineViewModel.bindItem(timelineItem("", "", 0, 1));
    }

    private static TimelineItem timelineItem(String title, String subtitle, int style, int position) {
        return new TimelineItem(title, subtitle, "", style, position == 0, false, position, "", false, "");
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            failed = false;
        }
        notifyPropertyChanged(BR.fetchingData);
        notifyPropertyChanged(BR.showNCV);
    }

    public void setFailed() {
        loading = false;
        failed = booking.getBookingDetails() == null;
        notifyChange();
    }

    /**
     * Takes the booking as it now stands into every part of the screen.
     */
    public void refresh() {
        loading = false;
        failed = false;
        BookingDetails details = booking.getBookingDetails();
        Restaurant2 restaurant = booking.getRestaurant();
        if (details != null) {
            pageHeaderViewModel.setPageTitle(restaurant != null ? booking.getRestaurantName() : "");
            pageHeaderViewModel.setPageSubtitle(booking.getRestaurantLocality());
            statusTimelineViewModel.bindItem(timelineItem(booking.getBookingStatus(), booking.getBookingStatusDescription(),
                    booking.getModificationType(), 0));
            requestTimelineViewModel.bindItem(timelineItem(booking.getRequestStatusText(), booking.getRequestStatusDescription(),
                    booking.getRequestStatusIcon(), 1));
            addressViewModel.setRestaurant(restaurant);
        }
        notifyChange();
    }

    public boolean isLoading() {
        return loading;
    }

    /** The empty state: the booking could not be fetched. */
    public boolean isEmpty() {
        return failed;
    }

    public int getNoContentViewType() {
        return NetworkUtils.isNetworkConnectedGlobal() ? 1 : 0;
    }

    public View.OnClickListener getRefreshListener() {
        return refreshListener;
    }

    public NitroPageHeaderViewModel getPageHeaderViewModel() {
        return pageHeaderViewModel;
    }

    /** The "Booking details" section header. */
    public SectionHeaderViewModel getItemHeaderViewModel() {
        return detailsHeaderViewModel;
    }

    /** The "Restaurant address" section header. */
    public SectionHeaderViewModel getSecondItemHeaderViewModel() {
        return addressHeaderViewModel;
    }

    /** The restaurant's address card. */
    public BookSummaryHeaderViewModel getHeaderViewModel() {
        return addressViewModel;
    }

    /** The booking's status. */
    public TimelineItemViewModel getFirstTimelineViewModel() {
        return statusTimelineViewModel;
    }

    /** The status of the booking request sent to the restaurant. */
    public TimelineItemViewModel getSecondTimelineViewModel() {
        return requestTimelineViewModel;
    }

    /** The booking's date and time. */
    public String getTitleText() {
        return has() ? booking.getStatusLabel() : "";
    }

    public int getTitleVisibility() {
        return visibility(getTitleText());
    }

    /** The number of guests. */
    public String getPriceText() {
        return has() ? booking.getPartySizeText() : "";
    }

    public int getPriceVisibility() {
        return visibility(getPriceText());
    }

    /** The diner's name. */
    public String getPriceSubtitleText() {
        return has() ? booking.getDinerName() : "";
    }

    public int getPriceSubtitleVisibility() {
        return visibility(getPriceSubtitleText());
    }

    /** The diner's phone. */
    public String getAmountText() {
        return has() ? booking.getDinerPhoneNumber() : "";
    }

    public int getAmountVisibility() {
        return visibility(getAmountText());
    }

    /** The seating preferences. */
    public String getDiscountText() {
        return has() ? booking.getBookingPreferencesText() : "";
    }

    public int getDiscountVisibility() {
        return visibility(getDiscountText());
    }

    /** The occasions (birthday, anniversary, first visit). */
    public String getTotalText() {
        return has() ? booking.getOccasionLabels() : "";
    }

    public int getTotalVisibility() {
        return visibility(getTotalText());
    }

    /** The diner's notes. */
    public String getSubtitleText() {
        return has() ? booking.getNotesText() : "";
    }

    public int getSubtitleVisibility() {
        return visibility(getSubtitleText());
    }

    /** The message from the restaurant. */
    public String getPaymentIcon() {
        return has() ? booking.getRestaurantMessage() : "";
    }

    public int getPaymentVisibility() {
        return visibility(getPaymentIcon());
    }

    /** The booking provider's logo. */
    public String getHeaderImage() {
        return has() ? booking.getBookingProviderImageUrl() : "";
    }

    public int getFooterVisibility() {
        return visibility(getHeaderImage());
    }

    /** The share button. */
    public String getShowButtonText() {
        return has() ? booking.getShareButtonText() : "";
    }

    public int getShowButtonVisibility() {
        return visibility(getShowButtonText());
    }

    public View.OnClickListener getShowButtonClickListener() {
        return shareListener;
    }

    private boolean has() {
        return booking.getBookingDetails() != null;
    }

    private static int visibility(String text) {
        return TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
    }
}
