/*
 * A table-booking screen that loads the restaurant's config and its date slots side by side, then
 * lets the user pick a date, a party size and a time. The configLoading and slotsLoading flags let
 * the shared loader hide only once both requests have finished. When date slots arrive they are
 * cached and drawn, and a date is chosen for the user when table finder data is present. Choosing
 * a date fills the party slots and the first party slot's times, and rebuilds a booking that is
 * being modified. Choosing a guest or a time enables Next, which opens guest details or submits or
 * updates the booking.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zomato.android.book.adapter.DateSlotAdapter;
import com.zomato.android.book.adapter.DealSlotAdapter;
import com.zomato.android.book.adapter.GuestNumberAdapter;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.MedioDataModel;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.tablefinder.TableFinderSlotManager;
import com.zomato.android.book.tasks.ConfigRequest;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.util.Date;

public class BookingSlotsFragment extends CheckAvailabilityBaseFragment
        implements CheckAvailabilityBaseFragment.DateSelectionListener, CheckAvailabilityBaseFragment.SlotSelectionListener {

    /**
     * Built once in initDateSlotsCallback and passed to trackSelection and, on failure, to
     * showErrorView, so the same instance serves the first load and any retry.
     */
    private LifecycleListener dateSlotsCallback;
    private TableFinderData tableFinderData;
    /**
     * Set true in the config callback's onStart and cleared on update or stop, so hideLoaderIfIdle
     * can tell whether the config request is still running.
     */
    private boolean configLoading;
    private boolean slotsLoading;

    @Override
    public void onViewInflated(final View view, final Bundle savedInstanceState) {
        super.onViewInflated(view, savedInstanceState);
        personalDetailsLayout.setVisibility(View.VISIBLE);
        slotSelectionListener = this;
        dateSelectionListener = this;
        // Must run before trackSelection below, which is handed dateSlotsCallback and would
        // otherwise receive null.
        initDateSlotsCallback();
        // From a table finder: its party size and time are the ones picked, or the time tapped in the finder's list
        // (a finder's change, tr_change, comes with no tapped time)
        tableFinderData = (TableFinderData) getArguments().getSerializable("table_finder_data");
        if (tableFinderData != null) {
            // Calling equals on the literal means a missing "source" argument counts as not
            // tr_change, so the cache's selected deal slot is used.
            DealSlot tapped = "tr_change".equals(getArguments().getString("source")) ? null : slotCache.getSelectedDealSlot();
            selectedPartyKey = tableFinderData.getPartySize();
            selectedTimeKey = tapped != null ? tapped.getTime() : tableFinderData.getSelectedTime();
        }
        trackSelection(TrackingStep.DATESLOTS, dateSlotsCallback);
    }

    /** Picks the table finder's date, as a tap on it would. */
    private void selectTableFinderDate() {
        // Dates are compared by day only, and the first matching slot wins; if no slot matches,
        // nothing is selected and onDateSelected is not called.
        for (int i = 0; i < slotCache.getDateSlots().size(); i++) {
            MedioDataModel model = buildDateModel(slotCache.getDateSlots().get(i));
            if (TableFinderSlotManager.isSameDayOfDates(model.getDate(), tableFinderData.getSelectedDate())) {
                ((DateSlotAdapter) dateRecycler.getAdapter()).setSelectedPosition(i);
                dateRecycler.getAdapter().notifyDataSetChanged();
                dateRecycler.scrollToPosition(i);
                // setSelectedPosition only marks the adapter row, so the date is applied by
                // calling the listener directly.
                onDateSelected(model);
                return;
            }
        }
    }

    @Override
    protected void fetchBookingData() {
            final LifecycleListener callback = new LifecycleListener() {
                @Override
                public void onStart() {
                    setLoaderVisibility(View.VISIBLE);
                    configLoading = true;
                }

                @Override
                public void onUpdate(Object object) {
                    if (!BookingUtils.isActivityActive(getActivity()) || object == null) {
                        return;
                    }

                    bookConfig = (ConfigResponse) object;
                    saveUserFromConfig(bookConfig);
                    // The notice appears only when it is non-empty and no pending session is about
                    // to skip ahead to guest details.
                    if (bookConfig.getRestaurantNotice() != null && !bookConfig.getRestaurantNotice().isEmpty() && !pendingSession) {
                        showResNotice(bookConfig.getRestaurantNotice());
                    }
                    // While a booking is being modified, the country code, id and flag keep their
                    // current values.
                    if (!isModifying) {
                        countryCode = bookConfig.getPhoneIsoCode();
                        countryId = bookConfig.getPhoneCountryId();
                        countryFlag = bookConfig.getCountryFlagUrl();
                    }
                    configLoading = false;
                    // Hides the loader only if the date-slot request has also finished, so
                    // whichever response comes second hides it.
                    hideLoaderIfIdle();

                    // With a pending session, the screen goes straight to guest details once the
                    // config has arrived.
                    if (pendingSession) {
                        goToGuestDetails(true);
                    }
                }

                @Override
                public void onStop() {
                    configLoading = false;
                    showNoContent();

                }
            };
            final ConfigRequest request = new ConfigRequest();
            request.setRestaurantId(Integer.toString(restaurant.getId()));
            request.setListener(callback);
            request.execute();
        }

    private void initDateSlotsCallback() {
        dateSlotsCallback = new LifecycleListener() {
            @Override
            public void onStart() {
                // errorFlag stays true from here until a response reaches the end of onUpdate; an
                // empty date list returns early and leaves it true.
                resetSelection();
                setLoaderVisibility(View.VISIBLE);
                errorFlag = true;
                slotsLoading = true;
            }

            @Override
            public void onUpdate(Object object) {
                // The flag is cleared before the null and status checks, so even a discarded
                // response lets the loader hide.
                slotsLoading = false;
                hideLoaderIfIdle();
                final CheckAvailabilityResponse response = (CheckAvailabilityResponse) object;
                if (!BookingUtils.isActivityActive(getActivity()) || response == null) {
                    return;
                }

                final String status = response.getStatus();
                if (status == null) {
                    return;
                }
                // The status is compared ignoring case: "SUCCESS" fills the screen,
                // "missing_params" only updates the error flags, and any other string runs onStop
                // to show the error view.
                if (status.equalsIgnoreCase("success")) {
                    scrollView.setVisibility(View.VISIBLE);
                    if (response.getDateSlots() == null || response.getDateSlots().isEmpty()) {
                        dateEmptyView.setVisibility(View.VISIBLE);
                        dateRecycler.setVisibility(View.GONE);
                        return;
                    }
                    dateEmptyView.setVisibility(View.GONE);
                    dateRecycler.setVisibility(View.VISIBLE);
                    // The cache is filled before selectTableFinderDate runs, because that method
                    // reads slotCache.getDateSlots().
                    slotCache.setDateSlots(response.getDateSlots());
                    slotCache.setMinPartySize(response.getMinPartySize());
                    slotCache.setMaxPartySize(response.getMaxPartySize());
                    setDateSlots();
                    if (tableFinderData != null) {
                        selectTableFinderDate();
                    }

                    // By this point isModifying may already be false, because
                    // selectTableFinderDate can reach restoreModifiedSelection through
                    // onDateSelected.
                    if ((isModifying || isReserveAgain)) {
                        if (bookingHost != null) {
                            bookingHost.setResult(Activity.RESULT_OK);
                        }
                    }
                    diningPrefHelper.fetchDiningPrefs( bookingDetails, selectedDateKey, selectedTime, restaurant.getId());

                    if (isModifying) {
                        restorePreviousBooking();
                    }
                } else if (!status.equalsIgnoreCase("missing_params")) {
                    onStop();
                }
                errorFlag = false;
                errorShown = true;
            }

            @Override
            public void onStop() {
                showErrorView(TrackingStep.DATESLOTS, dateSlotsCallback);
                slotsLoading = false;
            }
        };
    }

    private void hideLoaderIfIdle() {
        if (!slotsLoading && !configLoading) {
            setLoaderVisibility(View.GONE);
        }
    }

    /**
     * Finds the party slot whose size equals the booked party size, marks it with status 1 and
     * fires guestCallback for it. It then looks in that slot for the deal slot whose time matches
     * selectedDate and selects it the same way. If no party size matches, the time search is
     * skipped.
     */
    private void restoreModifiedSelection() {
        if (isModifying) {
            int pos = -1;
            for (int i = 0; i < partySlots.size(); i++) {
                if (partySlots.get(i).getSize().equals(bookingDetails.getPartySize())) {
                    pos = i;
                    partySlots.get(pos).setStatus(1);
                    ((GuestNumberAdapter) guestRecycler.getAdapter()).updateSlots(pos, null, partySlots);
                    break;
                }
            }

            if (pos != -1) {
                final PartySlot slot = partySlots.get(pos);
                guestCallback.onResult(slot);
                ((LinearLayoutManager) guestRecycler.getLayoutManager()).scrollToPositionWithOffset(pos, 0);

                // Deal slot times are compared as HH:mm:ss strings, so a booking at half past
                // seven in the evening matches only the slot "19:30:00".
                final String dealDataKey = DateFormatter.formatDate("HH:mm:ss", selectedDate);
                int position = -1;
                for (int i = 0; i < slot.getDealSlots().size(); i++) {
                    DealSlot dealSlot = slot.getDealSlots().get(i);
                    if (dealSlot.getTime().equals(dealDataKey)) {
                        position = i;
                        dealSlot.setStatus(1);
                        // Removing and re-inserting at the same index replaces the entry without
                        // changing the order of the list.
                        slot.getDealSlots().remove(i);
                        slot.getDealSlots().add(i, dealSlot);
                        ((DealSlotAdapter) timeRecycler.getAdapter()).updateDeals(position, dealKey, slot);
                        break;
                    }
                }

                if (position != -1) {
                    final DealSlot dealSlot = slot.getDealSlots().get(position);
                    timeCallback.onResult(dealSlot);
                    ((LinearLayoutManager) timeRecycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }

            // Cleared even when nothing matched, so later date taps do not re-apply the old
            // booking.
            isModifying = false;
        }

    }

    @Override
    public void onGuestSelected(PartySlot partySlot) {
        timeHeader.setVisibility(View.VISIBLE);
        if (partySlot.getDealSlots() == null || partySlot.getDealSlots().isEmpty()) {
            showTimeEmpty(true);
        } else {
            showTimeEmpty(false);
            timeRecycler.setVisibility(View.VISIBLE);
        }

        // Next is enabled only if a time was already chosen; otherwise onTimeSelected enables it
        // later.
        if (!StringUtils.isBlank(selectedTime)) {
            enableNextButton();
        }
    }

    @Override
    public void onTimeSelected(DealSlot dealSlot) {
        // A party size below 1, such as 0, keeps Next disabled even after a time is picked.
        if (partySize < 1) {
            setNextEnabled(false);
        } else {
            enableNextButton();
        }
    }


    @Override
    protected void onNextClicked() {
        // The table finder flow, or guest details that are not yet complete, always go to guest
        // details first; otherwise the "modify" argument chooses between updating the booking and
        // creating a new one.
        if (isTableFinderFlow || !detailsComplete) {
            goToGuestDetails(true);
        } else {
            if (arguments.getBoolean("modify")) {
                updateModifiedBooking();
            } else {
                submitBooking();
            }
        }
    }

    @Override
    protected void onBookingAnimationEnd() {
    }

    @Override
    public boolean onBackPress() {
        KeyboardHelper.hideKeyboard(getActivity());
        return false;
    }

    @Override
    public void onDateSelected(MedioDataModel model) {
        // A null model keeps the previous date key and party slots, but the party list is still
        // redrawn.
        if (model != null) {
            // The day/month/year key uses two-digit day and month fields, for example 05/03
            // followed by the four-digit year.
            selectedDateKey = DateFormatter.formatDate("dd/MM/yyyy", model.getDate());
            partySlots = slotCache.getPartySlotsForModel(model);
        }
        setPartySlots();

        if (partySlots != null && !partySlots.isEmpty()) {
            // The first party slot's times are shown by default; restoreModifiedSelection may then
            // switch to the booked party size and time.
            setTimeSlots(partySlots.get(0));
            restoreModifiedSelection();
        }
    }

    @Override
    public void onDateChanged(Date date) {

    }
}
