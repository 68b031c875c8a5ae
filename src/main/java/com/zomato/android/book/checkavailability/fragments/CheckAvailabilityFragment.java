/*
 * Drives a restaurant table-availability screen. On attach it enables occasions and keeps the host
 * as a navigator if the host implements that interface; on view inflation it registers itself for
 * slot selection, builds the date and date-slot callbacks, and starts the date-slot request.
 * fetchBookingData loads the restaurant config, which may show a notice, copy phone-country data,
 * or open a modal dialog for a required option whose change refetches date slots. Picking a date
 * loads a per-date response cached in prefs, or requests it; guest and time picks then gate the
 * Next button, which leads to guest details or to the booking animation.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.zomato.android.book.R;
import com.zomato.android.book.adapter.DealSlotAdapter;
import com.zomato.android.book.adapter.GuestNumberAdapter;
import com.zomato.android.book.checkavailability.view.CheckAvailabilityNavigator;
import com.zomato.android.book.json.ResponseParser;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.Deal;
import com.zomato.android.book.models.Mapping;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.tasks.ConfigRequest;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.ui.android.SectionHeader.ZSectionHeader;
import com.zomato.ui.android.Separators.ZSeparator;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own slot-selection listener, so guest and time picks from the adapters, and the
 * programmatic picks in the modify flow, all come back through onGuestSelected and onTimeSelected
 * here.
 */
public class CheckAvailabilityFragment extends CheckAvailabilityBaseFragment implements CheckAvailabilityBaseFragment.SlotSelectionListener {

    /**
     * Callback for the DATE request, created in initDiningPrefHelper; onDateChanged feeds it
     * either a cached response or hands it to trackSelection, so it is null until the view has
     * been inflated.
     */
    private LifecycleListener dateCallback2;
    /**
     * Callback for the DATESLOTS request, used at view inflation and again when the option dialog
     * commits a different choice.
     */
    private LifecycleListener dateSlotsCallback;
    /**
     * Stays null when the host context does not implement the navigator; the dialog's Cancel
     * button checks for that before asking it to retry.
     */
    @Nullable
    private CheckAvailabilityNavigator listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set after super.onAttach, so any value the base class assigns during attach is
        // overridden.
        hasOccasions = true;
        if (context instanceof CheckAvailabilityNavigator) {
            listener = (CheckAvailabilityNavigator) context;
        }
    }

    @Override
    public void onViewInflated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewInflated(view, savedInstanceState);
        // Must come first: the DATE callback calls slotSelectionListener.onGuestSelected in the
        // modify flow.
        slotSelectionListener = this;
        // Must run before trackSelection, because the callback passed on the next line is only
        // created here and would otherwise be null.
        initDiningPrefHelper();
        trackSelection(TrackingStep.DATESLOTS, dateSlotsCallback);
    }

    @Override
    protected void fetchBookingData() {
        LifecycleListener configCallback = new LifecycleListener() {
            @Override
            public void onStart() {
                setLoaderVisibility(View.VISIBLE);
            }

            @Override
            public void onUpdate(Object result) {
                // Drops the result when the host activity is no longer active, so no views are
                // touched after it has gone.
                if (!BookingUtils.isActivityActive(getActivity())) {
                    return;
                }

                if (result != null) {
                    bookConfig = (ConfigResponse) result;

                    saveUserFromConfig(bookConfig);

                    // The notice is skipped while a session is pending, since that path jumps
                    // straight to guest details below.
                    if (bookConfig.getRestaurantNotice() != null && !bookConfig.getRestaurantNotice().isEmpty() &&
                            !pendingSession) {
                        showResNotice(bookConfig.getRestaurantNotice());
                    }

                    // When modifying, the country code, id and flag are left as they are rather
                    // than taken from the config.
                    if (!isModifying) {
                        countryCode = bookConfig.getPhoneIsoCode();
                        countryId = bookConfig.getPhoneCountryId();
                        countryFlag = bookConfig.getCountryFlagUrl();
                        // Only the first request parameter is considered; any later ones are
                        // ignored.
                        if (bookConfig.getReqParams() != null && !bookConfig.getReqParams().isEmpty() && bookConfig.getReqParams().get(0) !=
                                null) {
                            ConfigResponse.ReqParamsConfig reqParams = (ConfigResponse.ReqParamsConfig) bookConfig.getReqParams().get(0);

                            // Returning here also skips the pendingSession check below, so a
                            // parameter with no options or an empty label ends the callback.
                            if (reqParams.getOptions() == null || reqParams.getOptions().isEmpty() || reqParams.getLabel().isEmpty()) {
                                return;
                            }
                            setLoaderVisibility(View.GONE);
                            // The scroll view stays hidden until a successful DATESLOTS response
                            // makes it visible again.
                            scrollView.setVisibility(View.GONE);
                            showOptionsDialog(reqParams);
                        }
                    }

                    if (pendingSession) {
                        goToGuestDetails(true);
                    }
                }
            }

            @Override
            public void onStop() {
                // A stopped config request shows the no-content state rather than the retryable
                // error view.
                showNoContent();
            }
        };

        ConfigRequest request = new ConfigRequest();
        request.setRestaurantId(Integer.toString(restaurant.getId()));
        request.setCallback(configCallback);
        request.execute();
    }

    /**
     * Shows a non-cancelable radio-style dialog listing the parameter's options; a row tap stages
     * a Mapping and a pending index, OK commits the index into selectedSlotIndex, and Cancel
     * leaves it unchanged.
     */
    protected void showOptionsDialog(final ConfigResponse.ReqParamsConfig reqParams) {

        if (getContext() == null) {
            return;
        }

        final Dialog dialog = new Dialog(getContext());
        // 1 is the value of Window.FEATURE_NO_TITLE, so the dialog has no title bar; this must be
        // requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_special_booking_type);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Back presses and outside touches do not close it; only OK or Cancel do.
        dialog.setCancelable(false);

        ZSectionHeader header = (ZSectionHeader) dialog.findViewById(R.id.tv_header);
        header.setZSectionHeaderTitleText(reqParams.getLabel());

        final LinearLayout optionsLayout = (LinearLayout) dialog.findViewById(R.id.layout_choices);
        final ArrayList<ConfigResponse.ReqParamsConfig.Option> options = (ArrayList<ConfigResponse.ReqParamsConfig.Option>) reqParams.getOptions();

        // The minus sign makes the first state match an unchecked button, so unchecked buttons are
        // tinted gray and checked ones green.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked },
                new int[] { android.R.attr.state_checked }
        };
        int[] colors = new int[] {
                Color.GRAY,
                getResources().getColor(R.color.color_green)
        };

        ColorStateList colorList = new ColorStateList(states, colors);

        // Single-element arrays let the anonymous click listeners update these values, since
        // captured locals must be effectively final.
        final boolean[] changedHolder = { false };
        final int[] selectedIndex = { -1 };
        for (int i = 0; i < options.size(); i++) {

            final int index = i;

            LinearLayout containerLayout = new LinearLayout(getContext());
            containerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            containerLayout.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_medium), getResources().getDimensionPixelOffset(R.dimen.padding_very_small),
                    getResources().getDimensionPixelOffset(R.dimen.padding_medium), getResources().getDimensionPixelOffset(R.dimen.padding_very_small));

            final AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());
            radioButton.setSupportButtonTintList(colorList);

            // The button itself ignores touches so that taps reach the row's click listener, which
            // manages the checked state.
            radioButton.setClickable(false);
            radioButton.setFocusable(false);
            radioButton.setFocusableInTouchMode(false);
            containerLayout.addView(radioButton);

            ZTextView tvLabel = new ZTextView(getContext(), ZTextView.TextType.BODY);
            tvLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvLabel.setText(options.get(i).getLabel());
            containerLayout.addView(tvLabel);

            optionsLayout.addView(containerLayout);

            // Separators go between rows only, so n options give 2n-1 children with row i at child
            // 2i; for 3 options the rows are children 0, 2 and 4.
            if (i != options.size() - 1)
                optionsLayout.addView(new ZSeparator(getContext(), ZSeparator.SeparatorType.LEFT_SIDE_INDENT, ZSeparator.SeparatorShade.LIGHT, false));

            containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Options sit at even child positions, separators in between
                    for (int i = 0, size = options.size(); i < size; i++) {
                        // i << 1 is 2i, skipping the separators; the first child of each row is
                        // its radio button.
                        AppCompatRadioButton radioButton = (AppCompatRadioButton) ((LinearLayout) optionsLayout.getChildAt(i << 1)).getChildAt(0);
                        radioButton.setChecked(false);
                    }

                    radioButton.setChecked(true);

                    // Each tap replaces mapping with the tapped option's name, label, value and
                    // option label, so the last row tapped is what stays staged.
                    mapping = new Mapping();
                    mapping.setName(reqParams.getName());
                    mapping.setLabel(reqParams.getLabel());
                    mapping.setOptionValue(options.get(index).getValue());
                    mapping.setOptionLabel(options.get(index).getLabel());

                    // A change is flagged only against the committed index: if 1 is committed,
                    // tapping row 1 gives false and tapping row 2 gives true.
                    changedHolder[0] = selectedSlotIndex != index;
                    selectedIndex[0] =  index;
                }
            });
        }

        // performClick runs the row listener, so the mapping and pending index are set even if OK
        // is pressed with no tap; with nothing committed, row 0 is chosen and counts as changed
        // because 0 differs from -1.
        if (selectedSlotIndex != -1) {
            optionsLayout.getChildAt(selectedSlotIndex << 1).performClick();
        } else {
            optionsLayout.getChildAt(0).performClick();
        }

        ZTextView tvOk = (ZTextView) dialog.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending index only on OK; taps alone never change selectedSlotIndex.
                selectedSlotIndex = selectedIndex[0];

                dialog.dismiss();

                // Date slots are cleared and refetched only when the committed option differs from
                // the one before.
                if (changedHolder[0]) {
                    BookingPrefs.clearSavedDates();
                    // Selected option has changed
                    trackSelection(TrackingStep.DATESLOTS, dateSlotsCallback);
                }
            }
        });

        ZTextView tvCancel = (ZTextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Cancelling with no option ever committed asks the navigator to retry; if an
                // option was committed before, the dialog just closes.
                if (selectedSlotIndex == -1 && listener != null) {
                    listener.retry();
                }
            }
        });

        dialog.show();
    }

    /**
     * Builds the two request callbacks; both share the base class's views and flags, so it must
     * run before either request is started.
     */
    private void initDiningPrefHelper() {
        // Callback for the DATE request
        dateCallback2 = new LifecycleListener() {

            @Override
            public void onStart() {
                setLoaderVisibility(View.VISIBLE);

                if (!isModifying) {
                    // The translucent white loader background is applied only outside the modify
                    // flow.
                    loaderLayout.setBackgroundColor(getResources().getColor(R.color.color_white_with_alpha));
                }

                hideAllViews();
            }

            @Override
            public void onUpdate(Object result) {
                // The loader is hidden before the null and status checks, so an early return still
                // removes it.
                setLoaderVisibility(View.GONE);

                CheckAvailabilityResponse response = (CheckAvailabilityResponse) result;

                if (response == null) {
                    return;
                }

                String status = response.getStatus();

                if (status == null) {
                    return;
                }

                // Status is matched without regard to case; any other non-null status shows the
                // guest empty state.
                if (status.equalsIgnoreCase("success")) {

                    partySlots = response.getPartyslots();

                    // This early return skips the errorFlag reset at the end of the callback.
                    if (partySlots == null || partySlots.isEmpty()) {
                        guestHeader.setVisibility(View.VISIBLE);
                        guestEmptyView.setVisibility(View.VISIBLE);
                        guestRecycler.setVisibility(View.GONE);

                        return;
                    } else {
                        guestEmptyView.setVisibility(View.GONE);
                        guestRecycler.setVisibility(View.VISIBLE);
                    }

                    if (response.getDeals() != null) {
                        int size = response.getDeals().size();
                        List<String> dealKeys = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            dealKeys.add(((Deal) response.getDeals().get(i)).getId());
                        }
                    }

                    // Fills the guest list without picking a party size; the modify flow below
                    // makes the selection itself.
                    setPartySlotsNoAutoSelect();

                    // Reselects the existing booking: finds the party slot whose size equals the
                    // booked party size and, if found, marks it and merges the deal key into it.
                    if (isModifying) {
                        int partyIndex = -1;
                        for (int i = 0, size = partySlots.size(); i < size; i++) {
                            if (partySlots.get(i).getSize().equals(bookingDetails.getPartySize())) {
                                partyIndex = i;
                                break;
                            }
                        }

                        if (partyIndex != -1) {
                            partySlots.get(partyIndex).setStatus(1);

                            ArrayList<String> partyKeys = partySlots.get(partyIndex).getDealKeys();
                            // A null key list becomes an empty list and dealKey is not added to
                            // it; otherwise dealKey is appended only if missing, so ["a"] with "b"
                            // gives ["a","b"] and with "a" stays ["a"].
                            if (partyKeys == null) {
                                partyKeys = new ArrayList<>();
                            } else if (dealKey != null) {
                                boolean found = false;
                                for (int i = 0; i < partyKeys.size(); i++) {
                                    if (partyKeys.get(i).equals(dealKey)) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    partyKeys.add(dealKey);
                                }
                            }

                            partySlots.get(partyIndex).setDealKeys(partyKeys);
                            ((GuestNumberAdapter) guestRecycler.getAdapter()).updateSlots(partyIndex, dealKey, partySlots);

                            PartySlot partySlot = partySlots.get(partyIndex);

                            // onGuestSelected fills the time list for this party, which the time
                            // lookup and the timeRecycler adapter below depend on.
                            slotSelectionListener.onGuestSelected(partySlot);
                            ((LinearLayoutManager) guestRecycler.getLayoutManager()).scrollToPositionWithOffset(partyIndex, 0);

                            // The booked time is formatted as hours, minutes and seconds, for
                            // example 19:30:00, and compared as a string with each deal slot's
                            // time.
                            String selTime = DateFormatter.formatDate("HH:mm:ss", selectedDate);
                            int index = -1;
                            for (int i = 0, selTimeSize = partySlot.getDealSlots().size(); i < selTimeSize; i++) {
                                if (((DealSlot) partySlot.getDealSlots().get(i)).getTime().equals(selTime)) {
                                    index = i;
                                    break;
                                }
                            }

                            DealSlot dealSlot;

                            if (index != -1) {
                                dealSlot = (DealSlot) partySlot.getDealSlots().get(index);
                                dealSlot.setStatus(1);
                                ArrayList<String> slotKeys = dealSlot.getDealKeyStrings();
                                if (slotKeys == null) {
                                    slotKeys = new ArrayList<>();
                                } else if (dealKey != null) {
                                    boolean found = false;
                                    for (int i = 0; i < slotKeys.size(); i++) {
                                        if (slotKeys.get(i).equals(dealKey)) {
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        slotKeys.add(dealKey);
                                    }
                                }

                                dealSlot.setDealKeys(slotKeys);

                                // Removing and re-adding at the same index keeps the slot's
                                // position in the list.
                                partySlot.getDealSlots().remove(index);
                                partySlot.getDealSlots().add(index, dealSlot);

                                ((DealSlotAdapter) timeRecycler.getAdapter()).updateDeals(index, dealKey, partySlot);

                                // Going through the listener enables the Next button, the same way
                                // a user tap on a time would.
                                slotSelectionListener.onTimeSelected(partySlot.getDealSlots().get(index));
                                ((LinearLayoutManager) timeRecycler.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                            }
                        }

                        if (dealKey != null) {
                            availableDeal = deal.getId();
                        }

                        // Cleared so that later DATE responses do not try to restore the old
                        // booking again.
                        isModifying = false;
                    }
                } else {
                    guestHeader.setVisibility(View.VISIBLE);
                    guestEmptyView.setVisibility(View.VISIBLE);
                    guestRecycler.setVisibility(View.GONE);
                }

                // Marks the DATE response as handled; only the empty-party path returns before
                // this.
                errorFlag = false;
            }

            @Override
            public void onStop() {
                // A stopped request shows the error view with this same callback, so a retry runs
                // the DATE request again.
                showErrorView(TrackingStep.DATE, dateCallback2);
            }
        };

        // Callback for the DATESLOTS request
        dateSlotsCallback = new LifecycleListener() {
            @Override
            public void onStart() {
                resetSelection();
                setLoaderVisibility(View.VISIBLE);
                // Stays true unless the response handler reaches its end; any early return leaves
                // it set.
                errorFlag = true;
            }

            @Override
            public void onUpdate(Object result) {
                setLoaderVisibility(View.GONE);

                CheckAvailabilityResponse response = (CheckAvailabilityResponse) result;

                if (!BookingUtils.isActivityActive(getActivity()) || response == null) {
                    return;
                }

                String status = response.getStatus();

                if (status == null) {
                    return;
                }

                if (status.equalsIgnoreCase("success")) {
                    scrollView.setVisibility(View.VISIBLE);

                    if (response.getDateSlots() == null || response.getDateSlots().isEmpty()) {
                        dateEmptyView.setVisibility(View.VISIBLE);
                        dateRecycler.setVisibility(View.GONE);

                        return;
                    } else {
                        dateEmptyView.setVisibility(View.GONE);
                        dateRecycler.setVisibility(View.VISIBLE);
                    }

                    // The cached deals are later read by resetSelection.
                    slotCache.setDateSlots(response.getDateSlots());
                    slotCache.setDeals(response.getDeals());

                    if (response.getDeals() != null) {
                        int size = response.getDeals().size();
                        List<String> dealKeys = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            dealKeys.add(((Deal) response.getDeals().get(i)).getId());
                        }
                    }

                    setDateSlotsFromDeal();

                    // A modify or reserve-again flow sets the host's result to RESULT_OK.
                    if ((isModifying || isReserveAgain) && bookingHost != null) {
                        bookingHost.setResult(Activity.RESULT_OK);
                    }

                    // Restoring the previous booking depends on the date slots just set above.
                    if (isModifying) {
                        restorePreviousBooking();
                    }
                } else if (!status.equalsIgnoreCase("missing_params")) {
                    onStop();
                }

                errorFlag = false;
                // These flag updates run for every non-null status, including missing_params and
                // the error path.
                errorShown = true;
            }

            @Override
            public void onStop() {
                showErrorView(TrackingStep.DATESLOTS, dateSlotsCallback);
            }
        };
    }

    @Override
    public void onDateChanged(Date selDate) {
        if (selDate != null) {
            // Responses are cached in prefs under "date_" followed by the day/month/year string of
            // the chosen date.
            selectedDateKey = DateFormatter.formatDate("dd/MM/yyyy", selDate);

            String dateResponse = BookingPrefs.getString("date_" + selectedDateKey, "");

            CheckAvailabilityResponse response = null;
            try {
                // A parse failure is logged and leaves response null, which sends the flow to the
                // network request.
                response = ResponseParser.parseAvailabilityText(dateResponse);
            } catch (Exception ex) {
                CrashlyticsLogger.logException(ex);
            }

            if (response != null) {
                // A cached response goes straight to onUpdate, skipping onStart, so the loader and
                // hideAllViews are not run.
                dateCallback2.onUpdate(response);
            } else {
                trackSelection(TrackingStep.DATE, dateCallback2);
            }
        }
    }

    @Override
    public void onGuestSelected(PartySlot partySlot) {
        // Next stays disabled until a time is chosen for the newly selected party size.
        setNextEnabled(false);
        setTimeSlotsWithScroll(partySlot);
    }

    @Override
    public void onTimeSelected(DealSlot dealSlot) {
        enableNextButton();
    }

    @Override
    protected void resetSelection() {
        super.resetSelection();

        if (slotCache.getDeals() != null) {
            int size = slotCache.getDeals().size();
            List<String> dealKeys = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                dealKeys.add(((Deal) slotCache.getDeals().get(i)).getId());
            }
        }
    }

    @Override
    protected void onNextClicked() {
        // Table-finder flows and incomplete guest details go to the details step; otherwise the
        // booking animation starts, and onBookingAnimationEnd runs when it ends.
        if (isTableFinderFlow || !detailsComplete) {
            goToGuestDetails(true);
        } else {
            showBookingProgress();
        }
    }

    @Override
    protected void onBookingAnimationEnd() {
        // The "modify" argument decides whether the existing booking is updated or a new one is
        // submitted.
        if (arguments.getBoolean("modify")) {
            updateModifiedBooking();
        } else {
            submitBooking();
        }
    }

    @Override
    public boolean onBackPress() {
        KeyboardHelper.hideKeyboard(getActivity());
        // Hides the keyboard and returns false, so the back press is not reported as handled.
        return false;
    }
}
