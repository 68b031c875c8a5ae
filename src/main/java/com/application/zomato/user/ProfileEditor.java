/*
 * Holds the profile being edited in a UserRequestParams object that is shared by reference with
 * its creator, and links edits to UploadManager3: it registers as a listener on construction and
 * unregisters in release. uploadProfile sends the fields as a string array, and the manager's
 * later events arrive in onEvent, which updates the cached user and relays outcomes to the
 * ProfileEditCallback. syncProfile copies the edited fields, plus the large image URL from the
 * last successful image upload, onto the user held by UserManager.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.model.UserProfile;
import com.application.zomato.upload.UploadManager3;
import com.application.zomato.user.network.UserRequestParams;
import com.application.zomato.user.session.UserManager;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.zdatakit.interfaces2.EventListener;

import kotlin.jvm.functions.Function1;

public class ProfileEditor implements EventListener {

    private ProfileEditCallback callback;
    private UserRequestParams profile;
    /**
     * Stays empty until an image-upload event carries largeUrl; syncProfile writes it only when it
     * is non-empty.
     */
    private String imageUrl = "";

    public ProfileEditor(UserRequestParams profileRequestParams, ProfileEditCallback callback) {
        profile = profileRequestParams;
        this.callback = callback;
        // The registration lasts until release removes it.
        UploadManager3.addListener(this);
    }

    public String getTitle() {
        return ResourceUtils.getString(R.string.edit_profile);
    }

    public void setThumbExists(boolean thumbExists) {
        profile.setThumbExists(thumbExists);
    }

    public void setThumbUrl(String thumbUrl) {
        profile.setThumbUrl(thumbUrl);
    }

    public String getName() {
        return profile.getName();
    }

    public void setName(String name) {
        profile.setName(name);
    }

    public String getCity() {
        return profile.getCity();
    }

    public void setCity(String city) {
        profile.setCity(city);
    }

    public String getPhone() {
        return profile.getPhone();
    }

    public void setPhone(String phone) {
        profile.setPhone(phone);
    }

    public String getBio() {
        return profile.getBio();
    }

    public void setBio(String bio) {
        profile.setBio(bio);
    }

    public String getVanityUrl() {
        return profile.getVanityUrl();
    }

    public void setVanityUrl(String vanityUrl) {
        profile.setVanityUrl(vanityUrl);
    }

    public int getCityId() {
        return profile.getCityId();
    }

    public void saveUsername(String username) {
        AppPreferences.putString("username", username);
    }

    public void setCityId(int cityId) {
        profile.setCityId(cityId);
    }

    /**
     * EditProfileViewModel.onEditClick compares this label with add_photo to decide whether to
     * open the picker.
     */
    public String getPhotoLabel() {
        if (profile.isThumbExists())
            return ResourceUtils.getString(R.string.edit_photo);
        return ResourceUtils.getString(R.string.add_photo);
    }

    public String getNameError() {
        return ResourceUtils.getString(R.string.name_cant_blank);
    }

    public String getPhoneError() {
        return ResourceUtils.getString(R.string.invalid_number);
    }

    @Override
    public void onEvent(int eventType, int notifyId, int id, Object data, int status, boolean success, String error) {
        try {
            switch (eventType) {
                case 1001:
                    if (success) {
                        // The cached user is synced before the callback runs, so the callback
                        // already sees the updated user.
                        syncProfile();
                        if (callback != null) callback.onProfileUpdated((Intent) data);
                    } else {
                        // data is cast to Intent without a check; any exception here is dropped by
                        // the outer catch.
                        if (callback != null) callback.onError(((Intent) data).getStringExtra("message"));
                    }
                    break;
                case 1002:
                    if (callback != null) {
                        if (success) {
                            // imageUrl is stored after this callback returns, so a syncProfile run
                            // inside the callback still sees the earlier value.
                            callback.onImageUploaded((Intent) data);
                            if (data instanceof Intent) {
                                Intent intent = (Intent) data;
                                Bundle bundle = intent.getExtras();
                                if (bundle != null) {
                                    // getString returns null when the key is absent, and
                                    // syncProfile treats null as empty.
                                    imageUrl = bundle.getString("largeUrl");
                                }
                            }
                        } else callback.onImageUploadFailed((Intent) data);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Do nothing.
        }
    }

    /**
     * This overload ignores every event.
     */
    @Override
    public void onEvent(int eventToken, int eventType, String message, Object extraObject) {

    }

    public void syncProfile() { // Copies the edited fields onto the cached user.
        // invoke delegates to updateProfile; when the user is null, nothing is changed or cached.
        UserManager.INSTANCE.fetchUserIfAbsent(new Function1<UserProfile, Void>() {
            public Void updateProfile(UserProfile user) {
                if (user != null) {
                    user.setName(profile.getName());
                    user.setBio(profile.getBio());
                    user.setVanityUrl(profile.getVanityUrl());
                    user.setPhone(profile.getPhone());
                    user.setCity(profile.getCity());
                    user.setCityId(profile.getCityId());
                    user.setThumbExists(profile.isThumbExists());
                    user.setThumbImage(profile.getThumbUrl());
                    // The existing large image is kept when no upload URL has been stored.
                    if (!TextUtils.isEmpty(imageUrl)) user.setLargeImage(imageUrl);
                    UserManager.INSTANCE.cacheUser(user);
                }
                return null;
            }

            @Override
            public Void invoke(final UserProfile user) {
                return updateProfile(user);
            }
        });
    }

    public void uploadProfile() {
        // Start profile upload.
        UploadManager3.uploadProfile(new String[]{getName(), getCity(), getPhone(), getBio(), Integer.toString(getCityId()), getVanityUrl()});
    }

    public void release() {
        // callback is cleared before unregistering, so an event delivered in between can still
        // sync the user but notifies no one.
        callback = null;
        UploadManager3.removeListener(this);
    }

    public void cancelUpload(String uniqueID) {
        UploadManager3.cancelUpload(uniqueID);
    }

    public interface ProfileEditCallback {

        void onImageUploaded(Intent intent);

        void onImageUploadFailed(Intent intent);

        void onProfileUpdated(Intent intent);

        void onError(String message);
    }
}
