/*
 * Variant of the table-change screen used in the table-finder flow, where the date, time and party
 * size come pre-filled from a TableFinderData in the arguments. newInstance registers the
 * arguments with the TableFinderSlotManager singleton. onDateChanged and onGuestSelected fill the
 * party and time lists only while their adapters are still empty. On Next, initBookingCallback
 * builds a BookingRequest, kept in the static ZBaseBackActivity.bookingSession for reuse, and
 * wraps it with the selected slot details in a TableFinderData. It then either hands that data to
 * the attached CheckAvailabilityScreen as a result or launches the table finder through the
 * application's TableFinderLauncher.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.android.book.activities.ZBaseBackActivity;
import com.zomato.android.book.checkavailability.view.CheckAvailabilityScreen;
import com.zomato.android.book.tablefinder.TableFinderSlotManager;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.tasks.BookingRequest;
import com.zomato.android.book.util.BookingUrls;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.Date;

public class TableFinderFragment extends TableChangeFragment {
    /**
     * Taken from the application context, so it is only set once onViewInflated has run.
     */
    private TableFinderLauncher launcher;

    /**
     * Set in onAttach only when the host context implements CheckAvailabilityScreen. Otherwise it
     * stays null, and Next launches the table finder instead.
     */
    @Nullable
    private CheckAvailabilityScreen listener;

    public static TableFinderFragment newInstance(@NonNull Bundle bundle) {
        TableFinderFragment fragment = new TableFinderFragment();

        // The same bundle is stored in the singleton and set as the fragment's arguments.
        TableFinderSlotManager.getInstance().putTableFinderArgs(bundle);

        fragment.setArguments(bundle);
        return fragment;
    }

    public interface TableFinderLauncher {
        void launch(Activity activity, TableFinderData data);
    }

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        super.onViewInflated(view, savedInstanceState);
        // The application object itself is cast, so an application that does not implement
        // TableFinderLauncher throws ClassCastException here.
        launcher = (TableFinderLauncher) getActivity().getApplicationContext();
        initSlotCallback();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CheckAvailabilityScreen)
            this.listener = (CheckAvailabilityScreen) context;
    }

    private void initSlotCallback() {
        Bundle bundle = getArguments();

        // Missing arguments, or a bundle without the table_finder_data key, leave tableFinderData
        // unchanged.
        if (bundle == null)
            return;

        if (bundle.containsKey("table_finder_data"))
            tableFinderData = (TableFinderData) bundle.getSerializable("table_finder_data");
    }


    @Override
    public void onDateChanged(Date date) {
        if (date == null) return;
        selectedDateKey = DateFormatter.formatDate("dd/MM/yyyy", date);

        if (tableFinderData != null) {
            // A non-blank saved time wins over the default time. If neither is present, the
            // current selectedTime is kept.
            if(!StringUtils.isBlank(tableFinderData.getSelectedTime())){
                selectedTime = tableFinderData.getSelectedTime();
            } else if (tableFinderData.getDefaultTime() != null) {
                selectedTime = tableFinderData.getDefaultTime();
            }
        }
        // The cache's selected date is updated before the party slots for that date are read from
        // it.
        slotCache.selectDateSlot(date);

        partySlots = slotCache.getPartySlotsForDate(date);

       // Party slots are bound only while the guest list has no adapter yet. Later date changes
       // update partySlots without refreshing the list.
       if (guestRecycler != null && guestRecycler.getAdapter() == null) {
            setPartySlotsNoAutoSelect();

            // With a pre-filled party size, showEmptySlotsMessage is called with that size.
            if (tableFinderData != null && !StringUtils.isBlank(tableFinderData.getPartySize()))
                showEmptySlotsMessage(tableFinderData.getPartySize());
        }
    }


    @Override
    public void onGuestSelected(PartySlot partySlot) {

        // Time slots are bound only for the first guest pick, and later picks leave the list as it
        // is. initDiningPrefHelper runs only when table finder data exists.
        if (timeRecycler != null && timeRecycler.getAdapter() == null) {
            setTimeSlotsWithScroll(partySlot);

            if (tableFinderData != null)
                initDiningPrefHelper();
        }
    }


    @Override
    protected void onNextClicked() {
        initBookingCallback();
    }

    protected void initBookingCallback() {

        BookingRequest request;

        // The first booking creates a fresh request with the country and deal details. Later calls
        // reuse the static session, which keeps its earlier country values while the fields below
        // are overwritten.
        if (ZBaseBackActivity.bookingSession == null) {
            request = new BookingRequest();
            request.setCountryCode(countryCode);
            request.setCountryId(countryId);
            request.setDealKey(dealKey);
        } else
            request = ZBaseBackActivity.bookingSession;

        request.setRestaurantId(Integer.toString(restaurant.getId()));
        request.setPartySize(Integer.toString(partySize));
        request.setDate(selectedDateKey);
        request.setTime(selectedTime);
        request.setSessionKey(sessionKey);
        request.setDealKey(dealKey);

        // Carries the request, the display time, the config flags and the deal data to the next
        // screen.
        TableFinderData data = new TableFinderData();
        data.setAddBooking(request);
        data.setmRestaurant(restaurant);
        data.setSelectedDisplayTime(displayTime);

        // The phone-verification and sources values are copied only when the config and each value
        // are present.
        if(bookConfig != null) {
            if(bookConfig.getIsPhoneVerificationRequired() != null) {
                data.setIsPhoneVerificationRequired(bookConfig.getIsPhoneVerificationRequired());
            }
            if(bookConfig.getSourcesList() != null) {
                data.setSourcesList(bookConfig.getSourcesList());
            }
        }
        data.setmAvailableDealKey(availableDeal);
        data.setMapping(mapping);

        if (conditions != null)
            data.setListDimmiConditions(conditions);

        if (dimmiNotes != null && !dimmiNotes.isEmpty())
            data.setDimmiNotes(dimmiNotes);

        data.setPartySize(Integer.toString(partySize));
        data.setSelectedDate(selectedDateKey);
        data.setSelectedTime(selectedTime);
        // The selected time and the default time both take the chosen time.
        data.setDefaultTime(selectedTime);

         DealSlot slot = slotCache.getSelectedDealSlot();

            // The selected deal slot's request parameters, when there are any, are serialized to
            // JSON, logged and attached to the data.
            if (slot != null && slot.getReqParams() != null) {
                Gson gson = new Gson();
                DealSlot.RequestParams params = slot.getReqParams();

                String reqParamJson = !(gson instanceof Gson) ? gson.toJson(params) : GsonInstrumentation.toJson(gson, params);

                BookingUrls.logEvent("req_params: ", reqParamJson);
                data.setReqParamJson(reqParamJson);
            }

        // Stored so that the next Next click reuses this request.
        ZBaseBackActivity.bookingSession = request;

        // Hand the data back to the hosting screen when it can take it, otherwise open the table finder directly
        if (AppUtils.isActivityDead(getActivity()) || listener == null || !listener.isAvailable()) {
            launchTableFinder(data);
        } else {
            Bundle out = new Bundle();
            out.putSerializable("data", data);
            Intent intent = new Intent();
            intent.putExtras(out);
            // The data goes to the host under the "data" extra with request code 100, as an
            // activity result would. The host then shows loading and app indexing is turned off.
            listener.handleActivityResult(100, intent);
            listener.showLoading();

            setAppIndexing(false);
        }
    }

    /**
     * Does nothing when launcher is null.
     */
    private void launchTableFinder(TableFinderData data) {
        if (launcher != null)
            launcher.launch(getActivity(), data);
    }


}
