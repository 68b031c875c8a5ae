/*
 * A slot-selection screen used when changing a booked table, or for a plain availability check.
 * Config sets the party-size bounds, and date slots are built locally from the maximum
 * advance-reservation value. With table finder data, date, party size and time are chosen one
 * after another, each step posting to its recycler before firing the base class's callback.
 * Picking a guest runs partySlotCallback2, and picking a time runs dateSlotCallback, which enables
 * Next. Next starts the booking progress, and when its animation ends timeSlotCallback checks the
 * slot; a locked slot either returns the selection to the host activity or submits the booking.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.zomato.android.book.R;
import com.zomato.android.book.adapter.DateSlotAdapter;
import com.zomato.android.book.adapter.DealSlotAdapter;
import com.zomato.android.book.adapter.GuestNumberAdapter;
import com.zomato.android.book.checkavailability.view.ActivityResultView;
import com.zomato.android.book.tablefinder.TableFinderSlotManager;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.Conditions;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.tasks.ConfigRequest;
import com.zomato.android.book.util.BookingUrls;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.util.ArrayList;
import java.util.Date;

public class TableChangeFragment extends CheckAvailabilityBaseFragment
    implements CheckAvailabilityBaseFragment.SlotSelectionListener {

  public static int REFRESH_DELAY_MS = 3000;
  /** The request code of the check-availability screen opened to change a booked table (as BookingNavigator's). */
  public static final int REQUEST_CODE_CHECK_AVAILABILITY = 3456;
  /**
   * Set from the arguments in initSlotCallback. While it is true, the config and party callbacks
   * leave the loader visible; initDiningPrefHelper sets it back to false.
   */
  public boolean trChange = false;
  protected TableFinderData tableFinderData;
  private LifecycleListener partySlotCallback2;
  private LifecycleListener timeSlotCallback;
  /**
   * Set in onAttach only when the context implements ActivityResultView; when it is null,
   * applyLargeButtonMargin delivers no result.
   */
  @Nullable private ActivityResultView host;
  private LifecycleListener dateSlotCallback;
  /**
   * Starts as an empty string rather than null, so the equals check in timeSlotCallback can always
   * be called on it.
   */
  private String source = "";

  @Override
  public void onViewInflated(final View view, final Bundle savedInstanceState) {
    super.onViewInflated(view, savedInstanceState);
    slotSelectionListener = this;
    // Builds the three request callbacks; they read trChange only when they run, so building them
    // before initSlotCallback sets the flag is fine.
    applySmallButtonMargin();
    initSlotCallback();

    // trChange is known only after initSlotCallback has read the arguments, so this check has to
    // follow it.
    if (trChange) {
      initBookingCallback();
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ActivityResultView) {
      host = (ActivityResultView) context;
    }
  }

  /**
   * Only For TableChange
   **/
  private void initBookingCallback() {
    // Hides the up arrow, shows the iconfont_cross string as the second title and clears the title
    // resource; tapping navigation only hides the action bar.
    if (actionBarHost != null) {
      actionBarHost.provideActionBar().setDefaultDisplayHomeAsUpEnabled(false);
      actionBarHost.provideActionBar().setDisplayHomeAsUpEnabled(false);
      actionBarHost.setTitle2(ResourceUtils.getString(R.string.iconfont_cross));
      actionBarHost.setTitleRes(0);
      actionBarHost.setNavigationClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          actionBarHost.hideActionBar();
        }
      });
    }
  }

  private void initSlotCallback() {
    final Bundle arguments = getArguments();
    if (arguments != null) {

      // table_finder_data is read only when a "source" key is present, whatever value that key
      // holds.
      if (arguments.containsKey("source")) {
        if (arguments.getString("source").equals("trChange")) {
          trChange = true;
          source = arguments.getString("source");
        }

        if (arguments.containsKey("table_finder_data")) {
          tableFinderData = (TableFinderData) arguments.getSerializable("table_finder_data");
        }
      }
    }
  }

  @Override
  protected void fetchBookingData() {

    final LifecycleListener callback = new LifecycleListener() {
      @Override
      public void onStart() {
        setLoaderVisibility(View.VISIBLE);

      }

      @Override
      public void onUpdate(Object object) {
        if (!BookingUtils.isActivityActive(getActivity()) || object == null) {
          return;
        }
        bookConfig = (ConfigResponse) object;
        saveUserFromConfig(bookConfig);
        if (bookConfig.getRestaurantNotice() != null && !bookConfig.getRestaurantNotice().isEmpty() && !pendingSession) {
          showResNotice(bookConfig.getRestaurantNotice());
        }
        if (!isModifying) {
          // Each country field is overwritten only when the config supplies it, so a null keeps
          // the earlier value.
          if (bookConfig.getPhoneIsoCode() != null) {
            countryCode = bookConfig.getPhoneIsoCode();
          }
          if (bookConfig.getPhoneCountryId() != null) {
            countryId = bookConfig.getPhoneCountryId();
          }
          if (bookConfig.getCountryFlagUrl() != null) {
            countryFlag = bookConfig.getCountryFlagUrl();
          }

        }
        // A missing or empty value falls back to 30, "14" becomes 14, and a non-numeric string
        // makes parseInt throw NumberFormatException.
        final int maxAdvanceReservation =
            bookConfig.getMaxAdvanceReservation() != null && !bookConfig.getMaxAdvanceReservation()
                .isEmpty() ? Integer.parseInt(bookConfig.getMaxAdvanceReservation()) : 30;
        // Date slots and party-size bounds come from the config defaults, not from a server
        // availability response.
        slotCache.setMinPartySize(bookConfig.getDefaultMinPartySize());
        slotCache.setMaxPartySize(bookConfig.getDefaultMaxPartySize());
        slotCache.createDateSlots(maxAdvanceReservation);
        setDateSlotsFromDeal();
        // In the trChange flow the loader stays up so the automatic selections run underneath it;
        // initDiningPrefHelper hides it later.
        if (!trChange) {
          setLoaderVisibility(View.GONE);
        }
        if (pendingSession) {
          goToGuestDetails(true);
        }
        // Runs after setDateSlotsFromDeal, so that the adapter the method scans already holds the
        // new dates.
        if (tableFinderData != null) {
          selectTableFinderDate();
        }
      }

      @Override
      public void onStop() {
        showNoContent();
      }
    };
    final ConfigRequest request = new ConfigRequest();
    request.setRestaurantId(Integer.toString(restaurant.getId()));
    request.setListener(callback);
    request.execute();
  }

  /**
   * Scans the adapter's date slots for the finder's day; index counts the rows passed until the
   * first match. If nothing matches, no selection is made and the loader is left as it was.
   * Without an adapter, the loader is made INVISIBLE instead.
   */
  private void selectTableFinderDate() {

    if (dateRecycler != null && dateRecycler.getAdapter() != null) {

      final ArrayList<DateSlot> slots = ((DateSlotAdapter) dateRecycler.getAdapter()).getDateSlots();

      int index = 0;
      boolean exists = false;
      for (final DateSlot slot : slots) {
        boolean isSameDay = TableFinderSlotManager.isSameDayOfDates(slot.getDate(),
            tableFinderData.getSelectedDate());
        if (isSameDay) {
          exists = true;
          break;
        }
        index++;
      }

      if (exists) {
        ((DateSlotAdapter) dateRecycler.getAdapter()).setSelectedPosition(index);
        ((DateSlotAdapter) dateRecycler.getAdapter()).notifyDataSetChanged();
        final int position = index;
        // The first post scrolls once the recycler has been laid out, and the nested post fires
        // dateCallback only after that scroll has been processed.
        dateRecycler.post(new Runnable() {
          @Override
          public void run() {
            dateRecycler.getLayoutManager().scrollToPosition(position);
            dateRecycler.post(new Runnable() {
              @Override
              public void run() {
                dateCallback.onResult(slots.get(position).getDate());
              }
            });
          }
        });
      }
    } else {
      setLoaderVisibility(View.INVISIBLE);
    }

  }

  /**
   * Builds the callbacks for the party step (partySlotCallback2), the final slot check
   * (timeSlotCallback) and the time step (dateSlotCallback).
   */
  private void applySmallButtonMargin() {

    partySlotCallback2 = new LifecycleListener() {
      @Override
      public void onStart() {
        setLoaderVisibility(View.VISIBLE);
        // The translucent loader background is used only outside the modify and trChange flows.
        if (!isModifying && !trChange) {
          loaderLayout.setBackgroundColor(
              getResources().getColor(R.color.color_white_with_alpha));
        }
        // The time section is hidden and Next is disabled until a party response arrives.
        errorShown = false;
        timeHeader.setVisibility(View.GONE);
        timeRecycler.setVisibility(View.GONE);
        setNextEnabled(false);
      }

      @Override
      public void onUpdate(Object object) {
        if (!trChange) {
          setLoaderVisibility(View.GONE);
        }
        final CheckAvailabilityResponse response = (CheckAvailabilityResponse) object;
        if (response == null) {
          return;
        }
        final String status = response.getStatus();
        if (status == null) {
          return;
        }
        if (status.equalsIgnoreCase("success")) {
          // The response replaces partySlots; only the first slot whose size equals partySize has
          // its times shown, and no match shows no times.
          partySlots = response.getPartyslots();
          if (partySlots != null && !partySlots.isEmpty()) {
            for (int i = 0; i < partySlots.size(); i++) {
              final PartySlot slot = partySlots.get(i);

              if (slot != null && slot.getSize() != null && slot.getSize().equals(partySize)) {
                setTimeSlotsWithScroll(slot);
                break;
              }
            }
          } else {
            // An empty party list shows the guest empty view and returns before the error flags
            // change and before any finder time is chosen.
            guestRecycler.setVisibility(View.GONE);
            guestEmptyView.setVisibility(View.VISIBLE);
            guestHeader.setVisibility(View.VISIBLE);
            return;
          }
        } else {
          timeHeader.setVisibility(View.VISIBLE);
          timeRecycler.setVisibility(View.GONE);
          showTimeEmpty(true);
        }
        errorFlag = false;
        errorShown = true;
        // With finder data, the next automatic step picks the finder's time.
        if (tableFinderData != null) {
          initDiningPrefHelper();
        }
      }

      @Override
      public void onStop() {
        showErrorView(TrackingStep.PARTY, partySlotCallback2);
      }
    };

    timeSlotCallback = new LifecycleListener() {
      @Override
      public void onStart() {
        setLoaderVisibility(View.VISIBLE);
        if (!isModifying) {
          loaderLayout.setBackgroundColor(
              getResources().getColor(R.color.color_white_with_alpha));
        }
        errorShown = false;
      }

      @Override
      public void onUpdate(Object object) {
        setLoaderVisibility(View.GONE);
        if (object != null) {
          if (!BookingUtils.isActivityActive(getActivity()) || !isAdded()) {
            return;
          }
          if (object instanceof CheckAvailabilityResponse) {
            final CheckAvailabilityResponse response = (CheckAvailabilityResponse) object;
            final String status = response.getStatus();
            if (status == null) {
              return;
            }
            BookingUrls.logEvent("bookTable",
                "Check availability response status: " + status);
            switch (status) {
              // If every condition has isAvailable 0, a toast is shown and nothing more happens:
              // with 3 conditions all at 0, count is 3, which equals the size. With 2 of 3 at 0,
              // or an empty list, the flow continues.
              case "slotlocked":
                if (response.getConditions() != null) {
                  conditions = response.getConditions();
                  int count = 0;
                  for (Conditions condition : conditions) {
                    if (condition.getIsAvailable() == 0) {
                      count++;
                    }
                  }

                  if (!conditions.isEmpty() && count == conditions.size()
                      && getContext() != null) {
                    Toast.makeText(getContext(), R.string.book_slot_not_available, Toast.LENGTH_SHORT)
                        .show();
                    return;
                  }
                }
                dimmiNotes = response.getNote();
                // Only the "trChange" source returns the selection to the host; any other source
                // submits the booking straight away.
                if (source.equals("trChange")) {
                  applyLargeButtonMargin();
                } else {
                  submitBooking();
                }
                break;
              // "failed" shows the server message, and any other status is ignored.
              case "failed":
                if (getContext() != null) {
                  Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;
              default:
            }
          }
          // Reached only for a non-null object whose status was not null, and not after the
          // all-unavailable toast.
          errorShown = true;
        }
      }

      @Override
      public void onStop() {
        showErrorView(TrackingStep.TIME, timeSlotCallback);
      }
    };

    // Despite its name, this callback serves the time step (TrackingStep.TIME). A response stores
    // and shows the notes and enables Next, while any other non-null object is treated as a
    // failure.
    dateSlotCallback = new LifecycleListener() {
      @Override
      public void onStart() {
        setLoaderVisibility(View.VISIBLE);
        if (!isModifying) {
          loaderLayout.setBackgroundColor(
              getResources().getColor(R.color.color_white_with_alpha));
        }
        errorShown = false;
        setNextEnabled(false);
      }

      @Override
      public void onUpdate(Object object) {
        setLoaderVisibility(View.GONE);
        if (object != null) {
          if (!BookingUtils.isActivityActive(getActivity()) || !isAdded()) {
            return;
          }
          if (!(object instanceof CheckAvailabilityResponse)) {
            onStop();
            return;
          }
          final CheckAvailabilityResponse response = (CheckAvailabilityResponse) object;
          dimmiNotes = response.getNote();
          showDimmiNotes();
          setNextEnabled(true);
        }
      }

      @Override
      public void onStop() {
        setNextEnabled(false);
        showErrorView(TrackingStep.TIME, dateSlotCallback);
      }
    };
  }

  /**
   * Puts the date key, party size, time and display time into a result intent, then lets the host
   * handle it with RESULT_OK and finish.
   */
  private void applyLargeButtonMargin() {
    Intent intent = new Intent();
    intent.putExtra("tr_change_date", selectedDateKey);
    intent.putExtra("tr_change_party_size", partySize);
    intent.putExtra("tr_change_time", selectedTime);
    intent.putExtra("tr_change_display_time", displayTime);
    if (host != null) {
      host.handleActivityResult(Activity.RESULT_OK, intent);
      host.finishWithResult();

    }
  }

  /**
   * Picks the row of the finder's time among the current party slot's deal slots, using the same
   * two-step post as date selection, and fires timeCallback with it. Whether or not a row matches,
   * it then hides the loader and clears trChange, ending the automatic chain.
   */
  protected final void initDiningPrefHelper() {
    if (timeRecycler != null && timeRecycler.getAdapter() != null) {

      if (timeRecycler != null && timeRecycler.getAdapter() != null) {
        final ArrayList<DealSlot> slots =

            ((DealSlotAdapter) timeRecycler.getAdapter()).getPartySlot().getDealSlots();

        int index = 0;
        boolean exists = false;
        // A blank selected time falls back to the finder's default time; times are compared as
        // exact strings.
        String selectedTime = !StringUtils.isBlank(tableFinderData.getSelectedTime()) ? tableFinderData.getSelectedTime() : tableFinderData.getDefaultTime();
        for (final DealSlot slot : slots) {
          if (slot.getTime().equals(selectedTime)) {
            exists = true;

            break;
          }
          index++;
        }
        if (exists) {
          ((DealSlotAdapter) timeRecycler.getAdapter()).setSelectedPosition(index);
          timeRecycler.getAdapter().notifyDataSetChanged();
          final int position = index;

          timeRecycler.post(new Runnable() {
            @Override
            public void run() {
              timeRecycler.getLayoutManager().scrollToPosition(position);
              timeRecycler.post(new Runnable() {
                @Override
                public void run() {
                  timeCallback.onResult(((DealSlot) slots.get(position)));
                }
              });
            }
          });

        }
      }


    }
    loaderLayout.setVisibility(View.GONE);
    trChange = false;

  }

  @Override
  public void onDateChanged(Date date) {
    // A null date changes nothing. Otherwise the party slots come from slotCache.createPartySlots,
    // and none is selected automatically unless finder data names a party size.
    if (date != null) {
      selectedDateKey = DateFormatter.formatDate("dd/MM/yyyy", date);
      partySlots = slotCache.createPartySlots();
      setPartySlotsNoAutoSelect();
      if (this.tableFinderData != null && this.tableFinderData.getPartySize() != null) {
        showEmptySlotsMessage(this.tableFinderData.getPartySize());
      }

    }
  }

  @Override
  public void onGuestSelected(PartySlot partySlot) {
    // The chosen slot is not read here; trackSelection is handed partySlotCallback2, whose
    // response decides which times are shown.
    trackSelection(TrackingStep.PARTY, partySlotCallback2);
  }

  @Override
  public void onTimeSelected(DealSlot dealSlot) {
    trackSelection(TrackingStep.TIME, dateSlotCallback);
  }

  @Override
  protected void onNextClicked() {
    // Next only starts the progress animation; the slot check runs in onBookingAnimationEnd.
    showBookingProgress();
  }

  @Override
  protected void onBookingAnimationEnd() {
    trackSelection(TrackingStep.TIME, timeSlotCallback);
  }

  /**
   * Selects the party slot whose size equals the parsed party size, so "4" matches the slot of
   * size 4 and a non-numeric string throws from parseInt. It uses the same post-then-post pattern
   * and fires guestCallback. Without an adapter, it only hides the loader.
   */
  protected final void showEmptySlotsMessage(String partySize) {
    if (guestRecycler != null && guestRecycler.getAdapter() != null) {

      final ArrayList<PartySlot> slots = ((GuestNumberAdapter)guestRecycler.getAdapter()).getPartySlots();

      int index = 0;
      boolean exists = false;
      for (final PartySlot slot : slots) {
        if (slot.getSize().equals(Integer.parseInt(partySize))) {
          exists = true;
          break;
        }
        index++;
      }

      if (exists) {
        ((GuestNumberAdapter)guestRecycler.getAdapter()).setSelectedPosition(index );
        ((GuestNumberAdapter) guestRecycler.getAdapter()).notifyDataSetChanged();
        final int position = index;
        guestRecycler.post(new Runnable() {
          @Override
          public void run() {
            guestRecycler.getLayoutManager().scrollToPosition(position);
            guestRecycler.post(new Runnable() {
              @Override
              public void run() {
                guestCallback.onResult(slots.get(position));
              }
            });
          }
        });
      }
    } else {
      loaderLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onBackPress() {
    KeyboardHelper.hideKeyboard(getActivity());
    return false;
  }
}
