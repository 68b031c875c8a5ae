/*
 * Drives the check-availability screen for restaurants whose booking is split into named sessions.
 * fetchBookingData loads the restaurant config, which sets the country details and builds the date
 * slots. A first guest pick makes initDiningPrefHelper list the config's sessions, and choosing
 * one stores slotSession and sessionKey and passes availabilityCallback to trackSelection. That
 * callback shows the time slots of the party slot matching partySize. onTimeSelected enables Next,
 * and onNextClicked either moves to guest details or runs the booking animation, whose end submits
 * or modifies the booking. Most of the shared state (partySize, slotCache, bookConfig and the
 * flags) sits in the base fragment.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.adapter.TimeSlotAdapter;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.SlotSession;
import com.zomato.android.book.tasks.ConfigRequest;
import com.zomato.android.book.util.BookingTracker;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.interfaces.ObjectResultListener;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.util.Date;

/**
 * Registers itself as the base fragment's slot selection listener, so date, guest and time picks
 * arrive at the overrides below.
 */
public class SessionFragment extends CheckAvailabilityBaseFragment implements CheckAvailabilityBaseFragment.SlotSelectionListener {

    private RecyclerView sessionList;
    private NitroTextView sessionHeader;
    private NitroTextView emptySessionText;
    /**
     * Built once in onViewInflated and reused for every availability request, including the one
     * handed to showErrorView.
     */
    private LifecycleListener availabilityCallback;

    public SessionFragment() {
    }

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        super.onViewInflated(view, savedInstanceState);
        sessionHeader = (NitroTextView) rootView.findViewById(R.id.tv_session_header);
        sessionList = (RecyclerView) rootView.findViewById(R.id.rv_session);
        emptySessionText = (NitroTextView) rootView.findViewById(R.id.tv_session_empty);
        // Routes the base fragment's date, guest and time picks to this fragment's overrides.
        slotSelectionListener = this;
        // The callback must exist before a session can be picked, because initSlotCallback passes
        // it on.
        initBookingCallback();
    }


    @Override
    protected void fetchBookingData() {
        LifecycleListener bookingCallback = new LifecycleListener() {
            @Override
            public void onStart() {
                setLoaderVisibility(View.VISIBLE);
            }

            @Override
            public void onUpdate(Object data) {
                // A config response that arrives after the activity is gone, or that carries
                // nothing, is dropped and the loader is left as it was.
                if (!BookingUtils.isActivityActive(getActivity()) || data == null) {
                    return;
                }
                bookConfig = (ConfigResponse) data;
                saveUserFromConfig(bookConfig);

                // The notice is skipped when a session is pending, since that path goes on to
                // guest details at the end of this method.
                if (bookConfig.getRestaurantNotice() != null && !bookConfig.getRestaurantNotice().isEmpty() && !pendingSession) {
                    showResNotice(bookConfig.getRestaurantNotice());
                }

                // When a booking is being modified, the country fields already set are kept and
                // not replaced by the config's values.
                if (!isModifying) {
                    countryCode = bookConfig.getPhoneIsoCode();
                    countryId = bookConfig.getPhoneCountryId();
                    countryFlag = bookConfig.getCountryFlagUrl();
                }
                // The booking window defaults to 30 days. A non-empty max-advance value such as
                // "14" replaces it, and parseInt throws NumberFormatException if the text isn't an
                // integer.
                int advancedDays = 30;

                if (bookConfig.getMaxAdvanceReservation() != null && !bookConfig.getMaxAdvanceReservation().isEmpty()) {
                    advancedDays = Integer.parseInt(bookConfig.getMaxAdvanceReservation());
                }

                // Without a slot type the method stops here, so the party-size limits and date
                // slots are not built and the loader stays visible.
                if (bookConfig.getSlotType() == null) {
                    return;
                }

                slotCache.setMinPartySize(bookConfig.getDefaultMinPartySize());
                slotCache.setMaxPartySize(bookConfig.getDefaultMaxPartySize());

                // The date slots are created from advancedDays before setDateSlotsFromDeal runs.
                slotCache.createDateSlots(advancedDays);
                setDateSlotsFromDeal();
                setLoaderVisibility(View.GONE);

                if (pendingSession) {
                    goToGuestDetails(true);
                }
            }

            @Override
            public void onStop() {
                // A stopped config request replaces the screen with the no-content state.
                showNoContent();
            }
        };

        ConfigRequest request = new ConfigRequest();
        request.setRestaurantId(Integer.toString(restaurant.getId()));
        request.setCallback(bookingCallback);
        request.execute();
    }


    private void initBookingCallback() {
        availabilityCallback = new LifecycleListener() {
            @Override
            public void onStart() {
                setLoaderVisibility(View.VISIBLE);
                // The translucent white loader background is applied only outside modify mode.
                if (!isModifying)
                    loaderLayout.setBackgroundColor(getResources().getColor(R.color.color_white_with_alpha));
                // errorShown is cleared when a request starts and set again once a response has
                // been handled.
                errorShown = false;
            }

            @Override
            public void onUpdate(Object data) {
                setLoaderVisibility(View.GONE);
                CheckAvailabilityResponse model = (CheckAvailabilityResponse) data;

                // A null response returns after the loader is hidden and leaves the error flags
                // untouched.
                if (model == null) {
                    return;
                }

                String status = model.getStatus();

                if (status == null) return;

                // The status is compared case-insensitively. Any status other than success shows
                // the empty time state and disables Next.
                if (status.equalsIgnoreCase("success")) {
                    partySlots = model.getPartyslots();

                    // An empty party-slot list hides the guest picker and shows its empty view. It
                    // returns before the error flags are reset.
                    if (partySlots == null || partySlots.isEmpty()) {
                        guestRecycler.setVisibility(View.GONE);
                        guestEmptyView.setVisibility(View.VISIBLE);
                        return;
                    }

                    // Only the first slot whose size equals partySize supplies the time slots. If
                    // no slot matches, no times are set, yet the empty-time view is still hidden
                    // below.
                    for (int i = 0; i < partySlots.size(); i++) {
                        if (partySlots.get(i).getSize().equals(partySize)) {
                            setNextEnabled(false);
                            setTimeSlotsWithScroll(partySlots.get(i));
                            break;
                        }
                    }

                    showTimeEmpty(false);

                } else {
                    timeHeader.setVisibility(View.VISIBLE);
                    timeRecycler.setVisibility(View.GONE);
                    showTimeEmpty(true);
                    setNextEnabled(false);
                }

                // Reached for both success and non-success statuses, and marks the response as
                // handled.
                errorFlag = false;
                errorShown = true;
            }

            @Override
            public void onStop() {
                // Passes the SESSION step and this same callback to the error view.
                showErrorView(TrackingStep.SESSION, availabilityCallback);
            }

        };
    }


    /**
     * Shows the session header, then either the empty text when the config has no sessions or a
     * horizontal list of them. bookConfig is dereferenced directly, so it must already be loaded.
     */
    protected void initDiningPrefHelper() {
        sessionHeader.setVisibility(View.VISIBLE);
        if (bookConfig.getSlotSessions() == null || bookConfig.getSlotSessions().isEmpty()) {
            sessionList.setVisibility(View.GONE);
            emptySessionText.setVisibility(View.VISIBLE);
            return;
        }

        sessionList.setVisibility(View.VISIBLE);
        emptySessionText.setVisibility(View.GONE);

        // Without a context, the list is made visible but gets no layout manager or adapter.
        if (getContext() == null) return;
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        sessionList.setLayoutManager(manager);
        sessionList.setHasFixedSize(true);

        // Picking a session clears the time views and disables Next before the availability
        // request for that session is issued.
        ObjectResultListener slotCallback = new ObjectResultListener() {
            @Override
            public void onResult(Object result) {
                observeButtonLayout();
                setNextEnabled(false);
                slotSession = (SlotSession) result;
                sessionKey = slotSession.getSlotSessionId();
                initSlotCallback();
            }
        };

        sessionList.setAdapter(new TimeSlotAdapter(bookConfig.getSlotSessions(), slotCallback));
    }

    /**
     * Logs the session name as a button click, then hands availabilityCallback to trackSelection
     * for the session step.
     */
    private void initSlotCallback() {
        BookingTracker.trackButtonClick(null, restaurant, "collectionsPage", slotSession.getSlotSessionName(), screenName);
        trackSelection(TrackingStep.SESSION, availabilityCallback);
    }

    @Override
    public void onDateChanged(Date date) {
        if (date == null) return;
        // The key uses a two-digit day and month and a four-digit year, separated by slashes.
        selectedDateKey = DateFormatter.formatDate("dd/MM/yyyy", date);
        // The party slots are rebuilt from the cache on every date change.
        partySlots = slotCache.createPartySlots();
        // A negative partySize means no guest count has been chosen yet, so only the party slots
        // are shown. With a count and an already picked session, availability is requested again
        // for the new date.
        if (partySize < 0)
            setPartySlotsNoAutoSelect();
        else if (slotSession != null) {
            initSlotCallback();
        }
    }


    @Override
    public void onGuestSelected(PartySlot partySlot) {
        observeButtonLayout();
        // The first guest pick reveals the session list. Later picks with a positive size request
        // availability again for the current session, and a size of zero does neither.
        if (slotSession == null)
            initDiningPrefHelper();
        else if (partySize > 0)
            initSlotCallback();
    }


    @Override
    public void onTimeSelected(DealSlot dealSlot) {
        // The chosen slot is stored in slotCache before Next is enabled.
        slotCache.setSelectedDealSlot(dealSlot);
        enableNextButton();
    }


    @Override
    protected void onNextClicked() {
        // The table-finder flow and incomplete guest details both go to the guest details step.
        // Only a normal flow with complete details starts the booking animation.
        if (isTableFinderFlow || !detailsComplete) {
            goToGuestDetails(true);
            return;
        }

        showBookingProgress();
    }

    @Override
    protected void onBookingAnimationEnd() {
        // A missing modify argument reads as false, so the booking is submitted as a new one.
        if (arguments.getBoolean("modify"))
            updateModifiedBooking();
        else
            submitBooking();
    }


    @Override
    protected void hideAllViews() {
        // Also hides the session header and list, which are declared in this class.
        super.hideAllViews();
        sessionHeader.setVisibility(View.GONE);
        sessionList.setVisibility(View.GONE);
    }


    /**
     * Resets the time area by hiding its header, list and empty view, and keeps Next disabled
     * until a new time is chosen.
     */
    private void observeButtonLayout() {
        timeHeader.setVisibility(View.GONE);
        timeRecycler.setVisibility(View.GONE);
        timeEmptyView.setVisibility(View.GONE);
        setNextEnabled(false);
    }

    @Override
    public boolean onBackPress() {
        // Hides the keyboard and returns false for every back press.
        KeyboardHelper.hideKeyboard(getActivity());
        return false;
    }


}
