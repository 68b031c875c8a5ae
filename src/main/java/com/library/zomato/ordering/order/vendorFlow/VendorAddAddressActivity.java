/*
 * Runs an add-address form with a city field, a locality field with live suggestions, extra fields
 * built from form data, and a submit button. The activity is the view of
 * VendorAddAddressPresenter. It forwards text changes, picked ids and validity flags to the
 * presenter, and the presenter calls back through VendorAddAddressInterface to fill the lists, add
 * fields, toggle the button and report the save result. Each field change ends in checkAllFields,
 * so the presenter can decide again whether the form may be submitted. A global layout listener
 * hides the button while the keyboard is reported open and keeps bottom padding on the scroll
 * container sized from the button.
 */
package com.library.zomato.ordering.order.vendorFlow;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.restaurantModals.AddressFormData;

import java.util.ArrayList;

public class VendorAddAddressActivity extends ZToolBarActivity implements ViewTreeObserver.OnGlobalLayoutListener, VendorAddAddressInterface {

    private SectionHeaderViews headerViewHolder;
    private NestedScrollView scrollView;
    private ZEditTextFinal cityEditText;
    private RecyclerView citiesRecyclerView;
    private PlaceRvAdapter citiesRvAdapter;
    private ZEditTextFinal localityEditText;
    private RecyclerView localitiesRecyclerView;
    private PlaceRvAdapter localitiesRvAdapter;
    private ZUKButton addAddressButton;
    private TextWatcher citiesTextWatcher;
    private VendorAddAddressPresenter mPresenter;
    private TextWatcher localitiesTextWatcher;
    /**
     * Holds only the fields added by addDynamicFields, in creation order. A locality pick focuses
     * index 0.
     */
    private ArrayList<ZEditTextFinal> editTextArrayList = new ArrayList<>(1);
    private LinearLayout scrollContainer;
    /**
     * -1 means the bottom padding has not been measured yet. onGlobalLayout sets it, and
     * addDynamicFields resets it so it is measured again.
     */
    private int scrollViewPadding = -1;
    private int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    /**
     * Blocks a second submit while one is running. It is set on tap and cleared by
     * onAddAddressFailed, onAddAddressSuccessful and showToast.
     */
    private boolean savingAddress = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_add_address);
        setUpNewActionBar("", true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VendorAddAddressActivity.this.onBackPressed();
            }
        });
        final View header = findViewById(R.id.header);
        if (header != null) {
            header.setPadding(padding, 0, padding, 0);
        }
        headerViewHolder = new SectionHeaderViews(header);
        headerViewHolder.titleView.setText(R.string.add_address);
        scrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        scrollContainer = (LinearLayout) findViewById(R.id.ll_scroll);

        cityEditText = (ZEditTextFinal) findViewById(R.id.edit_text_city);
        citiesRecyclerView = (RecyclerView) findViewById(R.id.rv_cities);
        localityEditText = (ZEditTextFinal) findViewById(R.id.edit_text_locality);
        localitiesRecyclerView = (RecyclerView) findViewById(R.id.rv_localities);
        addAddressButton = (ZUKButton) findViewById(R.id.button_add_address);

        citiesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        citiesRvAdapter = new PlaceRvAdapter();
        citiesRecyclerView.setAdapter(citiesRvAdapter);
        citiesRvAdapter.setOnItemClickListener(new PlaceRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int id, int extraId, String title) {
                // The city watcher is detached while the chosen title is written in and reattached
                // after it.
                cityEditText.setError("");
                cityEditText.removeTextWatcher();
                cityEditText.setText(title);
                cityEditText.setTextWatcher(citiesTextWatcher);
                showCitySuggestions(false);
                mPresenter.setCityId(id);
                // A new city makes the earlier locality stale, so the locality text is cleared,
                // the view scrolls to that field and gives it focus. The locality is then marked
                // invalid and the city valid before the form is checked again.
                localityEditText.setText("");
                scrollView.scrollTo((int) localityEditText.getX(), (int) localityEditText.getY());
                localityEditText.requestFocus();
                mPresenter.setLocalityValid(false);
                mPresenter.setCityValidity(true);
                mPresenter.checkAllFields(editTextArrayList);
            }
        });

        localitiesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        localitiesRvAdapter = new PlaceRvAdapter();
        localitiesRecyclerView.setAdapter(localitiesRvAdapter);
        localitiesRvAdapter.setOnItemClickListener(new PlaceRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int id, int extraId, String title) {
                // Uses the same detach, set and reattach pattern as cities, but reattaches with
                // addTextWatcher(..., true) as the first registration does.
                localityEditText.removeTextWatcher();
                localityEditText.setText(title);
                localityEditText.addTextWatcher(localitiesTextWatcher, true);
                showLocalitySuggestions(false);
                mPresenter.setLocalityId(id, extraId);
                // This needs at least one dynamic field to exist. Focus moves to the first one.
                ZEditTextFinal zEditTextFinal = editTextArrayList.get(0);
                if (zEditTextFinal != null)
                    zEditTextFinal.requestFocus();
                mPresenter.setLocalityValid(true);
                mPresenter.checkAllFields(editTextArrayList);
            }
        });

        // The presenter is created after the listeners that use it. Those listeners run only on
        // user input, so the presenter exists by then.
        mPresenter = new VendorAddAddressPresenter(this);
        mPresenter.start(getIntent().getExtras());
        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap made while no save is running starts a new one.
                if(!savingAddress) {
                    savingAddress = true;
                    addAddressButton.showLoader(true);
                    mPresenter.addAddress(cityEditText.getText(), editTextArrayList);
                }
            }
        });
        cityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // City suggestions are visible only while the city field has focus, and a city
                // pick also hides them.
                showCitySuggestions(hasFocus);
            }
        });
        localitiesTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A nonzero count means characters were inserted. Typing one letter gives count 1
                // and turns on the presenter's suggestion feedback, while a pure deletion gives 0
                // and changes nothing.
                if (count != 0)
                    mPresenter.fetchLocalitySuggestionsFeedback(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit voids a picked locality until a suggestion is chosen again. Empty text
                // clears and hides the list and stops the feedback. Other text is sent to the
                // presenter for suggestions, which populateLocalitiesList shows when they arrive.
                mPresenter.setLocalityValid(false);
                if (s.length() == 0) {
                    localitiesRvAdapter.clearData();
                    mPresenter.fetchLocalitySuggestionsFeedback(false);
                    showLocalitySuggestions(false);
                } else
                    mPresenter.fetchLocalitySuggestions(s.toString());
                mPresenter.checkAllFields(editTextArrayList);
            }
        };
        localityEditText.addTextWatcher(localitiesTextWatcher, true);
        localityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the locality field gets focus with no city entered, the error is shown on
                // the city field, not on the locality field.
                if (hasFocus && TextUtils.isEmpty(cityEditText.getText()))
                    cityEditText.setError(ResourceUtils.getString(R.string.order_vendor_locality_error));
            }
        });

        citiesTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typing voids the picked city, and only a suggestion pick sets it valid
                // again. The error clears once the text is longer than 1 character, so "a" keeps
                // it and "ab" clears it.
                mPresenter.setCityValidity(false);
                if(s.length() > 1)
                    cityEditText.setError("");
                mPresenter.checkAllFields(editTextArrayList);
            }
        };
        cityEditText.setTextWatcher(citiesTextWatcher);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered only between onStart and onStop, and onStop removes the same
        // instance.
        scrollContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        scrollContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Padding is measured only while it is unmeasured (-1) and the button is visible.
        if (scrollViewPadding == -1 && addAddressButton.getVisibility() == View.VISIBLE) {
            int buttonTopY = addAddressButton.getTop();
            int buttonBottomY = addAddressButton.getBottom();
            int scrollViewHeight = scrollContainer.getHeight();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) addAddressButton.getLayoutParams();
            int paddingNeeded = 0;
            // The padding is the button's height plus its bottom margin, applied only if the
            // container is taller than the button's top. For example, top 900, bottom 1000 and
            // margin 16 in a 1200-high container give 116. Otherwise the padding stays 0 and the
            // value stays -1, so it is measured again on the next layout.
            if (scrollViewHeight > buttonTopY) {
                paddingNeeded = buttonBottomY + layoutParams.bottomMargin - buttonTopY;
            }
            if (paddingNeeded != 0) {
                scrollViewPadding = paddingNeeded;
                scrollContainer.setPadding(scrollContainer.getPaddingStart(), 0, scrollContainer.getPaddingEnd(), scrollViewPadding);
            }
        }
        // While the keyboard is reported open, the button leaves the layout and the reserved
        // padding is dropped. When the keyboard closes, both come back after a 50 ms delay through
        // a Handler.
        if (ViewUtils.isKeyboardOpen(scrollContainer.getRootView())) {
            addAddressButton.setVisibility(View.GONE);
            if (scrollViewPadding > 0) {
                scrollContainer.setPadding(scrollContainer.getPaddingStart(), 0, scrollContainer.getPaddingEnd(), 0);
            }
        } else {
            // A runnable is posted only while the button is GONE, so nothing is posted once it is
            // visible again.
            if (addAddressButton.getVisibility() == View.GONE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addAddressButton.setVisibility(View.VISIBLE);
                        if (scrollViewPadding > 0)
                            scrollContainer.setPadding(scrollContainer.getPaddingStart(), 0, scrollContainer.getPaddingEnd(), scrollViewPadding);
                    }
                }, 50);
            }
        }
    }

    @Override
    public void setHeaderSubtitle(String subtitle) {
        // A null or empty subtitle hides the view. Otherwise only the text is set, and the
        // visibility is left as it is.
        if (TextUtils.isEmpty(subtitle)) {
            headerViewHolder.subtitleView.setVisibility(View.GONE);
        } else {
            headerViewHolder.subtitleView.setText(subtitle);
        }
    }

    @Override
    public void addDynamicFields(ArrayList<AddressFormData.FormField> fields) {
        // Each form field gets its own edit text, appended in list order to both the scroll
        // container and editTextArrayList.
        for (final AddressFormData.FormField field : fields) {
            final ZEditTextFinal editTextFinal = new ZEditTextFinal(this);
            editTextFinal.setEditTextHint(field.getName());
            editTextFinal.setPadding(padding, 0, padding, 0);
            editTextArrayList.add(editTextFinal);
            scrollContainer.addView(editTextFinal);
            // Added content changes the layout, so the padding is marked for measuring again.
            scrollViewPadding = -1;
            editTextFinal.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The maximum is checked first. With min 3 and max 10, 12 characters show the
                    // maximum error, 2 show the minimum error, and 5 clear the error.
                    if (s.length() > field.getMaxLength()) {
                        editTextFinal.setError(ResourceUtils.getFormattedString(
                                R.string.order_enter_maximum_characters, field.getMaxLength()));
                    } else if (s.length() < field.getMinLength()) {
                        editTextFinal.setError(ResourceUtils.getFormattedString(
                                R.string.order_enter_minimum_characters, field.getMinLength()));
                    } else editTextFinal.setError("");
                    mPresenter.checkAllFields(editTextArrayList);
                }
            });
            // addView has already given the view the container's default layout params, which are
            // margin params, so this cast and getLayoutParams hold.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) editTextFinal.getLayoutParams();
            marginLayoutParams.topMargin = ResourceUtils.getDimensionOffset(R.dimen.padding_regular);
        }
    }

    @Override
    public void populateCityList(ArrayList<PlaceRvData> placeRvDataArrayList) {
        // The adapter read from the recycler view is the same citiesRvAdapter set in onCreate.
        PlaceRvAdapter placesRvAdapter = (PlaceRvAdapter) citiesRecyclerView.getAdapter();
        placesRvAdapter.setData(placeRvDataArrayList);
    }

    @Override
    public void populateLocalitiesList(ArrayList<PlaceRvData> placeRvDataArrayList) {
        // When results arrive, the locality list is shown even if it was hidden.
        showLocalitySuggestions(true);
        PlaceRvAdapter placesRvAdapter = (PlaceRvAdapter) localitiesRecyclerView.getAdapter();
        placesRvAdapter.setData(placeRvDataArrayList);
    }

    @Override
    public void showLocalitiesEditTextLoader(boolean show) {
        localityEditText.setLoaderVisible(show);
    }

    @Override
    public void setAddAddressButtonEnabled(boolean enabled) {
        addAddressButton.setEnabled(enabled);
    }

    @Override
    public void onAddAddressFailed() {
        // A failure allows submitting again and hides the loader before the error toast.
        savingAddress = false;
        addAddressButton.showLoader(false);
        Toast.makeText(getApplicationContext(), ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddAddressSuccessful(Bundle bundle) {
        savingAddress = false;
        addAddressButton.showLoader(false);
        // On success the restaurant menu page opens with the bundle from the presenter, and this
        // activity closes.
        OrderSDK.openRestaurantMenuPage(this, bundle, null, "Chain_Add_Address");
        finish();
    }

    @Override
    public void showToast(String msg) {
        // This also allows submitting again, but it leaves the button loader as it is.
        savingAddress = false;
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showButtonLoader(boolean show) {
        addAddressButton.showLoader(show);
    }

    private void showCitySuggestions(boolean show) {
        citiesRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showLocalitySuggestions(boolean show) {
        localitiesRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
