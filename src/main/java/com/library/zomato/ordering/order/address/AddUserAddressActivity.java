/*
 * The activity is the view half of a presenter pair: it forwards the form's input to
 * AddUserAddressPresenter and applies what comes back through AddUserAddressInterface. Every text
 * edit and radio change re-runs checkFields, so the presenter can decide whether saving is
 * enabled. The pin map screen is opened only when the presenter asks for it. Its result comes back
 * through onActivityResult, and the caller gets the saved data when onAddressSaveSuccessful
 * finishes the activity.
 */
package com.library.zomato.ordering.order.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.order.address.map.PinMapActivity;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

/**
 * Adds a delivery address, or edits the one passed under AddressConstant.BUNDLE_KEY_USER_ADDRESS:
 * the user fills the house number, landmark and nickname (home, work or another name), places
 * the address on the map, and the saved address goes back to the caller under "address".
 */
public class AddUserAddressActivity extends ZToolBarActivity implements AddUserAddressInterface {

    /**
     * Matches the pin map's answer in onActivityResult.
     */
    private static final int REQUEST_CODE_PIN_MAP = 301;
    /**
     * Result code expected from the pin map when it has saved an address. Any other code,
     * including RESULT_OK, is ignored.
     */
    private static final int RESULT_ADDRESS_SAVED = 101;

    private AddUserAddressPresenter presenter;
    private EditText houseNumber;
    private EditText landmark;
    private EditText nickname;
    private TextView locality;
    private TextView localityIcon;
    private RadioGroup addressType;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_address);

        houseNumber = (EditText) findViewById(R.id.address_house_number);
        landmark = (EditText) findViewById(R.id.address_landmark);
        nickname = (EditText) findViewById(R.id.address_nickname);
        locality = (TextView) findViewById(R.id.address_locality);
        localityIcon = (TextView) findViewById(R.id.address_locality_icon);
        addressType = (RadioGroup) findViewById(R.id.address_type);
        saveButton = (Button) findViewById(R.id.address_save_button);

        // One watcher serves all three text fields, and only afterTextChanged does anything.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFields();
            }
        };
        houseNumber.addTextChangedListener(watcher);
        landmark.addTextChangedListener(watcher);
        nickname.addTextChangedListener(watcher);
        addressType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The nickname field shows only for "other". Hiding it for home or work keeps its
                // text, which checkFields still passes on.
                nickname.setVisibility(checkedId == R.id.address_type_other ? View.VISIBLE : View.GONE);
                checkFields();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alias is computed once so both presenter calls get the same value.
                String alias = getAlias();
                // The same three values go to both calls, with saveAllFields called before
                // saveAddress.
                presenter.saveAllFields(houseNumber.getText().toString(), landmark.getText().toString(), alias);
                presenter.saveAddress(houseNumber.getText().toString(), landmark.getText().toString(), alias);
            }
        });

        // The presenter is assigned before start, so text that start sets through setFields fires
        // the watchers and finds a non-null presenter.
        presenter = new AddUserAddressPresenter(this);
        Bundle extras = getIntent().getExtras();
        // With no extras, for example when adding a new address, the presenter gets an empty
        // Bundle instead of null.
        presenter.start(extras == null ? new Bundle() : extras);
        // Runs once after start so the save button matches the prefilled fields even if the user
        // changes nothing.
        checkFields();
    }

    /**
     * Home and work map to fixed localised strings. Every other case, including no checked button
     * (-1), uses the trimmed nickname: "  Gym " becomes "Gym", and a blank nickname falls back to
     * the localised "other" string.
     */
    private String getAlias() {
        int checked = addressType.getCheckedRadioButtonId();
        if (checked == R.id.address_type_home) {
            return ResourceUtils.getString(R.string.address_nickname_home);
        } else if (checked == R.id.address_type_work) {
            return ResourceUtils.getString(R.string.address_nickname_work);
        }
        String nick = nickname.getText().toString().trim();
        return TextUtils.isEmpty(nick) ? ResourceUtils.getString(R.string.address_nickname_other) : nick;
    }

    /**
     * Guards against watcher calls before the presenter exists. The raw, untrimmed texts are
     * passed along, and all three type flags are false when no button is checked.
     */
    private void checkFields() {
        if (presenter == null) {
            return;
        }
        int checked = addressType.getCheckedRadioButtonId();
        presenter.checkAllFields(houseNumber.getText().toString(), locality.getText().toString(),
                landmark.getText().toString(), checked == R.id.address_type_home, checked == R.id.address_type_work,
                checked == R.id.address_type_other, nickname.getText().toString());
    }

    @Override
    public void setFields(String header, String deliverySubzoneName, String address, String instructions,
            String alias, String iconFont, int color) {
        setUpNewActionBar(header, true, 0);
        locality.setText(deliverySubzoneName);
        // A null address or instructions value leaves the field as it is, while an empty string
        // clears it.
        if (address != null) {
            houseNumber.setText(address);
        }
        if (instructions != null) {
            landmark.setText(instructions);
        }
        // The icon is hidden when iconFont is null or empty. A color of -1 keeps the icon's
        // current text colour.
        if (TextUtils.isEmpty(iconFont)) {
            localityIcon.setVisibility(View.GONE);
        } else {
            localityIcon.setVisibility(View.VISIBLE);
            localityIcon.setText(iconFont);
            if (color != -1) {
                localityIcon.setTextColor(ResourceUtils.getColor(color));
            }
        }
        // The alias is compared with the same strings getAlias produces, so a saved home or work
        // alias selects its button again. Any other alias, including the "other" fallback, selects
        // "other" and goes into the nickname field, and check() fires the listener that shows that
        // field.
        if (alias != null) {
            if (alias.equals(ResourceUtils.getString(R.string.address_nickname_home))) {
                addressType.check(R.id.address_type_home);
            } else if (alias.equals(ResourceUtils.getString(R.string.address_nickname_work))) {
                addressType.check(R.id.address_type_work);
            } else {
                addressType.check(R.id.address_type_other);
                nickname.setText(alias);
            }
        }
    }

    @Override
    public void enableSaveButton(boolean enable) {
        saveButton.setEnabled(enable);
    }

    @Override
    public void openPinMapActivity(Bundle bundle) {
        Intent intent = new Intent(this, PinMapActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_PIN_MAP);
    }

    @Override
    public void onAddressSaveSuccessful(Bundle data) {
        Intent intent = new Intent();
        intent.putExtras(data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the request code, the result code, the data and a UserAddress extra all
        // match. Otherwise the result is dropped silently.
        if (requestCode == REQUEST_CODE_PIN_MAP && resultCode == RESULT_ADDRESS_SAVED && data != null
                && data.getSerializableExtra("BUNDLE_KEY_SELECTED_ADDRESS") instanceof UserAddress) {
            presenter.onAddressSuccessfullyAdded((UserAddress) data.getSerializableExtra("BUNDLE_KEY_SELECTED_ADDRESS"), this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own onDestroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
