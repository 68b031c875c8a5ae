/*
 * Lets the signed-in user edit their profile. The current values arrive as intent extras, are
 * copied into a UserRequestParams and are handed to EditProfileViewModel together with this
 * activity as its callback. The view model then drives the screen: it asks for the network state
 * and the edited params, and it reports progress, errors and success back. Each message goes
 * through show, which also re-enables the submit button that showProgress disables.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.databinding.EditProfileBinding;
import com.application.zomato.user.network.UserRequestParams;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import java.io.Serializable;

/**
 * Edits the signed-in user's profile (from the profile page and the settings): the form that
 * EditProfileBinding lays out over EditProfileViewModel, which checks and sends it through
 * ProfileEditor. Started with the current values as extras (name, city, phone, bio, thumb_exists,
 * thumb_url, city_id, vanity_url).
 */
public class EditProfile extends ZToolBarActivity implements EditProfileViewModel.EditProfileCallback {

    private EditProfileBinding binding;
    private EditProfileViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.edit_profile);
        Intent intent = getIntent();
        // The same slots as EditProfileViewModel reads them in its constructor.
        UserRequestParams params = new UserRequestParams();
        params.setName(intent.getStringExtra("name"));
        params.setVanityUrl(intent.getStringExtra("vanity_url"));
        params.setPhone(intent.getStringExtra("phone"));
        params.setCity(intent.getStringExtra("city"));
        params.setBio(intent.getStringExtra("bio"));
        params.setThumbUrl(intent.getStringExtra("thumb_url"));
        // A missing city_id becomes 0, and a missing thumb_exists becomes false.
        params.setCityId(intent.getIntExtra("city_id", 0));
        params.setThumbExists(intent.getBooleanExtra("thumb_exists", false));
        viewModel = new EditProfileViewModel(params, this);
        binding.setViewModel(viewModel);
        binding.setTextViewModel(viewModel.getNameInput());
        // the binding's own pass first, so the form shows the values set below
        binding.executePendingBindings();
        // Only name, phone and bio are written into inputs directly.
        binding.nameInput.setText(params.getName());
        binding.phoneInput.setText(params.getPhone());
        binding.bioInput.setText(params.getBio());
    }

    @Override
    protected void onDestroy() {
        // The view model is released before the activity's own teardown runs.
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(this);
    }

    @Override
    public UserRequestParams getProfileParams() {
        // A fresh params object that fills only name, vanity url, phone, city and bio; city id and
        // the thumbnail fields stay unset.
        UserRequestParams params = new UserRequestParams();
        params.setName(getName());
        // Back into the slots the constructor read them from: the vanity url and the city name.
        params.setVanityUrl(viewModel.getVanityText());
        params.setPhone(getPhone());
        params.setCity(viewModel.getCityName());
        // Bio is read from its input here, while name and phone come through getName and getPhone.
        params.setBio(binding.bioInput.getText());
        return params;
    }

    @Override
    public void showNetworkError() {
        show(ResourceUtils.getString(R.string.edit_profile_no_network));
    }

    @Override
    public void showValidationError(String msg) {
        show(msg);
    }

    @Override
    public void showProgress() {
        // Submit stays disabled until some message arrives through show, so a failed save can be
        // retried.
        binding.submitButton.setEnabled(false);
    }

    @Override
    public void showProfileUpdated(String msg) {
        show(msg);
        // On success the activity closes right after its toast is shown.
        finish();
    }

    @Override
    public void showError(String msg) {
        binding.submitButton.setEnabled(true);
        show(msg);
    }

    @Override
    public void showImageUploaded(String msg) {
        show(msg);
    }

    @Override
    public void showImageUploadError(String msg) {
        show(msg);
    }

    @Override
    public void pickPhoto() {
        Intent intent = new Intent(this, SelectMediaActivity.class);
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra("source", (Serializable) PickerSource.EDIT_PROFILE);
        // Started without asking for a result, so the picked photo does not come back through this
        // activity.
        startActivity(intent);
    }

    @Override
    public void showPhotoOptions() {
        pickPhoto();
    }

    @Override
    public void onSave(int photos_save) {
        // The view model gets the submit button and does the checking and sending.
        viewModel.proceed(binding.submitButton);
    }

    @Override
    public String getName() {
        return binding.nameInput.getText();
    }

    @Override
    public String getPhone() {
        return binding.phoneInput.getText();
    }

    private void show(String msg) {
        // Every message, success or error, re-enables submit.
        binding.submitButton.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
