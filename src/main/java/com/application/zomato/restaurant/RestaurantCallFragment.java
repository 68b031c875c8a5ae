/*
 * Shows a sheet that slides up from below the screen with the restaurant's phone numbers, an
 * optional call-out for online ordering or table booking, and an opening-hours block. onCreateView
 * reads the restaurant and the tracking identifiers from the arguments. onActivityCreated then
 * builds the call-out, fills the views and starts the slide-in, unless the fragment is being
 * restored. Tapping a number stores its dialer form in selectedDialerNumber and calls
 * callRestaurant, which passes it with its index to the first of the host activity, parent
 * fragment or context that can act on it. The order, book and cancel actions all close the sheet
 * through the activity's back handling.
 */
package com.application.zomato.restaurant;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.newRestaurant.contract2.RestaurantActions;
import com.application.zomato.newRestaurant.presenter.OnItemActionListener;
import com.application.zomato.newRestaurant.contract.RestaurantActionView;
import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.android.book.session.BookingSession;
import com.zomato.android.book.util.BookingTracker;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.restaurantkit.newRestaurant.model.TrCallOut;
import com.zomato.restaurantkit.newRestaurant.model.TimingUi;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RestaurantCallFragment extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    private Activity activity;
    private RestaurantData restaurant;
    private String phone;
    /**
     * Display strings for the list rows. setupViews copies them from the restaurant and replaces
     * null with an empty list.
     */
    @NonNull
    private List<String> phoneList;
    /**
     * Strings handed on for dialing, matched to phoneList by index. When the two sizes differ,
     * this list is replaced by phoneList so that every row index stays valid.
     */
    @NonNull
    private List<String> phoneDialerList;
    private PhoneNumberAdapter phoneAdapter;
    private CallActivityListener callActivityListener;
    private LayoutInflater layoutInflater;
    private ZomatoApp app;
    private int screenWidth;
    private int screenHeight;
    /**
     * Dialer string of the last tapped row. onActivityCreated resets it to empty, and
     * callRestaurant does nothing while it is blank.
     */
    private String selectedDialerNumber;
    private CallOutView callOutView;
    /**
     * Defaults to empty, so trackBooking adds no source unless an argument supplies one; it is
     * also the label on the order and call events.
     */
    private String triggerIdentifier = "";
    View rootView;
    /**
     * Decides which call-initiated log a number tap writes; any other value, null included, logs
     * neither.
     */
    String nomnomIdentifier;
    /**
     * visibilityState starts at 0, which is STATE_HIDDEN, so the first animateSlide call slides
     * the sheet in.
     */
    public final int STATE_HIDDEN = 0;
    public final int STATE_SHOWN = 10;
    public int visibilityState;
    /**
     * True while a slide runs; animateSlide ignores calls until onAnimationEnd clears it.
     */
    private boolean animating;

    /**
     * Optionally implemented by the host activity.
     */
    public interface CallActivityListener {
    }

    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment framework adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.res_call_fragment_layout, container, false);
        this.layoutInflater = inflater;

        // Every argument is optional. A missing restaurant leaves restaurant null, and setupViews
        // then returns early with the views left unfilled.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("restaurant")) {
                restaurant = (RestaurantData) args.getSerializable("restaurant");
            }

            if (args.containsKey("trigger_identifier")) {
                triggerIdentifier = args.getString("trigger_identifier");
            }

            if (args.containsKey("nomnom_identifier")) {
                nomnomIdentifier = args.getString("nomnom_identifier");
            }
        }
        app = ZomatoApp.getInstance();
        // Kept for later steps, since onActivityCreated reads the display size from it and
        // dismissCallScreen sends the back press to it.
        activity = getActivity();
        JumboEventTracker.trackLoggedEvent(activity, "Restaurant Page", "Call Order Dialog displayed", "");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The screen height is the slide distance, so the sheet starts or ends just below the
        // visible display.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        selectedDialerNumber = "";
        initCallOutView();
        setupViews(rootView);
        // A fresh creation slides in. After a restore, the sheet goes straight into the shown
        // state with no animation, the same state onAnimationEnd would set.
        if (savedInstanceState == null) {
            animateSlide();
        } else {
            animating = false;
            visibilityState = STATE_SHOWN;
            setStatusBarVisibility(rootView, shouldShowStatusBar());
        }
    }

    void initCallOutView() {
        callOutView = new CallOutView(rootView.findViewById(R.id.layout_callout));
    }



    /**
     * Toggles the sheet. When hidden, it slides up from screenHeight to 0; when shown, it slides
     * down to screenHeight and then removes the fragment. Calls made while a slide is running are
     * dropped, so two quick taps cannot start two animations.
     */
    public void animateSlide() {
        if (!animating) {

            if (visibilityState == STATE_HIDDEN) {
                final Animation animate = new TranslateAnimation(0, 0, screenHeight, 0);
                animating = true;
                rootView.bringToFront();
                // FillAfter keeps the view at the end position once the 200 ms animation finishes;
                // without it the view would jump back to its laid-out place.
                animate.setFillAfter(true);
                animate.setDuration(200);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(final Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(final Animation animation) {
                        animating = false;
                        visibilityState = STATE_SHOWN;
                        // The status-bar placeholder appears only after the slide-in completes.
                        setStatusBarVisibility(rootView, shouldShowStatusBar());
                    }

                    @Override
                    public void onAnimationRepeat(final Animation animation) {

                    }
                });
                rootView.setVisibility(View.VISIBLE);
                rootView.startAnimation(animate);

            } else if (visibilityState == STATE_SHOWN) {
                final Animation animate = new TranslateAnimation(0, 0, 0, screenHeight);
                animating = true;
                rootView.bringToFront();
                animate.setFillAfter(true);
                animate.setDuration(200);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(final Animation animation) {
                        // The status-bar placeholder is hidden as soon as the slide-out begins,
                        // not when it ends.
                        setStatusBarVisibility(rootView, false);
                    }

                    @Override
                    public void onAnimationEnd(final Animation animation) {

                        animating = false;
                        visibilityState = STATE_HIDDEN;
                        // The state is updated before this check, so a detached or invisible
                        // fragment is marked hidden but is not removed here.
                        if (!isAdded() || !isVisible()) {
                            return;
                        }
                        try {
                            rootView.setVisibility(View.GONE);
                            // Removing the fragment is the last step of the slide-out; any
                            // exception from the transaction is logged instead of thrown.
                            getActivity().getSupportFragmentManager().beginTransaction().remove(RestaurantCallFragment.this).commit();
                        } catch (Exception e) {
                            CrashlyticsLogger.logException(e);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(final Animation animation) {

                    }
                });
                rootView.startAnimation(animate);
            }

        }
    }

    /**
     * Copies the phone data out of the restaurant, then fills the title, list, call-out, timing
     * block and cancel button. It returns with all of these unset when there is no restaurant.
     */
    private void setupViews(View rootView) {
        if (restaurant == null) {
            return;
        }
        if (restaurant != null) {
            phone = restaurant.getPhone();
            phoneList = restaurant.getPhoneList();
            phoneDialerList = restaurant.getPhoneDialerList();
        }
        if (phoneList == null) {
            phoneList = Collections.emptyList();
        }

        // Example: three display numbers with only two dialer numbers would let the third row read
        // past the dialer list, so the display strings are used for dialing instead.
        if (phoneDialerList.size() != phoneList.size()) {
            phoneDialerList = phoneList;
        }
        TextView title = rootView.findViewById(R.id.select_phone_title);
        // When neither action is available, setupCallOut later sets this same tap-to-call text
        // again.
        if (isBookingAvailable() || isOnlineDeliveryAvailable()) {
            title.setText(ResourceUtils.getString(R.string.still_prefer_tap_to_call));
        } else {
            title.setText(ResourceUtils.getString(R.string.tap_to_call));
        }

        // The adapter keeps this phoneList reference; rows show display strings while taps read
        // phoneDialerList at the same position.
        phoneAdapter = new PhoneNumberAdapter(app, R.layout.phone_no_list_item, phoneList, nomnomIdentifier);
        ListView phoneNumList = rootView.findViewById(R.id.phone_nos_list);
        phoneNumList.setAdapter(phoneAdapter);

        // callActivityListener stays null when the activity does not implement
        // CallActivityListener, because the failed cast is caught and ignored.
        try {
            callActivityListener = (CallActivityListener) this.activity;
        } catch (ClassCastException cce) {
            // the calling class does not implement the listener interface
        }

        setupCallOut(rootView);
        setupTiming(rootView);

        // An empty click listener makes the root clickable, so taps on the sheet are consumed and
        // do not reach views beneath it.
        rootView.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setupCancelButton(rootView);
    }

    /**
     * The timing block (the restaurant's TimingUi) shows only when both its status text and its
     * tagline (the day) are non-empty. The title joins opening hours and tagline, e.g.
     * "11am – 11pm" and "Monday" give "11am – 11pm • Monday". The background colour comes from
     * the status color name.
     */
    private void setupTiming(View rootView) {
        View view = rootView.findViewById(R.id.timing_ui_container);
        TimingUi timingInfo = restaurant == null ? null : restaurant.getTimingUi();
        if (timingInfo != null && !TextUtils.isEmpty(timingInfo.getStatusText()) && !TextUtils.isEmpty(timingInfo.getTagline())) {
            view.setVisibility(View.VISIBLE);
            TextView titleText = rootView.findViewById(R.id.timing_title_text);
            TextView descriptionText = rootView.findViewById(R.id.timing_description_text);
            String title = timingInfo.getOpeningHours() + " • " + timingInfo.getTagline();
            titleText.setText(title);
            descriptionText.setText(timingInfo.getStatusText());
            Drawable drawable = ViewUtils.createRoundedDrawable(ResourceUtils.getColorByName(timingInfo.getStatusColor()), ResourceUtils.getDimensionSize(R.dimen.corner_radius_small));
            titleText.setBackground(drawable);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes a placeholder view to the system status bar height so the content starts below the
     * bar. Before Lollipop the placeholder is always hidden, whatever show is.
     */
    private void setStatusBarVisibility(View rootView, boolean show) {
        if (rootView == null) {
            return;
        }
        View dummyStatusBar = rootView.findViewById(R.id.dummy_status_bar);
        if (AppUtils.isAtLeastLollipop()) {
            dummyStatusBar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                ViewGroup.LayoutParams layoutParams = dummyStatusBar.getLayoutParams();
                layoutParams.height = ViewUtils.getStatusBarHeightPixels(ZomatoApp.getInstance().getApplicationContext());
                dummyStatusBar.setLayoutParams(layoutParams);
            }
        } else {
            dummyStatusBar.setVisibility(View.GONE);
        }
    }

    /**
     * While the status-bar placeholder is shown, the cancel button is pushed down by the status
     * bar height so the two do not overlap. When hideStatusBar is present, the top margin is 0.
     * The cast assumes the button sits in a RelativeLayout.
     */
    private void setupCancelButton(View rootView) {
        View cancelButton = rootView.findViewById(R.id.cancel_button);

        int margin = 0;
        if (shouldShowStatusBar()) {
            margin = ViewUtils.getStatusBarHeightPixels(ZomatoApp.getInstance().getApplicationContext());
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
        layoutParams.setMargins(0, margin, 0, 0);

        cancelButton.setPadding(ResourceUtils.getDimensionOffset(R.dimen.padding_side), ResourceUtils.getDimensionOffset(R.dimen.padding_big),
                ResourceUtils.getDimensionOffset(R.dimen.padding_side), ResourceUtils.getDimensionOffset(R.dimen.padding_big));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumboManager.trackJumboEvent(JumboEvent.builder()
                        .setEventName("RestaurantCallScreenDismiss").setVariable1(Integer.toString(restaurant.getId())).build());
                JumboEventTracker.trackLoggedEvent(getActivity(), "Restaurant Page", "Call Order Dialog Dismissed", "");
                trackEvent("res_call_page_dismiss", "");
                // Closes the sheet after the dismiss events are tracked.
                dismissCallScreen();
            }
        });

    }

    /**
     * Online ordering wins over booking when both are available. With neither, the call-out is
     * hidden and the list title falls back to the plain tap-to-call text.
     */
    private void setupCallOut(View rootView) {
        callOutView.setVisible(true);
        if (isOnlineDeliveryAvailable()) {
            // 1011: order online call out
            CallOutView.CallOutData data = new CallOutView.CallOutData(restaurant.getDeliveryCalloutTitle(), restaurant.getDeliveryCalloutDescription(), com.application.zomato.app.AppUtils.getOrderOnlineLabel(restaurant.getDeliveryActionText()), restaurant.getDeliveryCalloutFooter(), false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderOnline();
                }
            }, 1011, R.drawable.icon_delivery);
            callOutView.bind(data);
        } else if (isBookingAvailable()) {
            // 2011: book a table call out
            TrCallOut callOutInfo = restaurant.getTrCallOut();
            // Mezzo support decides whether the book button shows the instant-reservation subtext.
            // The footer is empty, so bind hides the footer view.
            CallOutView.CallOutData data = new CallOutView.CallOutData(callOutInfo.getTitle(), callOutInfo.getDescription(), callOutInfo.getButtonText(), "", restaurant.isMezzoSupport(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookRestaurant();
                }
            }, 2011, R.drawable.icon_book);
            callOutView.bind(data);
        } else {
            TextView title = rootView.findViewById(R.id.select_phone_title);
            title.setText(ResourceUtils.getString(R.string.tap_to_call));
            callOutView.setVisible(false);
        }
    }

    /**
     * Opens the booking flow, records it with both trackers, then closes the sheet.
     */
    void bookRestaurant() {
        BookingSession.openBooking(getActivity(), restaurant, "restaurantBanner");
        BookingTracker.trackRestaurantEvent(restaurant, "restaurantBanner", "restaurant page", "callScreenTrFlow");
        trackBooking(restaurant);
        dismissCallScreen();
    }

    /**
     * Builds the TRBookingStarted parameters and sends them. Any exception while building or
     * sending is logged, and the event is then not sent.
     */
    private void trackBooking(RestaurantData restaurant) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // source is added only when a trigger identifier was passed, and its value is always
            // RestaurantPage.
            if (!StringUtils.isBlank(triggerIdentifier)) {
                params.put("source", "RestaurantPage");
            }
            if (restaurant != null) {
                params.putAll(AnalyticsHelper.getRestaurantParams(restaurant));
            }

            if (restaurant != null) {
                String eventType = "";
                List<String> establishmentTypeName = restaurant.getEstablishmentTypeNames();
                // Joins the establishment names with commas and adds no comma after an entry equal
                // to the last name; for example, [Cafe, Bar] gives Cafe,Bar.
                for (String establishment : establishmentTypeName) {
                    if (establishment.equals(restaurant.getEstablishmentTypeNames().get(restaurant.getEstablishmentTypeNames().size() - 1))) {
                        eventType = eventType + establishment;
                    } else {
                        eventType = eventType + establishment + ",";
                    }
                }
                params.put("EstablishmentType", eventType);
                String restaurantType = "";
                // Medio support takes precedence. Otherwise the mezzo provider is mapped to a
                // label, and a provider not listed leaves the type empty.
                if (restaurant.isMedioSupport()) {
                    restaurantType = "Medio";
                } else {
                    switch (restaurant.getMezzoProvider()) {
                        case "SHAWMAN":
                            restaurantType = "Shawman";
                            break;
                        case "BOOKATABLE":
                            restaurantType = "BookATable";
                            break;
                        case "DIMMI":
                            restaurantType = "Dimmi";
                            break;
                        case "ZOMATO_BOOK":
                            restaurantType = "InHouseBook";
                            break;
                    }

                }
                params.put("RestaurantType", restaurantType);
                // The offer and event flags are sent as 1 or 0, while HasSpecialEvent is sent as a
                // boolean.
                params.put("HasOffer", !ListUtils.isNullOrEmpty(restaurant.getOffers2()) ? 1 : 0);
                params.put("HasSpecialEvent", restaurant.getSpecialInfo().isShow());
                params.put("HasEvent", !ListUtils.isNullOrEmpty(restaurant.getZomatoEvents()) ? 1 : 0);
            }
            AnalyticsHelper.trackEventWithParams("TRBookingStarted", params);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Booking needs medio or mezzo support together with a TR call-out that exists and is enabled.
     */
    private boolean isBookingAvailable() {

        return (restaurant.isMedioSupport() || restaurant.isMezzoSupport()) && restaurant.getTrCallOut() != null && restaurant.getTrCallOut().isEnabled();

    }

    /**
     * Every condition must hold: online delivery, delivering now, and a non-blank delivery
     * call-out title and description, which are the texts the call-out shows.
     */
    private boolean isOnlineDeliveryAvailable() {
        return restaurant != null && restaurant.isHasOnlineDelivery() && restaurant.isDeliveringNow() && !StringUtils.isBlank(restaurant.getDeliveryCalloutTitle()) && !StringUtils.isBlank(restaurant.getDeliveryCalloutDescription());
    }

    /**
     * Starts online ordering with the restaurant, subzone and vendor ids plus source and flow
     * tags, tracks the tap, then closes the sheet.
     */
    void orderOnline() {


        if (restaurant == null) {
            return;
        }
        final Bundle args = new Bundle();
        args.putString("Source", "RestaurantCallDialog");
        args.putInt("res_id", restaurant.getId());
        args.putInt("subzone_id", restaurant.getSubzoneId());
        args.putInt("vendor_id", restaurant.getVendorId());
        args.putInt("subzone_id", restaurant.getSubzoneId());
        JumboManager.trackJumboEvent(JumboEvent.builder().setEventName("O2RestaurantCallScreen").setVariable1(Integer.toString(restaurant.getId())).build());

        args.putString("Flow", "RestaurantCallScreen");
        OrderSDK.startOnlineOrdering(restaurant.getId(), restaurant.getIsPreAddress(), getActivity(), args, null, "Consumer_Res_Call_Page");


        trackEvent("opened_o2_menu", triggerIdentifier);
        JumboEventTracker.trackLoggedEvent(activity, "Restaurant Page", "Call Order Dialog Clicked", "");
        dismissCallScreen();
    }

    /**
     * Closes the sheet by sending a back press to the activity when it is still alive; any
     * throwable is logged.
     */
    private void dismissCallScreen() {
        try {
            if (!AppUtils.isActivityDead(activity)) {
                activity.onBackPressed();
            }
        } catch (Throwable e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * The index sent with the number is its position in phoneDialerList. Hosts are tried in the
     * order activity, parent fragment, context, and only the first match is used. An activity that
     * is RestaurantActions but returns a null helper ends the search there. When nothing matches,
     * only the tracking runs.
     */
    public void callRestaurant() {
        if (!StringUtils.isBlank(selectedDialerNumber)) {
            trackEventWithSource("Restaurant Page", "Call Order Dialog ZCaller Clicked", "");
            JumboManager.trackJumboEvent(JumboEvent.builder().setEventName("button").setVariable1("callRestaurant").setVariable2(Integer.toString(restaurant.getId())).build());
            JumboManager.trackJumboEvent(JumboEvent.builder().setEventName("called_restaurant").setVariable1("shopfront").setVariable2("call_restaurant_info").setVariable3("button_tap").build());
            trackEvent("called_restaurant", triggerIdentifier);
            try {
                if (getActivity() instanceof RestaurantActions) {
                    RestaurantActionView actionView = ((RestaurantActions) getActivity()).getAdapterHelper();
                    if (null != actionView) {
                        actionView.onItemAction(phoneDialerList.indexOf(selectedDialerNumber), selectedDialerNumber);
                    }
                } else if (getParentFragment() instanceof OnItemActionListener) {
                    ((OnItemActionListener) getParentFragment()).onItemAction(phoneDialerList.indexOf(selectedDialerNumber), selectedDialerNumber);
                } else if (getContext() instanceof OnItemActionListener) {
                    ((OnItemActionListener) getContext()).onItemAction(phoneDialerList.indexOf(selectedDialerNumber), selectedDialerNumber);
                }

            } catch (Throwable t) {
                CrashlyticsLogger.logException(t);
            }
        }
    }

    /**
     * Every event from this screen is filed under restaurant_call_page, with button_tap as the
     * interaction.
     */
    public void trackEvent(String action, String label) {
        JumboManager.trackScreenEvent(action, "restaurant_call_page", label, "", "button_tap");
    }

    private void trackEventWithSource(String actionScreen, String eventName, String label) {
        JumboEventTracker.trackLoggedEvent(app, actionScreen, eventName, label);
    }

    /**
     * Rows show the display numbers, and a tap dials the entry of phoneDialerList at the same
     * position. It reads the fragment's nomnomIdentifier field.
     */
    private class PhoneNumberAdapter extends ArrayAdapter<String> {

        private List<String> phoneNumbers;

        public PhoneNumberAdapter(Context context, int textViewResourceId,
                                  List<String> objects, String nomnomIdentifier) {
            super(context, textViewResourceId, objects);
            phoneNumbers = objects;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero rows.
            if (phoneNumbers == null || phoneNumbers.isEmpty()) {
                return 0;
            } else {
                return phoneNumbers.size();
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final String phoneItem = phoneNumbers.get(position);
            // A recycled row is reused only when it contains an order_date view; otherwise a fresh
            // row is inflated.
            if (convertView == null || convertView.findViewById(R.id.order_date) == null) {
                convertView = layoutInflater.inflate(R.layout.phone_no_list_item, null);
            }

            ZTextButton phoneNo = convertView.findViewById(R.id.phone_no);
            phoneNo.setText(phoneItem);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured each time the row is bound, so a recycled row dials the
                    // number at its current position.
                    selectedDialerNumber = phoneDialerList.get(position);
                    if ("nomnom_call_button".equals(nomnomIdentifier)) {
                        JumboEventTracker.logCallInitiatedFromButton(restaurant.getId());
                    } else if ("nomnom_phone_number".equals(nomnomIdentifier)) {
                        JumboEventTracker.logCallInitiatedFromPhone(restaurant.getId());
                    }

                    callRestaurant();
                }
            });
            return convertView;
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Only the presence of the hideStatusBar key matters, not its value; no arguments at all means
     * the status bar is shown.
     */
    private boolean shouldShowStatusBar() {
        return getArguments() == null || !getArguments().containsKey("hideStatusBar");
    }

}
