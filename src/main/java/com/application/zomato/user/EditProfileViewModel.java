/*
 * Backs the edit-profile screen. It holds the displayed profile fields, validates what the
 * callback reports, and passes saves and photo actions to a ProfileEditor built on the same
 * UserRequestParams, registering itself as that editor's ProfileEditCallback. A save runs proceed,
 * then validateInput, then saveProfile, which copies the callback's current params into the editor
 * and starts the upload. Results return through the ProfileEditCallback methods, which update
 * bound fields and forward messages to the screen callback. Setters call notifyPropertyChanged so
 * bound views refresh, and onDestroy ends the pairing.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.network.UserRequestParams;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class EditProfileViewModel extends BaseViewModel implements ProfileEditor.ProfileEditCallback {

    /**
     * Set to null in onDestroy, which is why the ProfileEditCallback methods check it before use.
     */
    private EditProfileCallback callback;
    private ProfileEditor profileModel;
    private String handle;
    private String vanityUrl;
    private String phone;
    private String cityName;
    private String about;
    private String thumbUrl;
    private int cityId;
    /**
     * Counts the untrimmed text, while vanityChecked looks at the trimmed text.
     */
    private int handleLength;
    private String defaultName;
    private boolean vanityChecked = false;
    private boolean handleEditable = true;


    EditProfileViewModel(UserRequestParams params, @NonNull EditProfileCallback callback) {
        this.profileModel = new ProfileEditor(params, this);
        this.callback = callback;
        handle = params.getName();
        vanityUrl = params.getVanityUrl();
        phone = params.getPhone();
        cityName = params.getCity();
        about = params.getBio();
        thumbUrl = params.getThumbUrl();
        cityId = params.getCityId();
        defaultName = profileModel.getTitle();
        // The handle stays editable only while no vanity URL is set.
        setHandleEditable(TextUtils.isEmpty(vanityUrl));
    }

    public String getHandleHint() {
        if (handleEditable)
            return ResourceUtils.getString(R.string.handle_cannot_be_changed_once_set);
        else
            return ResourceUtils.getString(R.string.handle_cannot_be_changed);
    }

    public boolean isHandleEditable() {
        return handleEditable;
    }

    public void setHandleEditable(boolean handleEditable) {
        this.handleEditable = handleEditable;
        notifyPropertyChanged(198);
        notifyPropertyChanged(273);
    }

    public NitroPageHeaderViewModel getNameInput() {
        // A new header model is built on each call; its title is the edit_profile string from
        // ProfileEditor.getTitle(), not the user's name.
        return new NitroPageHeaderViewModel(defaultName, "", "");
    }

    public String getHandle() {
        return handle;
    }

    public String getCityName() {
        return cityName;
    }

    public void cancelUpload(String uniqueID) {
        profileModel.cancelUpload(uniqueID);
    }

    public String getPhoneValue() {
        return phone;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String value) {
        about = value;
        notifyPropertyChanged(118);
    }

    public String getBio() {
        return profileModel.getBio();
    }

    public String getVanityText() {
        return vanityUrl;
    }

    public void setVanityText(String value) {
        vanityUrl = value;
        notifyPropertyChanged(272);
        // A non-empty value locks the handle; an empty or null value unlocks it.
        setHandleEditable(TextUtils.isEmpty(value));
    }

    public String getPhotoLabel() {
        return profileModel.getPhotoLabel();
    }

    /**
     * No property is notified here; saveProfile later uses this value instead of the city id in
     * the callback's params.
     */
    public void setCityIdValue(int value) {
        cityId = value;
    }

    public void setThumbExists(boolean thumbExists) {
        profileModel.setThumbExists(thumbExists);
        notifyPropertyChanged(487);
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        profileModel.setThumbUrl(thumbUrl);
        notifyPropertyChanged(757);
        // Updates the cached user with the new picture.
        profileModel.syncProfile();
    }

    public int getHandleLength() {
        return handleLength;
    }

    public void setHandleLength(int length) {
        handleLength = length;
        notifyPropertyChanged(171);
    }

    public boolean isVanityChecked() {
        return vanityChecked;
    }

    public void setVanityChecked(boolean state) {
        this.vanityChecked = state;
        notifyPropertyChanged(638);
    }

    /**
     * The choice compares the displayed label with the add_photo string, so it follows
     * profile.isThumbExists().
     */
    public void onEditClick(View view) {
        if (profileModel.getPhotoLabel().equalsIgnoreCase(ResourceUtils.getString(R.string.add_photo)))
            openPhotoPicker();
        else
            callback.showPhotoOptions();
    }

    public void onSaveClick(View view) {
        JumboManager.trackScreenEvent("tapped_edit_profile", "edit_profile_page", "", "", "button_tap");
        // The value passed is the city id held by ProfileEditor.
        callback.onSave(profileModel.getCityId());
    }

    public static void bindTextWatcher(ZEditTextFinal editText, TextWatcher watcher) {
        editText.setTextWatcher(watcher);
    }

    public TextWatcher createWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "  ab " gives vanityChecked true and handleLength 5, and "   "
                // gives false and 3.
                setVanityChecked(s.toString().trim().length() > 0);
                setHandleLength(s.length());
            }
        };
    }
    public void openPhotoPicker() {
        callback.pickPhoto();
    }

    public void proceed(View view) {
        // Progress is shown before validation, and the network is checked only when the input is
        // valid.
        callback.showProgress();
        if (validateInput()) {
            boolean isNetworkConnected = callback.isNetworkConnected();
            if (!isNetworkConnected) {
                callback.showNetworkError();
            } else saveProfile();
        }
    }

    public boolean validateInput() {
        boolean result = true;
        String msg = "";
        // matches("") is true only for the empty string, so a name made only of spaces passes.
        if (callback.getName().matches("")) {
            msg = profileModel.getNameError();
            result = false;
        }
        int len = callback.getPhone().trim().length();
        // The phone is optional: a trimmed length of 0 passes, 1 to 4 fails and 5 or more passes.
        // For example, " 1234 " trims to 4 characters and fails.
        if (len > 0 && len < 5) {
            msg = profileModel.getPhoneError();
            result = false;
        }

        // When both checks fail, the phone message has overwritten the name message, so only the
        // phone message is shown.
        if (!msg.matches(""))
            callback.showValidationError(msg);
        return result;
    }

    public void saveProfile() {
        UserRequestParams params = callback.getProfileParams();
        profileModel.setName(params.getName());
        profileModel.setVanityUrl(params.getVanityUrl());
        profileModel.setBio(params.getBio());
        profileModel.setPhone(params.getPhone());
        profileModel.setCity(params.getCity());
        // cityId comes from this view model, as set through setCityIdValue.
        profileModel.setCityId(cityId);
        // The username is written to preferences before the upload starts, whatever the upload's
        // outcome.
        profileModel.saveUsername(params.getName());
        profileModel.uploadProfile();
    }

    @Override
    public void onImageUploaded(Intent intent) {
        // The intent is expected to carry extras; a null bundle throws on the next line.
        Bundle bundle = intent.getExtras();
        // setThumbUrl also triggers syncProfile on the cached user.
        setThumbUrl(bundle.getString("thumbUrl"));
        setThumbExists(bundle.getBoolean("thumbExists"));
        if (callback != null) callback.showImageUploaded(intent.getStringExtra("message"));
    }

    @Override
    public void onImageUploadFailed(Intent intent) {
        if (callback != null) callback.showImageUploadError(intent.getStringExtra("message"));
    }

    @Override
    public void onProfileUpdated(Intent intent) {
        // A non-empty vanity URL returned by the update locks the handle.
        setVanityText(intent.getStringExtra("vanity_url"));
        if (callback != null) callback.showProfileUpdated(intent.getStringExtra("message"));
    }

    @Override
    public void onError(String message) {
        if (callback != null) callback.showError(message);
    }

    @Override
    public void onDestroy() {
        // callback is cleared first so that later events reach no screen. After profileModel is
        // set to null, no method that uses it may be called.
        callback = null;
        profileModel.release();
        profileModel = null;
        super.onDestroy();
    }

    public interface EditProfileCallback {
        boolean isNetworkConnected();

        UserRequestParams getProfileParams();

        void showNetworkError();

        void showValidationError(String msg);

        void showProgress();

        void showProfileUpdated(String msg);

        void showError(String msg);

        void showImageUploaded(String msg);

        void showImageUploadError(String msg);

        void pickPhoto();

        void showPhotoOptions();

        /**
         * Receives the city id passed from onSaveClick.
         */
        void onSave(int photos_save);

        String getName();

        String getPhone();
    }
}
