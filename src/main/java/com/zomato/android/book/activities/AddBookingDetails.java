/*
 * Collects a diner's name, email, phone and optional notes for a table reservation. It then places
 * a new booking, modifies an existing one, or saves the details to BookingPrefs and finishes with
 * RESULT_OK. onCreate restores state through loadFromBundle, fills blanks from BookingPrefs, and
 * builds the header, date/time summary and form. The book button goes through attemptBooking or
 * checkPhoneVerification, which check phone verification before calling proceed or returnUserInfo.
 * proceed validates and sends a ModifyBookingRequest or BookingRequest, whose outcome arrives on
 * the shared LifecycleListener. validateForm and saveFormState copy the views back into the String
 * fields, and saveFormState stores them in bookingSession for later prefill.
 */
package com.zomato.android.book.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.TableChangeFragment;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.Conditions;
import com.zomato.android.book.models.Mapping;
import com.zomato.android.book.models.Sources;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.nitro.verification.NitroBookVerificationConstants;
import com.zomato.android.book.tasks.BookingRequest;
import com.zomato.android.book.tasks.ModifyBookingRequest;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.android.book.util.BookingTracker;
import com.zomato.android.book.util.BookingUrls;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.android.book.verification.BookPhoneVerificationActivity;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.KeyboardVisibilityListener;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ScrollView.ObservableScrollView;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.app.AppContextProvider;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;
import com.zomato.ui.android.nitro.item.ItemData;
import com.zomato.ui.android.nitro.item.ItemViewHolder;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewHolder;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;
import java.util.Date;

public class AddBookingDetails extends ZBaseBackActivity {

    /**
     * Hidden while the soft keyboard is up and shows a progress spinner while a request is
     * running.
     */
    private ZUKButton bookButton;
    /**
     * Read back trimmed in validateForm and saveFormState, which overwrite the matching String
     * fields below.
     */
    ZEditTextFinal firstNameField;
    ZEditTextFinal lastNameField;
    ZEditTextFinal emailField;
    ZEditTextFinal phoneField;
    ZEditTextFinal preferencesField;
    /**
     * Shows only "+" until a country is set; validateForm rejects an empty or "+"-only value.
     */
    private IsdEditText isdCodeField;
    private ObservableScrollView scrollView;
    private ItemViewHolder dateTimeView;

    /**
     * Read from the bundle only when a "source" key is present; in the table finder flow it
     * supplies the prefilled session or the party size and date.
     */
    public TableFinderData tableFinderData;
    private String availableDeal;
    /**
     * Set only when the bundle source is "modify"; it supplies the order id and, without a saved
     * session, the diner details.
     */
    private BookingDetails bookingDetails;
    /**
     * When non-null, its name and option value are copied into whichever request is sent.
     */
    private Mapping mapping;
    private ArrayList<Conditions> conditions;
    /**
     * When null or empty, or when modifying, initViews forces sourceId to 0.
     */
    private ArrayList<Sources> bookingSources;

    /**
     * Dereferenced by setupHeader, the requests and tracking, so the launch bundle is expected to
     * carry it under "res".
     */
    Restaurant2 restaurant;
    /**
     * These start as empty strings; loadFromBundle may replace them with whatever the session or
     * booking getters return, which is why several readers still check for null.
     */
    String restaurantId = "";
    String selectedDate = "";
    String partySize = "";
    String bookingTime = "";
    String displayTime = "";
    String orderId = "";
    String phoneNumber = "";
    String firstName = "";
    String lastName = "";
    String email = "";
    String notes = "";
    String countryIsdCode = "";
    int countryId;
    /**
     * These flags come from the session or existing booking and are passed to the requests
     * unchanged; no view on this screen edits them.
     */
    int isBirthday;
    int isAnniversary;
    int isFirstTime;
    String countryFlag = "";
    String reserveTag = "";
    private String reservationId;
    LifecycleListener callback;
    /**
     * True only when the bundle source is "modify". It picks the screen name, skips the
     * BookingPrefs prefill and routes proceed to modifyBooking.
     */
    boolean isModify;
    /**
     * Passed only with new bookings, never with modifications.
     */
    String reqParams = "";
    /**
     * String form of a bundle int; "0" lets an unchanged phone number skip verification.
     */
    String phoneVerificationRequired = "";
    private String dimmiNotes = "";
    /**
     * Loaded from BookingPrefs and set true after a verification result is accepted in
     * onActivityResult.
     */
    boolean phoneVerified;
    /**
     * -1 means no source has been chosen; validateForm rejects -1 for new bookings.
     */
    private int sourceId = -1;

    /**
     * Label sent with every tracking event; onCreate switches it for modifications.
     */
    private String screenName = "Add Booking - Second View";

    /**
     * onSaveInstanceState stores the launch extras under this key, and onCreate prefers them over
     * the intent when recreating.
     */
    final String bundleKey = "activity_bundle";
    boolean isTableFinderFlow = false;
    String source = "";

    /**
     * The bundle must be loaded before the prefs fallback so that session or booking values win.
     * The header needs the restaurant, and fields are bound before the callback exists because it
     * is only used once a request runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_booking_details);
        // After recreation the saved copy of the original extras is used instead of the intent.
        if (savedInstanceState != null && savedInstanceState.containsKey(bundleKey)) {
            Bundle bundle = savedInstanceState.getBundle(bundleKey);
            loadFromBundle(bundle);
        } else {
            loadFromBundle(getIntent().getExtras());
        }
        setUpNewActionBar("", true, 0);
        if (isModify) {
            screenName = "Modify Booking - Second View";
        } else {
            // Only when both name parts are blank, the stored full name is split with BookingUtils
            // helpers; returnUserInfo writes the name back as first and last joined by one space.
            if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
                String userName = BookingPrefs.getString("book_user_name", "");
                firstName = BookingUtils.removeLastWord(userName);
                lastName = BookingUtils.getLastWord(userName);
            }

            if (TextUtils.isEmpty(phoneNumber))
                phoneNumber = BookingPrefs.getString("book_user_phone", "");

            if (TextUtils.isEmpty(email))
                email = BookingPrefs.getString("book_user_email", "");
        }

        // Read in both modes, so a phone verified earlier lets the user book without verifying
        // again as long as the number is unchanged.
        phoneVerified = BookingPrefs.getBoolean("book_user_phone_verified", false);

        setupHeader();
        setupSectionHeader();
        initViews();
        createCallback();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every onStart. The button is hidden while the keyboard is shown and shown
        // again 300 ms after it hides.
        setKeyboardListener(new KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
                bookButton.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                bookButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bookButton.setVisibility(View.VISIBLE);
                    }
                }, 300);
            }
        });
    }

    /**
     * Fills state in priority order: first the table finder session or table finder data, else the
     * shared bookingSession, then existing booking details for modifications when no session
     * exists. Plain extras such as display time and request params are applied after that. A null
     * bundle leaves all defaults and only logs.
     */
    private void loadFromBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getSerializable("res") != null) {
                restaurant = (Restaurant2) bundle.getSerializable("res");

                // The id becomes its decimal string, for example 1234 becomes "1234", which is the
                // form the requests send.
                if (restaurant != null)
                    restaurantId = Integer.toString(restaurant.getId());
            }
            if (bundle.containsKey("source")) {
                source = bundle.getString("source");
                if (bundle.containsKey("table_finder_data"))
                    tableFinderData = (TableFinderData) bundle.getSerializable("table_finder_data");
            }
            countryFlag = bundle.getString("country_flag");
            if (countryFlag == null)
                countryFlag = "";

            isTableFinderFlow = bundle.getBoolean("table_finder_flow");

            // With a saved add-booking session in the table finder data every field is restored
            // from it; otherwise only party size and date are known.
            if (isTableFinderFlow && tableFinderData != null) {
                if (tableFinderData.getAddBooking() != null) {
                    BookingRequest trSession = tableFinderData.getAddBooking();
                    partySize = trSession.getPartySize();
                    firstName = trSession.getFirstName();
                    lastName = trSession.getLastName();
                    email = trSession.getEmail();
                    phoneNumber = trSession.getPhone();
                    countryId = trSession.getCountryId();
                    countryIsdCode = trSession.getCountryIsdCode();
                    isBirthday = trSession.getIsBirthday();
                    isAnniversary = trSession.getIsAnniversary();
                    isFirstTime = trSession.getIsFirstTime();
                    notes = trSession.getNotes();
                    selectedDate = trSession.getDate();
                    bookingTime = trSession.getTime();
                    reservationId = trSession.getReservationId();
                    reserveTag = trSession.getReserveTag();
                    sourceId = trSession.getSourceId();
                } else {
                    partySize = tableFinderData.getPartySize();
                    selectedDate = tableFinderData.getSelectedDate();
                }

            } else if (bookingSession != null) {
                partySize = bookingSession.getPartySize();
                // A blank session party size falls back to the table finder value when one exists.
                if (StringUtils.isBlank(partySize)&&tableFinderData!=null)
                    partySize= tableFinderData.getPartySize();
                firstName = bookingSession.getFirstName();
                lastName = bookingSession.getLastName();
                email = bookingSession.getEmail();
                phoneNumber = bookingSession.getPhone();
                countryId = bookingSession.getCountryId();
                countryIsdCode = bookingSession.getCountryIsdCode();
                isBirthday = bookingSession.getIsBirthday();
                isAnniversary = bookingSession.getIsAnniversary();
                isFirstTime = bookingSession.getIsFirstTime();
                notes = bookingSession.getNotes();
                selectedDate = bookingSession.getDate();
                bookingTime = bookingSession.getTime();
                reservationId = bookingSession.getReservationId();
                reserveTag = bookingSession.getReserveTag();
                sourceId = bookingSession.getSourceId();
            }

            if (bundle.getString("display_time") != null) {
                displayTime = bundle.getString("display_time");
            }
            if (bundle.getString("req_params") != null) {
                reqParams = bundle.getString("req_params");
            }
            if (bundle.getString("available_deal") != null) {
                availableDeal = bundle.getString("available_deal");
            }

            // getInt returns 0 for a missing key, so an absent flag becomes "0" and verification
            // is not forced for an unchanged number.
            phoneVerificationRequired = Integer.toString(bundle.getInt("isPhoneVerificationRequired"));

            if (bundle.getSerializable("mapping") != null) {
                mapping = (Mapping) bundle.getSerializable("mapping");
            }

            if (bundle.getSerializable("conditions") != null) {
                conditions = (ArrayList<Conditions>) bundle.getSerializable("conditions");
            }

            if (bundle.getString("note_dimmi") != null) {
                dimmiNotes = bundle.getString("note_dimmi");
            }

            if (bundle.getSerializable("booking_sources") != null) {
                bookingSources = (ArrayList<Sources>) bundle.getSerializable("booking_sources");
            }

            // The source is read again here; the value "modify" switches the screen into
            // modification mode.
            if (bundle.getString("source") != null) {
                String sourceBundle = bundle.getString("source");
                source = sourceBundle;
                if (sourceBundle.equals("modify")) {
                    isModify = true;
                    // Modify launches are expected to include booking_details, since its getters
                    // are used directly below.
                    bookingDetails = ((BookingDetails) bundle.getSerializable("booking_details"));
                    // Only prefill from the existing booking when no saved session is present
                    if (bookingSession == null) {
                        // Country code and id replace the loaded values only when present or
                        // non-zero.
                        if (bookingDetails.getDinerCountryCodeNumeric() != null)
                            countryIsdCode = bookingDetails.getDinerCountryCodeNumeric();
                        if (bookingDetails.getDinerCountryIdNumeric() != 0)
                            countryId = bookingDetails.getDinerCountryIdNumeric();
                        firstName = bookingDetails.getDinerFirstName();
                        lastName = bookingDetails.getDinerLastName();
                        email = bookingDetails.getDinerEmail();
                        phoneNumber = bookingDetails.getDinerPhone();
                        isBirthday = bookingDetails.getIsBirthday();
                        isAnniversary = bookingDetails.getIsAnniversary();
                        isFirstTime = bookingDetails.getIsFirsttime();
                        notes = bookingDetails.getNotes();
                    }

                    // The order id is taken even when a session exists, so modifyBooking always
                    // targets the booking being edited.
                    orderId = bookingDetails.getOrderId();
                }

                BookingUrls.logEvent("bookTable", "source: " + sourceBundle);
                BookingUrls.logEvent("bookTable", "firstName: " + firstName);
                BookingUrls.logEvent("bookTable", "lastName: " + lastName);
            }
        }
        BookingUrls.logEvent("bookTable", "Bundle strings resId: " + restaurantId);
        BookingUrls.logEvent("bookTable", "partySize: " + partySize);
        BookingUrls.logEvent("bookTable", "date: " + selectedDate);
    }

    /**
     * Title and subtitle come from the restaurant's name and locality.
     */
    private void setupHeader() {
        PageHeaderViewHolder pageHeader = new PageHeaderViewHolder(findViewById(R.id.add_booking_details_page_header));
        NitroPageHeaderItem data = new NitroPageHeaderItem();
        data.setPageTitle(restaurant.getName());
        data.setPageSubtitle(restaurant.getLocalityVerbose());
        pageHeader.bindData(data);
    }

    /**
     * The title asks for details when both name parts are blank, or when email or phone is
     * missing. Otherwise it shows the review title; for example first name "A", empty last name,
     * and email and phone set gives the review title.
     */
    private void setupSectionHeader() {
        findViewById(R.id.add_booking_details_section_header).setPadding(getSidePadding(), 0, getSidePadding(), 0);

        SectionHeaderViews sectionHeader = new SectionHeaderViews(findViewById(R.id.add_booking_details_section_header));

        if ((TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) || TextUtils.isEmpty(email) || TextUtils.isEmpty(phoneNumber))
            sectionHeader.setTexts(ResourceUtils.getString(R.string.title_activity_make_booking), "");
        else
            sectionHeader.setTexts(ResourceUtils.getString(R.string.review_enter_details), "");

        sectionHeader.setSeparatorVisible(false);
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Returns before any field lookup when there is no restaurant. Views are found before
     * fillFields sets their text, and the book button is set up last.
     */
    private void initViews() {
        if (restaurant == null) {
            return;
        }

        scrollView = (ObservableScrollView) findViewById(R.id.add_booking_scroll_view);

        bindDateTimeView();


        firstNameField = (ZEditTextFinal) findViewById(R.id.first_name);
        lastNameField = (ZEditTextFinal) findViewById(R.id.last_name);
        emailField = (ZEditTextFinal) findViewById(R.id.email);

        // With no source list, or when modifying, sourceId becomes 0 so the -1 check in
        // validateForm cannot block; otherwise the restored sourceId is kept.
        if (bookingSources == null || bookingSources.isEmpty() || isModify) {
            sourceId = 0;
        } else if (sourceId != -1) {
            for (int i = 0; i < bookingSources.size(); i++) {
                if (sourceId == bookingSources.get(i).getSourceId())
                    break;
            }
        }

        setupPhoneSection();

        setupPreferences();

        fillFields();

        setupBookButton();
    }

    /**
     * The phone field cannot be typed into; a dummy view covering the section opens the
     * verification screen, which is the only way to change the number.
     */
    private void setupPhoneSection() {
        phoneField = (ZEditTextFinal) findViewById(R.id.phone_number);
        phoneField.setFocusable(false);
        phoneField.disableEditing();
        
        isdCodeField = (IsdEditText) findViewById(R.id.tv_isd_code);
        isdCodeField.setText("+");

        // The phone number is changed through the verification screen only
        findViewById(R.id.phone_section_dummy_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPhoneVerification();
            }
        });

        if (phoneNumber != null) {
            phoneField.setText(phoneNumber);
        }

        // The country is applied only when an ISD code is known, formatted through
        // R.string.country_code; otherwise the field keeps just "+".
        if (countryIsdCode != null && countryIsdCode.length() > 0) {
            isdCodeField.setCountry(countryId, ResourceUtils.getFormattedString(R.string.country_code, countryIsdCode), false);
        }
    }

    /**
     * The notes header and field appear only in the table finder flow. When hidden, validateForm
     * still reads the field's text into notes.
     */
    private void setupPreferences() {
        NitroTextView preferencesHeader = (NitroTextView) findViewById(R.id.personal_preferences_header);
        preferencesField = (ZEditTextFinal) findViewById(R.id.personal_preferences);

        if (isTableFinderFlow) {
            preferencesHeader.setVisibility(View.VISIBLE);
            preferencesField.setVisibility(View.VISIBLE);

            if (notes != null)
                preferencesField.setText(notes);
        } else {
            preferencesHeader.setVisibility(View.GONE);
            preferencesField.setVisibility(View.GONE);
        }
    }

    /**
     * partySize "1" uses the singular string, "-1" adds no guest text, and any other value uses
     * the plural string. The date is parsed as dd/MM/yyyy and shown as EEE d MMM. ", " goes only
     * between non-empty parts, so an empty date with party "-1" and display time "8 PM" gives just
     * "8 PM".
     */
    private String getDateTimeSummary() {
        String guestsString = "";
        String dateString = "";

        if (partySize.equals("1")) {
            guestsString = getResources().getString(R.string.guest, partySize);
        } else if (!partySize.equals("-1")) {
            guestsString = getResources().getString(R.string.guests, partySize);
        }

        if (!TextUtils.isEmpty(selectedDate)) {
            Date date = DateFormatter.parseDate("dd/MM/yyyy", selectedDate);
            dateString = DateFormatter.formatDate("EEE d MMM", date);
        }

        return dateString + (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(guestsString) ? ", " : "")
                + guestsString + (TextUtils.isEmpty(displayTime) || (TextUtils.isEmpty(dateString) && TextUtils.isEmpty(guestsString)) ? "" : ", ") + displayTime;
    }

    /**
     * Also called after a table change result so the summary reflects the new date, party size and
     * time. The layout is hidden when the summary is empty, but data is still bound.
     */
    private void bindDateTimeView() {
        dateTimeView = new ItemViewHolder(findViewById(R.id.booking_date_time_layout),null,null);
        String dateTimeSummaryText = getDateTimeSummary();

        if (TextUtils.isEmpty(dateTimeSummaryText)) {
            findViewById(R.id.booking_date_time_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.booking_date_time_layout).setVisibility(View.VISIBLE);
        }

        ItemData data =  new ItemData.Builder()
                .title(ResourceUtils.getString(R.string.book_selected_date_and_time))
                .subtitle(dateTimeSummaryText)
                .highlighted(true)
                .build();
        dateTimeView.bind(data);

        dateTimeView.setLeftIcon(R.string.iconfont_calendar_new, R.color.color_absolute_black);
    }

    /**
     * Names are trimmed before display; if only one part is known, only that field is filled.
     */
    private void fillFields() {
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            firstNameField.setText(firstName.trim());
            lastNameField.setText(lastName.trim());
        } else {
            if (!TextUtils.isEmpty(firstName)) {
                firstNameField.setText(firstName.trim());
            } else if(!TextUtils.isEmpty(lastName)) {
                lastNameField.setText(lastName.trim());
            }
        }

        if (email != null) {
            emailField.setText(email);
        }
    }

    /**
     * In the table finder flow the button confirms and sends the booking through attemptBooking.
     * Otherwise it saves changes: validate, check verification, then returnUserInfo, without any
     * network request here.
     */
    private void setupBookButton() {
        bookButton = (ZUKButton) findViewById(R.id.btn_book);

        if (isTableFinderFlow) {
            bookButton.setButtonPrimaryText(ResourceUtils.getString(R.string.confirm_booking));

            bookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attemptBooking();
                }
            });
        } else {
            bookButton.setButtonPrimaryText(ResourceUtils.getString(R.string.book_save_changes));
            bookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (validateForm()) {
                        checkPhoneVerification();
                    }
                }
            });
        }
    }

    /**
     * The phone number is not stored here, since verification writes it to BookingPrefs.
     * countryIsdCode must hold digits, for example "91" stored as the int 91. The result intent
     * carries no extras; callers read the prefs instead.
     */
    private void returnUserInfo() {
        Intent intent = new Intent();
        BookingPrefs.putString("book_user_name", firstNameField.getText().trim() + " " + lastNameField.getText().trim());
        BookingPrefs.putString("book_user_email", emailField.getText().trim());
        BookingPrefs.putInt("pk_book_country_id", countryId);
        BookingPrefs.putInt("pk_book_country_isd_code", Integer.parseInt(countryIsdCode));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * One listener is shared by both request types. onStart blocks input and shows progress,
     * onUpdate handles the response, and onStop clears loading and shows the retry view.
     */
    private void createCallback() {
        callback = new LifecycleListener() {

            @Override
            public void onStart() {
                setLoadingOverlay(true);
                showLoading();
            }

            @Override
            public void onUpdate(Object data) {
                // Ignores empty data or a result that arrives after the activity is no longer
                // active.
                if (data != null && BookingUtils.isActivityActive(AddBookingDetails.this)) {
                    AddBookingResponse response = (AddBookingResponse) data;
                    // A response without a status is dropped with no tracking or dialog.
                    if (response.getStatus() == null) {
                        return;
                    }
                    if (response.getStatus().equals("success")) {
                        if (isModify)
                            BookingTracker.trackRestaurantButton(AddBookingDetails.this, restaurant, "modifyBookingSuccess", screenName);
                        else
                            BookingTracker.trackRestaurantButton(AddBookingDetails.this, restaurant, "bookingSuccess", screenName);

                        // RESULT_OK is set before the summary is opened; showBookingSummary then
                        // finishes this screen.
                        setResult(RESULT_OK);
                        showBookingSummary(response);
                    } else {
                        if (isModify)
                            BookingTracker.trackRestaurantButton(AddBookingDetails.this, restaurant, "modifyBookingFailed", screenName);
                        else
                            BookingTracker.trackRestaurantButton(AddBookingDetails.this, restaurant, "bookingFailed", screenName);

                        // A null or empty server message falls back to the generic retry string.
                        String errorMessage = response.getMessage();
                        if (errorMessage == null || errorMessage.isEmpty())
                            errorMessage = ResourceUtils.getString(R.string.error_try_again);

                        String okText = ResourceUtils.getString(R.string.ok);
                        // The dialog cannot be cancelled, so the overlay and progress are cleared
                        // only through its OK button.
                        new CustomDialog.Builder(AddBookingDetails.this)
                                .setMessage(errorMessage)
                                .setPositiveButtonText(okText)
                                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                                    @Override
                                    public void onPositiveButtonClicked(CustomDialog dialog) {
                                        dialog.dismiss();
                                        setLoadingOverlay(false);
                                        hideLoading();
                                    }

                                    @Override
                                    public void onNegativeButtonClicked(CustomDialog dialog) {
                                    }
                                }).show().setCancelable(false);
                    }
                }
            }

            // The view type depends on connectivity: 0 when offline, 1 otherwise. Both retry
            // actions call attemptBooking again and hide the view.
            @Override
            public void onStop() {
                setLoadingOverlay(false);
                hideLoading();
                final NoContentView noContentView = (NoContentView) findViewById(R.id.no_content);
                if (!NetworkUtils.isNetworkConnected(AddBookingDetails.this)) {
                    noContentView.setVisibility(View.VISIBLE);
                    noContentView.setNoContentViewType(0);
                    noContentView.setOnRefreshClickListener(new ClickHandler() {
                        @Override
                        public void onClick(View view) {
                            attemptBooking();
                            noContentView.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    noContentView.setVisibility(View.VISIBLE);
                    noContentView.setVisibility(View.VISIBLE);
                    noContentView.setNoContentViewType(1);
                    noContentView.setOnRefreshClickListener(new ClickHandler() {
                        @Override
                        public void onClick(View view) {
                            attemptBooking();
                            noContentView.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        };
    }

    /**
     * SINGLE_TOP reuses an existing summary activity on top of the stack. Clearing bookingSession
     * after finishing means the next booking does not prefill from this one.
     */
    private void showBookingSummary(AddBookingResponse response) {
        BookingUrls.logEvent("bookTable", "showing booking summary :" + orderId + "Res :" + restaurant);

        Intent intent = new Intent(AppContextProvider.getContext(), NitroBookingSummaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("source", "AddBooking");
        if (isTableFinderFlow) {
            intent.putExtra("from_tr", true);
        }
        intent.putExtra("res", restaurant);
        intent.putExtra("response", response);
        intent.putExtra("modify", isModify);
        startActivity(intent);
        finish();
        bookingSession = null;
    }

    /**
     * Books directly when verification is not required and the phone is unchanged, or when the
     * phone is already verified and unchanged. In every other case the verification screen opens;
     * for example required "1" with verified false always verifies first.
     */
    private void attemptBooking() {
        boolean phoneChanged = isPhoneChanged(phoneField.getText(), phoneNumber);
        if (phoneVerificationRequired.equals("0") && !phoneChanged) {
            proceed();
        } else if (phoneVerified && !phoneChanged) {
            proceed();
        } else {
            launchPhoneVerification();
            BookingTracker.trackRestaurantButton(getApplicationContext(), restaurant, "phoneBookingVerification", screenName);
        }
    }

    /**
     * Uses the same gate as attemptBooking, but success saves details and returns instead of
     * booking.
     */
    private void checkPhoneVerification() {
        boolean phoneChanged = isPhoneChanged(phoneField.getText(), phoneNumber);
        if (phoneVerificationRequired.equals("0") && !phoneChanged) {
            returnUserInfo();
        } else if (phoneVerified && !phoneChanged) {
            returnUserInfo();
        } else {
            launchPhoneVerification();
        }
    }

    /**
     * Compares the field text with the number last loaded or verified, ignoring case; the field
     * text must be non-null.
     */
    private boolean isPhoneChanged(String phoneText, String phoneNumber) {
        return !phoneText.equalsIgnoreCase(phoneNumber);
    }

    private void showLoading() {
        bookButton.showProgress(true);
    }

    private void hideLoading() {
        bookButton.showProgress(false);
    }

    /**
     * The dummy overlay is made visible and clickable so it absorbs touches while a request is in
     * flight.
     */
    private void setLoadingOverlay(boolean enable) {
        findViewById(R.id.add_booking_dummy).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.add_booking_dummy).setClickable(enable);
    }

    /**
     * Copies the trimmed view text into the fields first, so the requests send exactly what was
     * validated. Each failing check puts an error on its field, and only the first failing field
     * that is off-screen is scrolled to. The ISD code is checked only after every other field
     * passes.
     */
    private boolean validateForm() {

        firstName = firstNameField.getText().trim();
        lastName = lastNameField.getText().trim();
        email = emailField.getText().trim();
        phoneNumber = phoneField.getText().trim();
        notes = preferencesField.getText().trim();

        String mandatoryError = getResources().getString(R.string.mandatory_field_message);

        // isValid stays true until the view has been scrolled to the first invalid field
        boolean isValid = true;
        boolean firstNameValid = true;
        boolean lastNameValid = true;
        boolean emailValid = true;
        boolean phoneValid = true;
        boolean sourceValid = true;

        // A whitespace-only name fails too, because the value was trimmed above.
        firstNameValid = validateRequired(firstName, firstNameField, mandatoryError);
        if (!firstNameValid && isValid) {
            Rect scrollBounds = new Rect();
            scrollView.getHitRect(scrollBounds);
            if (!firstNameField.getLocalVisibleRect(scrollBounds)) {
                translateView(firstNameField);
                isValid = false;
            }
        }
        lastNameValid = validateRequired(lastName, lastNameField, mandatoryError);
        if (!lastNameValid && isValid) {
            Rect scrollBounds = new Rect();
            scrollView.getHitRect(scrollBounds);
            if (!lastNameField.getLocalVisibleRect(scrollBounds)) {
                translateView(lastNameField);
                isValid = false;
            }
        }

        // Validity is decided by BookingUtils.isValidEmail; a failure shows the invalid email
        // message instead of the mandatory one.
        emailValid = BookingUtils.isValidEmail(email);
        if (!emailValid) {
            emailField.setError(getString(R.string.invalid_email));
            if (isValid) {
                Rect scrollBounds = new Rect();
                scrollView.getHitRect(scrollBounds);
                if (!emailField.getLocalVisibleRect(scrollBounds)) {
                    translateView(emailField);
                    isValid = false;
                }
            }
        }
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            phoneValid = false;
            phoneField.setError(mandatoryError);
            if (isValid) {
                Rect scrollBounds = new Rect();
                scrollView.getHitRect(scrollBounds);
                if (!phoneField.getLocalVisibleRect(scrollBounds)) {
                    translateView(phoneField);
                    isValid = false;
                }
            }
        }
        // A booking source is required only for new bookings.
        if (!isModify) {
            sourceValid = sourceId != -1;
            if (!sourceValid && isValid) {
                Rect scrollBounds = new Rect();
                scrollView.getHitRect(scrollBounds);
            }
        }

        // The overall result is rebuilt from the individual flags, because isValid was only used
        // to track scrolling.
        isValid = firstNameValid && lastNameValid && emailValid && phoneValid && sourceValid;

        if (!isValid) {
            hideLoading();
            return false;
        } else if (TextUtils.isEmpty(isdCodeField.getText()) || isdCodeField.getText().equals("+")) {
            isdCodeField.setError("");
            Toast.makeText(this, ResourceUtils.getString(R.string.select_country_code), Toast.LENGTH_SHORT).show();
            hideLoading();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Validation runs again here even when the caller already checked, because the fields must be
     * refreshed from the views before the request is built.
     */
    private void proceed() {
        if (!validateForm()) {
            return;
        }

        if (isModify) {
            modifyBooking();
        } else {
            reserveTable();
        }

        KeyboardHelper.hideKeyboard(this);
    }

    /**
     * Uses the view's on-screen y position as the scroll target.
     */
    public void translateView(View view) {
        int[] bounds = new int[2];
        view.getLocationOnScreen(bounds);
        scrollView.smoothScrollTo(0, bounds[1]);
    }

    /**
     * Passes the current number, the joined name and the country to the verification screen.
     * Request code 300 is matched in onActivityResult. A non-numeric ISD code is logged, and the
     * country code extra is left out.
     */
    private void launchPhoneVerification() {
        String dialog_message = phoneField.getText();
        Intent intent = new Intent(this, BookPhoneVerificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("PhoneVerificationFragment", true);
        bundle.putSerializable("res", restaurant);
        bundle.putString("phone_number", dialog_message);
        bundle.putBoolean("display_phone_no", true);
        bundle.putString(NitroBookVerificationConstants.USER_NAME_KEY,  firstNameField.getText().trim() + " " + lastNameField.getText().trim());
        try {
            bundle.putInt("country_isd_code", Integer.parseInt(countryIsdCode));
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        bundle.putInt("country_id", countryId);
        intent.putExtras(bundle);
        startActivityForResult(intent, 300);
    }

    /**
     * Sends the existing order id with the current details; the source id, reserve tag and request
     * params are not sent for modifications.
     */
    private void modifyBooking() {
        ModifyBookingRequest mbRequest = new ModifyBookingRequest();
        mbRequest.setOrderId(orderId);
        mbRequest.setTime(bookingTime);
        mbRequest.setEmail(email);
        mbRequest.setDate(selectedDate);
        mbRequest.setResId(restaurantId);
        mbRequest.setPhone(phoneNumber);
        mbRequest.setFirstName(firstName);
        mbRequest.setLastName(lastName);
        mbRequest.setIsAnniversary(isAnniversary);
        mbRequest.setIsBirthday(isBirthday);
        mbRequest.setIsFirstTime(isFirstTime);
        mbRequest.setPartySize(partySize);
        mbRequest.setNotes(notes);
        mbRequest.setCountryIsdCode(countryIsdCode);
        mbRequest.setCountryId(countryId);
        mbRequest.setReservationId(reservationId);
        mbRequest.setMedioSupport(restaurant.isMedioSupport());
        if (mapping != null) {
            mbRequest.setMappingName(mapping.getName());
            mbRequest.setMappingOptionValue(mapping.getOptionValue());
        }
        mbRequest.setCallback(callback);
        mbRequest.execute();
    }

    /**
     * Unlike a modification, this carries the reserve tag, request params and source id. Tracking
     * fires after the request is started.
     */
    private void reserveTable() {
        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setPhone(phoneNumber);
        bookingRequest.setFirstName(firstName);
        bookingRequest.setLastName(lastName);
        bookingRequest.setEmail(email);
        bookingRequest.setDate(selectedDate);
        bookingRequest.setTime(bookingTime);
        bookingRequest.setResId(restaurantId);
        bookingRequest.setIsAnniversary(isAnniversary);
        bookingRequest.setIsBirthday(isBirthday);
        bookingRequest.setIsFirstTime(isFirstTime);
        bookingRequest.setPartySize(partySize);
        bookingRequest.setNotes(notes);
        bookingRequest.setCountryIsdCode(countryIsdCode);
        bookingRequest.setCountryId(countryId);
        bookingRequest.setReserveTag(reserveTag);
        bookingRequest.setReqParams(reqParams);
        bookingRequest.setReservationId(reservationId);
        bookingRequest.setSourceId(sourceId);
        bookingRequest.setMedioSupport(restaurant.isMedioSupport() );
        if (mapping != null) {
            bookingRequest.setMappingName(mapping.getName());
            bookingRequest.setMappingOptionValue(mapping.getOptionValue());
        }
        bookingRequest.setCallback(callback);
        bookingRequest.execute();
        BookingTracker.trackRestaurantButton(getBaseContext(), restaurant, "reserveTable", screenName);
    }

    /**
     * Returns false and puts the error on the field when the value is null or empty.
     */
    private boolean validateRequired(String required, ZEditTextFinal list, String error) {
        boolean isValid = true;
        if (required == null || required.isEmpty()) {
            list.setError(error);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Request 300 is the verification result; a non-OK result only clears the progress spinner.
     * The other branch receives a table change and updates the date, party size, time and display
     * time, then redraws the summary.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("phone_verification_complete")) {
                    boolean verification_complete = data.getExtras().getBoolean("phone_verification_complete", false);

                    // Both the returned flag and the stored verified flag must be true before the
                    // number and country are reloaded from prefs.
                    if (verification_complete && BookingPrefs.getBoolean("book_user_phone_verified", false)) {
                        phoneNumber = BookingPrefs.getString("book_user_phone", phoneNumber);
                        phoneField.setText(phoneNumber);
                        countryId = BookingPrefs.getInt("pk_book_country_id", 0);
                        // A missing stored code reads as 0, which becomes "0".
                        countryIsdCode = String.valueOf(BookingPrefs.getInt("pk_book_country_isd_code", 0));
                        updateIsdCode();
                        phoneVerified = true;
                    }
                }
            } else {
                hideLoading();
            }
        } else if (requestCode == TableChangeFragment.REFRESH_DELAY_MS && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("tr_change_date")) {
                    selectedDate = extras.getString("tr_change_date");
                }
                if (extras.containsKey("tr_change_party_size")) {
                    // The party size arrives as an int and is kept as a string, for example 4
                    // becomes "4".
                    partySize = String.valueOf(extras.getInt("tr_change_party_size"));
                }
                if (extras.containsKey("tr_change_time")) {
                    bookingTime = extras.getString("tr_change_time");
                }
                if (extras.containsKey("tr_change_display_time")) {
                    displayTime = extras.getString("tr_change_display_time");
                }

                bindDateTimeView();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses a plain "+" prefix, while setupPhoneSection formats through R.string.country_code.
     */
    private void updateIsdCode() {
        isdCodeField.setCountry(countryId, "+" + countryIsdCode, false);
        isdCodeField.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * The form is saved into bookingSession before leaving, so loadFromBundle can restore it on
     * the next visit.
     */
    @Override
    public void onBackPressed() {
        BookingTracker.trackRestaurantButton(getBaseContext(), restaurant, "backButton", screenName);
        saveFormState();
        super.onBackPressed();
        KeyboardHelper.hideKeyboard(this);
    }

    /**
     * Only the original launch extras are saved, not the edited text, so after recreation the form
     * is rebuilt from the extras and bookingSession.
     */
    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        if (outstate != null && getIntent() != null)
            outstate.putBundle(bundleKey, getIntent().getExtras());
    }

    /**
     * Reuses the existing session object when there is one, so its date, time, party size and ids
     * stay as they were; only the form fields and flags are overwritten.
     */
    private void saveFormState() {
        firstName = firstNameField.getText().trim();
        lastName = lastNameField.getText().trim();
        phoneNumber = phoneField.getText().trim();
        email = emailField.getText().trim();
        notes = preferencesField.getText().trim();
        BookingRequest bookingRequest = (bookingSession == null ? new BookingRequest() : bookingSession);
        bookingRequest.setFirstName(firstName);
        bookingRequest.setLastName(lastName);
        bookingRequest.setPhone(phoneNumber);
        bookingRequest.setEmail(email);
        bookingRequest.setCountryId(countryId);
        bookingRequest.setCountryIsdCode(countryIsdCode);
        bookingRequest.setIsBirthday(isBirthday);
        bookingRequest.setIsAnniversary(isAnniversary);
        bookingRequest.setIsFirstTime(isFirstTime);
        bookingRequest.setNotes(notes);
        bookingRequest.setSourceId(sourceId);
        bookingSession = bookingRequest;
    }
}
