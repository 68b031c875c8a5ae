/*
 * Lists a restaurant's phone numbers and places a call to the one the user taps. The restaurant
 * arrives as a serialized argument read in onCreateView, and onAttach keeps the context and
 * activity. onActivityCreated then fills a ListView through PhoneNumberAdapter. A tap stores the
 * number in selectedNumber. When PermissionHelper.requestCallPermission returns true,
 * callRestaurant starts the call, records tracking events and closes the screen.
 */
package com.zomato.android.book.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.util.BookingTracker;
import com.zomato.android.book.verification.BaseVerificationFragment;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.zdatakit.permissions.PermissionHelper;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.Collections;
import java.util.List;

public class RestaurantCallFragment extends BaseVerificationFragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    Context context;
    FragmentActivity activity;
    View rootView;
    private List<String> phoneNumbers;
    private Restaurant2 restaurant;
    private int screenHeight;
    private int screenWidth;
    private PhoneNumberAdapter phoneAdapter;
    private LayoutInflater inflater;
    private Intent callIntent;
    /**
     * Request code the host activity passes along when it starts the call intent.
     */
    private final int requestCode = 20;

    /**
     * Number from the last tap; reset to empty in onActivityCreated and read by callRestaurant.
     */
    private String selectedNumber;
    private String selectedPhone;
    private final String restaurantArgKey = "restaurant";

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.book_res_call_fragment_layout, container, false);
        this.inflater = inflater;

        Bundle args = getArguments();
        if(args != null){
            // Without this argument the list stays empty, because populatePhoneList returns early
            // when restaurant is null.
            if(args.containsKey(restaurantArgKey)){
                restaurant = (Restaurant2)args.getSerializable(restaurantArgKey);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.screenWidth =  activity.getWindowManager().getDefaultDisplay().getWidth();
        this.screenHeight =  activity.getWindowManager().getDefaultDisplay().getHeight();
        this.selectedNumber = "";
        populatePhoneList(rootView);
    }

    /**
     * Falls back to an empty list when the restaurant has no phone list, so the adapter always
     * gets a non-null list.
     */
    private void populatePhoneList(View rootView) {
        if (restaurant == null)
            return;

        phoneNumbers = Collections.emptyList();

        if (restaurant != null) {
            selectedPhone = restaurant.getPhone();
            if (restaurant.getPhoneList() != null) {
            phoneNumbers =  restaurant.getPhoneList();
            }
        }

        TextView selectPhoneTitle = (TextView)rootView.findViewById(R.id.select_phone_title);
        selectPhoneTitle.setText(ResourceUtils.getString(R.string.tap_to_call));

        phoneAdapter = new PhoneNumberAdapter(context, R.layout.book_phone_no_list_item, phoneNumbers);
        ListView phoneListView = (ListView) rootView.findViewById(R.id.phone_nos_list);
        phoneListView.setAdapter(phoneAdapter);
    }


    @Override
    public void handleBackPress() {
        //THIS IS A NOOP
    }

    /**
     * Adapter over the phone strings; it keeps its own reference to the list for counting and
     * binding rows.
     */
    private class PhoneNumberAdapter extends ArrayAdapter<String>{
        private List<String> phoneNumbers;

        public PhoneNumberAdapter(final Context context, int textViewResourceId, final List<String> phoneNumbers) {
            super(context, textViewResourceId, phoneNumbers);
            this.phoneNumbers = phoneNumbers;
        }

        /**
         * Returns zero for a null or empty list.
         */
        @Override
        public int getCount() {
            if(phoneNumbers != null && !phoneNumbers.isEmpty())
                return  phoneNumbers.size();
            else
                return 0;
        }

        /**
         * Reuses convertView when one is given, fills in the number, and sets a click listener
         * that captures that row's number.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String phone = phoneNumbers.get(position);

            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.book_phone_no_list_item, null);

            }

            ZTextView phoneNo = (ZTextView) view.findViewById(R.id.phone_no);
            phoneNo.setText(phone);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedNumber = phone;
                    if (PermissionHelper.requestCallPermission(activity)) {
                        callRestaurant();
                    }
                }
            });
            return view;
        }
    }

    /**
     * Closes the screen through the host's back press unless the activity is already dead; any
     * error is logged, not thrown.
     */
    private void checkAvailabilityOrGoBack(){
        try {
            if (!AppUtils.isActivityDead(activity)) {
                activity.onBackPressed();
            }
        }catch (Throwable e){
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Does nothing when no number has been chosen.
     */
    public void callRestaurant() {
        if (!StringUtils.isBlank(selectedNumber)) {

            callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectedNumber));

            BookingTracker.trackRestaurantButton(
                    activity.getBaseContext(),
                    restaurant,
                    "nextButton",
                    CheckAvailabilityActivity.screenName);

            try {
                // The host activity starts the call with request code 20, so any result goes to
                // that activity rather than to this fragment. A failure, such as a
                // SecurityException from ACTION_CALL without call permission, is logged and
                // leaves the screen open.
                getActivity().startActivityForResult(callIntent, requestCode);

            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
                return;
            }

            // This tracking and the close that follows run only if starting the call succeeded.
            trackCallTap("called_restaurant", "Call_TableReservation");

            // closing after call tap tracking & start of call activity
            checkAvailabilityOrGoBack();

        }
    }

    /**
     * Sends a button_tap screen event for booking_call_page with the given action and label.
     */
    private void trackCallTap(String action, String label)
    {
        JumboManager.trackScreenEvent(action, "booking_call_page", label, "", "button_tap");
    }

}
