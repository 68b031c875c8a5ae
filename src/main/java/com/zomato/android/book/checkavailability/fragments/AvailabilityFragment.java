/*
 * Runs the check-availability screen: it loads the restaurant's booking config, sets up the party
 * size and date slots, shows dining sessions once a guest count is picked, and handles time
 * selection and the Next button. The config arrives through a LifecycleListener given to
 * ConfigRequest. Its onUpdate stores bookConfig and the country fields, sets the party size limits
 * and advance days on slotCache, and jumps to guest details when a session is pending. The
 * fragment sets itself as slotSelectionListener, the receiver of onDateChanged, onGuestSelected
 * and onTimeSelected. A session tap clears the time views and calls trackSelection with
 * sessionCallback, whose onUpdate shows the times of the party slot that matches partySize.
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
 * Fragment to show party size, date and time slots
 */
public class AvailabilityFragment extends CheckAvailabilityBaseFragment implements CheckAvailabilityBaseFragment.SlotSelectionListener {

    private NitroTextView sessionHeaderText;
    private RecyclerView sessionRecyclerView;
    private NitroTextView sessionEmptyText;
    private LifecycleListener sessionCallback;

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        super.onViewInflated(view, savedInstanceState);
        // initDiningPrefHelper and hideAllViews both use these three session views, so they have
        // to be found here before either one runs.
        sessionHeaderText = (NitroTextView) rootView.findViewById(R.id.tv_session_header);
        sessionRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_session);
        sessionEmptyText = (NitroTextView) rootView.findViewById(R.id.tv_session_empty);
        slotSelectionListener = this;
        // sessionCallback has to exist before the first session tap, because both the session
        // click handler and this callback's own onStop pass it on.
        initBookingCallback();
    }

    @Override
    protected void fetchBookingData() {
        LifecycleListener configListener = new LifecycleListener() {
            @Override
            public void onStart() {
                setLoaderVisibility(View.VISIBLE);
            }

            @Override
            public void onUpdate(Object object) {
                // A result that arrives after the activity is no longer active, or a null result,
                // is dropped and the loader is left as it is.
                if(!BookingUtils.isActivityActive(getActivity()) || object == null)
                    return;

                bookConfig = (ConfigResponse) object;
                saveUserFromConfig(bookConfig);

                // The restaurant notice appears only when it is non-empty and no session is
                // pending. With a pending session, the flow goes to guest details at the end
                // instead.
                if(bookConfig.getRestaurantNotice() != null && !bookConfig.getRestaurantNotice().isEmpty() && !pendingSession)
                    showResNotice(bookConfig.getRestaurantNotice());

                // When a booking is being modified, its existing country code, id and flag are
                // kept instead of the config defaults.
                if(!isModifying) {
                    countryCode = bookConfig.getPhoneIsoCode();
                    countryId = bookConfig.getPhoneCountryId();
                    countryFlag = bookConfig.getCountryFlagUrl();
                }

                // The default is 30 days of advance booking. A non-empty config value replaces it
                // through Integer.parseInt, so "14" gives 14, and a non-numeric value throws
                // NumberFormatException.
                int maxDays = 30;
                if(bookConfig.getMaxAdvanceReservation() != null && !bookConfig.getMaxAdvanceReservation().isEmpty()) {
                    maxDays = Integer.parseInt(bookConfig.getMaxAdvanceReservation());
                }

                // With no slot type, nothing more happens: slotCache gets no limits, no date slots
                // are set and the loader stays visible.
                if(bookConfig.getSlotType() == null)  return;
                slotCache.setMinPartySize(bookConfig.getDefaultMinPartySize());
                slotCache.setMaxPartySize(bookConfig.getDefaultMaxPartySize());
                slotCache.setMaxAdvanceDays(maxDays);
                setDateSlotsFromDeal();
                setLoaderVisibility(View.GONE);

                if(pendingSession)
                    goToGuestDetails(true);
            }

            @Override
            public void onStop() {
                showNoContent();
            }
        };

        ConfigRequest request = new ConfigRequest();
        // The numeric restaurant id is sent as a decimal string, so id 123 is sent as "123".
        request.setRestaurantId(Integer.toString(restaurant.getId()));
        request.setListener(configListener);
        request.execute();
    }

    private void initBookingCallback() {
        sessionCallback = new LifecycleListener() {
            @Override
            public void onStart() {
                setLoaderVisibility(View.VISIBLE);
                if(!isModifying) {
                    // The semi-transparent white loader background is set only for a new booking,
                    // not when a booking is being modified.
                    loaderLayout.setBackgroundColor(getResources().getColor(R.color.color_white_with_alpha));
                }
                // errorShown is reset on every start. It becomes true again only after a response
                // with a non-null status has been handled.
                errorShown = false;
            }

            @Override
            public void onUpdate(Object object) {
                // The loader is hidden before the null checks, so a null response or null status
                // still removes it but changes no other view.
                setLoaderVisibility(View.GONE);

                CheckAvailabilityResponse response = (CheckAvailabilityResponse) object;
                if (response == null) return;
                String status = response.getStatus();
                if (status == null) return;

                // The status "success" is matched without regard to case. Any other status shows
                // the time header with the empty-times message instead of slots.
                if (status.equalsIgnoreCase("success")) {
                    partySlots = response.getPartyslots();
                    // A null or empty slot list shows the guest empty view and returns early, so
                    // errorFlag and errorShown are not updated.
                    if(partySlots == null || partySlots.isEmpty()) {
                        guestRecycler.setVisibility(View.GONE);
                        guestEmptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // Only the first party slot whose size equals partySize is shown. With
                        // sizes 2, 4 and 6 and a partySize of 4, the second slot is used. If no
                        // size matches, no time slots are set.
                        for (int i = 0; i < partySlots.size(); i++) {
                            if (partySlots.get(i).getSize().equals(partySize)) {
                                setTimeSlotsWithScroll(partySlots.get(i));
                                break;
                            }
                        }
                    }

                } else {
                    timeHeader.setVisibility(View.VISIBLE);
                    timeRecycler.setVisibility(View.GONE);
                    showTimeEmpty(true);
                }

                errorFlag = false;
                errorShown = true;
            }

            @Override
            public void onStop() {
                // On failure, showErrorView receives the SESSION step together with this same
                // callback.
                showErrorView(TrackingStep.SESSION, sessionCallback);
            }
        };
    }

    /**
     * When config lists no sessions, the session header is shown with the empty text. Otherwise
     * the sessions appear in a horizontal list.
     */
    protected void initDiningPrefHelper() {
        sessionHeaderText.setVisibility(View.VISIBLE);
        if(bookConfig.getSlotSessions() == null || bookConfig.getSlotSessions().isEmpty()) {
            sessionRecyclerView.setVisibility(View.GONE);
            sessionEmptyText.setVisibility(View.VISIBLE);
            return;
        }

        sessionRecyclerView.setVisibility(View.VISIBLE);
        sessionEmptyText.setVisibility(View.GONE);

        // The list is made visible before this check, so without a context it is shown with no
        // layout manager or adapter.
        if(getContext() == null)
            return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        sessionRecyclerView.setLayoutManager(layoutManager);
        sessionRecyclerView.setHasFixedSize(true);
        ObjectResultListener slotListener = new ObjectResultListener() {
            @Override
            public void onResult(Object object) {
                // Each session tap hides the time views and disables Next before the new
                // availability check starts.
                initSlotCallback();
                setNextEnabled(false);
                SlotSession session = (SlotSession) object;
                // sessionKey is set to the chosen session's id before trackSelection runs.
                sessionKey = session.getSlotSessionId();

                BookingTracker.trackButtonClick(null, restaurant, "collectionsPage", session.getSlotSessionName(), screenName);
                trackSelection(TrackingStep.SESSION, sessionCallback);
            }
        };
        sessionRecyclerView.setAdapter(new TimeSlotAdapter(bookConfig.getSlotSessions(), slotListener));
    }

    @Override
    public void onDateChanged(Date date) {
        if(date != null) {
            // The date key is day/month/four-digit year joined by slashes. A null date is ignored
            // entirely.
            selectedDateKey = DateFormatter.formatDate("dd/MM/yyyy", date);
            // The party slots are rebuilt from slotCache for every new date, and none is selected
            // automatically.
            partySlots = slotCache.createPartySlots();
            setPartySlotsNoAutoSelect();
        }
    }

    @Override
    public void onGuestSelected(PartySlot partySlot) {
        // A new guest count clears the time area and Next, then builds the session list again.
        initSlotCallback();
        initDiningPrefHelper();
    }

    @Override
    public void onTimeSelected(DealSlot slot) {
        // The chosen slot is stored on slotCache first, and Next is enabled only after that.
        slotCache.setSelectedDealSlot(slot);
        enableNextButton();
    }

    @Override
    protected void onNextClicked() {
        // In the table finder flow, or while the details are incomplete, Next leads to guest
        // details. Otherwise the booking progress is shown.
        if (isTableFinderFlow || !detailsComplete){
            goToGuestDetails(true);
        }

        else {
            showBookingProgress();
        }
    }

    @Override
    protected void onBookingAnimationEnd() {
        // The "modify" argument decides between updating an existing booking and submitting a new
        // one.
        if(arguments.getBoolean("modify"))
            updateModifiedBooking();
        else
            submitBooking();
    }

    @Override
    protected void hideAllViews() {
        // The session header and list are hidden as well, but sessionEmptyText keeps its current
        // visibility.
        super.hideAllViews();
        sessionHeaderText.setVisibility(View.GONE);
        sessionRecyclerView.setVisibility(View.GONE);
    }

    private void initSlotCallback() {
        // Clearing the time area and disabling Next means a time must be picked again after the
        // guest count or the session changes.
        timeHeader.setVisibility(View.GONE);
        timeRecycler.setVisibility(View.GONE);
        timeEmptyView.setVisibility(View.GONE);
        setNextEnabled(false);
    }

    @Override
    public boolean onBackPress() {
        KeyboardHelper.hideKeyboard(getActivity());
        // After hiding the keyboard it returns false, so the back press is not handled here.
        return false;
    }
}
