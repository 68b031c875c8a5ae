/*
 * Backs the screen for unlocking a gold visit at a restaurant and for showing a visit once it is
 * unlocked. provideData reads the launch Bundle into either a pre-unlock page or an unlocked page,
 * and fetches the unlocked page from the network when only a visit id was passed. The preUnlock
 * flag then decides which page the state-dependent getters read, and each string getter returns ""
 * rather than null. An unlock is started through UploadManager3 and its outcome returns through
 * onEvent, while callback requests go straight to RedApiService. Every result is reported to the
 * UnlockFlowView, which must be attached with setView before provideData for those calls to reach
 * it.
 */
package com.application.zomato.red.nitro.unlockflow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.red.network.ApiMessage;
import com.application.zomato.red.network.RedApiService;
import com.application.zomato.red.nitro.unlockflow.items.UnlockRestaurantItem;
import com.application.zomato.upload.UploadManager3;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.zdatakit.restaurantModals.RestaurantUnlockData;
import com.zomato.zdatakit.restaurantModals.UnlockPage;
import com.zomato.zdatakit.restaurantModals.RedDetails;
import com.zomato.zdatakit.restaurantModals.RenewalData;
import com.zomato.zdatakit.restaurantModals.UserDetails;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Map;

public class UnlockFlowPresenter extends BaseListViewModel<BaseListViewModel.ListListener> implements EventListener {

    // Data
    private RedDetails redData;
    /**
     * Page shown before unlocking. When it is non-null it takes precedence over unlockedData in
     * the restaurant getters, getVisitId, getBenefits and isEligible.
     */
    private RestaurantUnlockData preUnlockData;
    /**
     * Page shown after unlocking; it comes from the bundle, from redData, or from the response in
     * fetchCurrentVisit.
     */
    private UnlockPage unlockedData;
    /**
     * Chooses which page the state-dependent getters read. It becomes true only when redData
     * carries a pre-unlock page, so a bundle without one leaves the screen in the unlocked state.
     */
    private boolean preUnlock;

    /**
     * Visit id taken from the bundle and used only to fetch the current visit; 0 means none was
     * passed and no fetch happens.
     */
    private int visitId;

    // Dependencies
    private UnlockFlowView view;

    public UnlockFlowPresenter(Bundle b) {
        super();
        // Only stored in the inherited bundle field here; parsing waits for provideData, so
        // setView can be called in between.
        bundle = b;
        // Registers for UploadManager3 callbacks so that the unlock started in onUnlockTapped
        // reports back through onEvent.
        UploadManager3.addListener(this);
    }

    /**
     * Call this after setView. readBundle notifies the view through onDataReady or through the
     * fetch callbacks, and those calls are dropped while the view is null.
     */
    @Override
    public void provideData() {
        readBundle();
    }

    private void readBundle() {
        if (bundle != null) {
            redData = (RedDetails) bundle.getSerializable("red_data");
            // This value is replaced below whenever red_data is present, even when redData holds
            // no unlocked page.
            unlockedData = (UnlockPage) bundle.getSerializable("unlocked_page_data");
            visitId = bundle.getInt("visit_id");

            // Precedence is red_data first, then unlocked_page_data, then a non-zero visit_id. For
            // example, a bundle holding only visit_id 15 triggers a fetch for visit 15.
            if (redData != null) {
                preUnlockData = redData.getUnlockPageData();
                unlockedData = redData.getUnlockedPageData();

                // If redData has neither page, preUnlock keeps its current value and onDataReady
                // still fires with both pages null.
                if (preUnlockData != null) {
                    preUnlock = true;
                } else if (unlockedData != null) {
                    preUnlock = false;
                }
            } else if (unlockedData != null) {
                preUnlock = false;
            } else if (visitId != 0) {
                preUnlock = false;
                fetchCurrentVisit();
                // Returns early so onDataReady is not sent. The view hears onCurrentVisitLoading
                // and then either onCurrentVisitLoaded or onCurrentVisitLoadFailed.
                return;
            }

            if (view != null)
                view.onDataReady();

        }
    }

    /**
     * Loads the unlocked page for visitId asynchronously and replaces unlockedData with the
     * server's page. preUnlockData and preUnlock are left untouched, and the method can be called
     * again after a failure.
     */
    public void fetchCurrentVisit() {
        if (view != null)
            view.onCurrentVisitLoading();

        // Locale parameters from NetworkUtils go along as the query map.
        Call<UnlockPage.UnlockPageWrapper> request = RetrofitProvider.createService(RedApiService.class)
                .getCurrentVisit(visitId, NetworkUtils.getLocaleParamsMap());
        request.enqueue(new LoggingCallback<UnlockPage.UnlockPageWrapper>() {
            @Override
            public void onResponseImpl(@NonNull Call<UnlockPage.UnlockPageWrapper> call, @NonNull Response<UnlockPage.UnlockPageWrapper> response) {
                // A non-2xx status or a missing body is not reported to the view directly; it is
                // passed to onFailure with a synthetic Throwable.
                if (response.isSuccessful() && response.body() != null) {
                    // getResponse() may still be null here, in which case the unlocked getters
                    // fall back to empty values.
                    unlockedData = response.body().getResponse();
                    if (view != null)
                        view.onCurrentVisitLoaded();
                } else {
                    onFailure(call, new Throwable("Invalid response from backend"));
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<UnlockPage.UnlockPageWrapper> call, @NonNull Throwable t) {
                if (view != null)
                    view.onCurrentVisitLoadFailed();
            }
        });
    }

    /**
     * Returns a restaurant id, not the visitId field. The pre-unlock page is checked first and the
     * unlocked page second, with 0 when neither has a restaurant. For example, pre-unlock
     * restaurant 42 and unlocked restaurant 7 give 42.
     */
    public int getVisitId() {
        if (preUnlockData != null && preUnlockData.getRestaurant() != null) {
            return preUnlockData.getRestaurant().getId();
        } else if (unlockedData != null && unlockedData.getRestaurant() != null)
            return unlockedData.getRestaurant().getId();

        return 0;
    }

    /**
     * Data comes from the bundle or from fetchCurrentVisit, so this base-class hook and the next
     * one do nothing here.
     */
    @Override
    protected void fetchFromCache(String url, Map<String, String> queryParams) {

    }

    @Override
    protected void fetchFromNetwork(String url, Map<String, String> queryParams) {

    }

    /**
     * The unlocked page is consulted only when the pre-unlock page has no restaurant. An empty
     * value on a present pre-unlock restaurant gives "" without falling through; the name and
     * locality getters below follow the same rule.
     */
    @NonNull
    public String getRestaurantImage() {
        if (preUnlockData != null && preUnlockData.getRestaurant() != null) {
            if (!TextUtils.isEmpty(preUnlockData.getRestaurant().getFeaturedImage()))
                return preUnlockData.getRestaurant().getFeaturedImage();
        } else if (unlockedData != null && unlockedData.getRestaurant() != null) {
            if (!TextUtils.isEmpty(unlockedData.getRestaurant().getFeaturedImage()))
                return unlockedData.getRestaurant().getFeaturedImage();
        }
        return "";
    }

    @NonNull
    public String getRestaurantName() {
        if (preUnlockData != null && preUnlockData.getRestaurant() != null) {
            if (!TextUtils.isEmpty(preUnlockData.getRestaurant().getName()))
                return preUnlockData.getRestaurant().getName();
        } else if (unlockedData != null && unlockedData.getRestaurant() != null) {
            if (!TextUtils.isEmpty(unlockedData.getRestaurant().getName()))
                return unlockedData.getRestaurant().getName();
        }
        return "";
    }

    @NonNull
    public String getLocalityVerbose() {
        if (preUnlockData != null && preUnlockData.getRestaurant() != null) {
            if (!TextUtils.isEmpty(preUnlockData.getRestaurant().getLocalityVerbose()))
                return preUnlockData.getRestaurant().getLocalityVerbose();
        } else if (unlockedData != null && unlockedData.getRestaurant() != null) {
            if (!TextUtils.isEmpty(unlockedData.getRestaurant().getLocalityVerbose()))
                return unlockedData.getRestaurant().getLocalityVerbose();
        }
        return "";
    }


    /**
     * This getter and the gold getters that follow read only the pre-unlock page, whatever
     * preUnlock says.
     */
    @NonNull
    public String getGoldTitle() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getGoldTitle()))
            return preUnlockData.getGoldTitle();
        return "";
    }

    @NonNull
    public String getGoldSubtitle() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getGoldSubtitle()))
            return preUnlockData.getGoldSubtitle();
        return "";
    }

    @NonNull
    public String getGoldDescription() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getGoldDescription()))
            return preUnlockData.getGoldDescription();
        return "";
    }

    @NonNull
    public String getGoldFooter() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getGoldFooter()))
            return preUnlockData.getGoldFooter();
        return "";
    }

    @NonNull
    public String getGoldButtonText() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getGoldButtonText()))
            return preUnlockData.getGoldButtonText();
        return "";
    }

    @NonNull
    public String getGoldImageUrl() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getGoldImageUrl()))
            return preUnlockData.getGoldImageUrl();
        return "";
    }

    @NonNull
    public String getGoldLink() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getGoldLink()))
            return preUnlockData.getGoldLink();
        return "";
    }

    @NonNull
    public String getUnlockedTitle() {
        if (unlockedData != null && !TextUtils.isEmpty(unlockedData.getTitle()))
            return unlockedData.getTitle();
        return "";
    }

    /**
     * Unlike the string getters, this can return null when neither page is present, and it returns
     * the page's own list.
     */
    public ArrayList<String> getBenefits() {
        if (preUnlockData != null) {
            return preUnlockData.getBenefits();
        } else if (unlockedData != null) {
            return unlockedData.getBenefits();
        }
        return null;
    }

    @NonNull
    public String getPreUnlockTitle() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getTitle()))
            return preUnlockData.getTitle();
        return "";
    }

    @NonNull
    public String getPreUnlockSubtitle() {
        if (preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getSubtitle()))
            return preUnlockData.getSubtitle();
        return "";
    }

    @NonNull
    public String getPreUnlockMessage() {

        // Unlike the other pre-unlock getters, this also requires preUnlock to be true.
        if (preUnlock && preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getMessage()))
            return preUnlockData.getMessage();

        return "";
    }

    /**
     * Does nothing unless the pre-unlock page has a restaurant. The outcome arrives later via
     * onEvent.
     */
    public void onUnlockTapped() {
        if (preUnlockData != null && preUnlockData.getRestaurant() != null) {
            if (view != null)
                view.onUnlockStarted();

            // Sends the restaurant id rather than visitId. The result reaches onEvent only because
            // the constructor registered this presenter with UploadManager3.
            UploadManager3.unlockRedVisit(preUnlockData.getRestaurant().getId());

            // Logged only when an unlock was actually started.
            JumboManager.trackScreenEvent("unlock_gold_visit", "red_preunlock_page", "button", "", "button_tap");
        }
    }

    public boolean isPreUnlock() {
        return preUnlock;
    }

    public boolean isUnlocked() {
        // The inverse of preUnlock, so it is true even when no page has loaded.
        return !preUnlock;
    }

    @NonNull
    public String getUnlockedImage() {
        if (unlockedData != null && !TextUtils.isEmpty(unlockedData.getImage()))
            return unlockedData.getImage();
        return "";
    }

    @NonNull
    public String getUnlockedSubtitle() {
        if (unlockedData != null && !TextUtils.isEmpty(unlockedData.getSubtitle()))
            return unlockedData.getSubtitle();
        return "";
    }

    @NonNull
    public String getUnlockedHost() {
        if (unlockedData != null && unlockedData.getButtonData() != null)
            return unlockedData.getButtonData().getHostText();
        return "";
    }

    @NonNull
    public String getUnlockedLocality() {
        if (unlockedData != null && !TextUtils.isEmpty(unlockedData.getLocality()))
            return unlockedData.getLocality();
        return "";
    }

    @NonNull
    public String getUnlockOfferId() {
        // A visit id of 0 counts as absent and gives "". Otherwise, for example, id 123 is passed
        // as the format argument of app_gold_visit_id_is.
        if (unlockedData != null && unlockedData.getVisitId() != 0)
            return ResourceUtils.getFormattedString(R.string.app_gold_visit_id_is, unlockedData.getVisitId());
        return "";
    }

    @NonNull
    public String getUnlockedCaption() {
        if (unlockedData != null && !TextUtils.isEmpty(unlockedData.getCaption()))
            return unlockedData.getCaption();
        return "";
    }

    @NonNull
    public String getUnlockedNote() {
        if (unlockedData != null && !TextUtils.isEmpty(unlockedData.getNote()))
            return unlockedData.getNote();
        return "";
    }

    public boolean isEligible() {
        // With no pre-unlock page the user is treated as eligible, so an unlocked-only screen
        // always returns true.
        if (preUnlockData != null)
            return preUnlockData.isEligible();
        return true;
    }

    public boolean isRenewable() {
        // Reads only the page that preUnlock selects; a missing page gives false rather than
        // falling back to the other page. isShareable follows the same rule.
        if (preUnlock) {
            return preUnlockData != null && preUnlockData.isRenewable();
        } else {
            return unlockedData != null && unlockedData.isRenewable();
        }
    }

    public boolean isShareable() {
        if (preUnlock) {
            return preUnlockData != null && preUnlockData.isShareable();
        } else
            return unlockedData != null && unlockedData.isShareable();
    }

    /**
     * Reads the button data of the page that preUnlock selects, and the pre-unlock branch needs
     * preUnlockData to be non-null. An empty text on the chosen page gives "" without trying the
     * other page; the three getters below follow the same pattern.
     */
    @NonNull
    String getPrimaryButtonText() {
        if (preUnlock && preUnlockData.getButtonData() != null) {
            if (!TextUtils.isEmpty(preUnlockData.getButtonData().getPrimaryText()))
                return preUnlockData.getButtonData().getPrimaryText();
        } else if (!preUnlock && unlockedData != null && unlockedData.getButtonData() != null) {
            if (!TextUtils.isEmpty(unlockedData.getButtonData().getPrimaryText()))
                return unlockedData.getButtonData().getPrimaryText();
        }
        return "";
    }

    @NonNull
    public String getSecondaryButtonText() {
        if (preUnlock && preUnlockData.getButtonData() != null) {
            if (!TextUtils.isEmpty(preUnlockData.getButtonData().getSecondaryText()))
                return preUnlockData.getButtonData().getSecondaryText();
        } else if (!preUnlock && unlockedData != null && unlockedData.getButtonData() != null) {
            if (!TextUtils.isEmpty(unlockedData.getButtonData().getSecondaryText()))
                return unlockedData.getButtonData().getSecondaryText();
        }
        return "";
    }

    @NonNull
    public String getTertiaryButtonText() {
        if (preUnlock && preUnlockData.getButtonData() != null) {
            if (!TextUtils.isEmpty(preUnlockData.getButtonData().getTertiaryText()))
                return preUnlockData.getButtonData().getTertiaryText();
        } else if (!preUnlock && unlockedData != null && unlockedData.getButtonData() != null) {
            if (!TextUtils.isEmpty(unlockedData.getButtonData().getTertiaryText()))
                return unlockedData.getButtonData().getTertiaryText();
        }
        return "";
    }

    @NonNull
    public String getQuaternaryButtonText() {
        if (preUnlock && preUnlockData.getButtonData() != null) {
            if (!TextUtils.isEmpty(preUnlockData.getButtonData().getQuaternaryText()))
                return preUnlockData.getButtonData().getQuaternaryText();
        } else if (!preUnlock && unlockedData != null && unlockedData.getButtonData() != null) {
            if (!TextUtils.isEmpty(unlockedData.getButtonData().getQuaternaryText()))
                return unlockedData.getButtonData().getQuaternaryText();
        }
        return "";
    }

    /**
     * Returns null when there are no unlock details, and wraps them in a new item on each call.
     */
    public UnlockRestaurantItem getUnlockDetails() {
        if (unlockedData != null && unlockedData.getUnlockDetails() != null)
            return new UnlockRestaurantItem(unlockedData.getUnlockDetails());
        return null;
    }

    /**
     * Events of this form are ignored; unlock results arrive through the overload below.
     */
    @Override
    public void onEvent(int requestCode, int id, String message, Object extra) {
    }

    @Override
    public void onEvent(int requestCode, int id, int errorCode, Object object, int type, boolean isSuccess, String message) {

        // 9999 is the request code of the visit unlock
        if (requestCode == 9999) {

            // A successful event whose object is not an UnlockPage matches neither branch, so the
            // view is told nothing.
            if (isSuccess && object instanceof UnlockPage) {
                if (view != null)
                    view.onUnlockSuccess((UnlockPage) object);
            } else if (!isSuccess) {
                if (view != null)
                    view.onUnlockFailed();
            }


        }
    }

    /**
     * Reuses requestRedVisit, passing the current primary button text as the code argument.
     */
    public void redeemVisit() {
        requestRedVisit(getPrimaryButtonText());
    }

    /**
     * Posts a callback request and reports onCallbackRequesting first, then either
     * onCallbackRequested or onCallbackRequestFailed.
     */
    public void requestRedVisit(String unlockCode) {

        if (view != null)
            view.onCallbackRequesting();

        // The id sent is getVisitId(), which is the restaurant id from whichever page has one, or
        // 0.
        Call<ApiMessage.ResponseWrapper> request = RetrofitProvider.createService(RedApiService.class).requestRedvisitCallback(getVisitId(), unlockCode, NetworkUtils.getLocaleParamsMap());
        request.enqueue(new LoggingCallback<ApiMessage.ResponseWrapper>() {
            @Override
            public void onResponseImpl(@NonNull Call<ApiMessage.ResponseWrapper> call, @NonNull Response<ApiMessage.ResponseWrapper> response) {

                // Requires a success status, a body and an ApiMessage; the message's title and
                // text become the popup shown by the view.
                if (response.isSuccessful() && response.body() != null && response.body().getApiMessage() != null) {
                    ApiMessage responseMessage = response.body().getApiMessage();
                    if (view != null)
                        view.onCallbackRequested(responseMessage.getTitle(), responseMessage.getText());
                } else {
                    // An incomplete response is passed to onFailure with a synthetic Throwable
                    // rather than reported here.
                    onFailure(call, new Throwable("Invalid response from backend"));
                }

            }

            @Override
            public void onFailureImpl(@NonNull Call<ApiMessage.ResponseWrapper> call, @NonNull Throwable t) {
                if (view != null)
                    view.onCallbackRequestFailed();
            }
        });
    }

    public boolean hasUnlockCode() {
        // Guard for the getUnlockCode* methods below: it holds only after unlocking and only when
        // the code has a non-empty title.
        return !preUnlock && unlockedData != null && unlockedData.getUnlockCode() != null && !TextUtils.isEmpty(unlockedData.getUnlockCode().getTitle());
    }

    public String getUnlockCodeTitle() {
        // Precondition: hasUnlockCode() returned true. unlockedData and its unlock code are
        // dereferenced without null checks here and in the three getters below.
        String text = unlockedData.getUnlockCode().getTitle();
        if (!TextUtils.isEmpty(text))
            return text;
        return "";
    }

    public String getUnlockCodeSubtitle() {
        String text = unlockedData.getUnlockCode().getSubtitle();
        if (!TextUtils.isEmpty(text))
            return text;
        return "";
    }

    public String getUnlockCodeNote() {
        String text = unlockedData.getUnlockCode().getNote();
        if (!TextUtils.isEmpty(text))
            return text;
        return "";
    }

    public String getUnlockCodeLabel() {
        String text = unlockedData.getUnlockCode().getLabel();
        if (!TextUtils.isEmpty(text))
            return text;
        return "";
    }

    boolean hasPreUnlockBanner() {
        // True only on the pre-unlock screen when the page reports a banner; getPreUnlockBanner
        // returns "" otherwise.
        return isPreUnlock() && preUnlockData != null && preUnlockData.hasBanner();
    }

    public String getPreUnlockBanner() {
        if (hasPreUnlockBanner())
            return preUnlockData.getBanner();
        return "";
    }

    @NonNull
    public String getDeeplink() {
        // Gives a deeplink only on the pre-unlock screen with a non-empty value; the unlocked
        // state always gives "".
        if (preUnlock) {
            return preUnlockData != null && !TextUtils.isEmpty(preUnlockData.getDeeplink()) ? preUnlockData.getDeeplink() : "";
        }
        return "";
    }

    public void onChatCoasterTapped() {
        if (preUnlock) {
            // The same event name is logged, with the page name chosen by preUnlock.
            JumboManager.trackScreenEvent("gold_chat_coaster_tapped", "red_preunlock_page", "button", "", "button_tap");
        } else {
            JumboManager.trackScreenEvent("gold_chat_coaster_tapped", "red_unlocked_page", "button", "", "button_tap");
        }
    }

    public void onSeeRestaurantsTapped() {
        // Always logged against the pre-unlock page name, whatever the current state.
        JumboManager.trackScreenEvent("see_gold_restaurants", "red_preunlock_page", "button", "", "button_tap");
    }

    public void onRedChatTapped() {

        if (preUnlock) {
            JumboManager.trackScreenEvent("zomato_red_chat_tapped", "red_preunlock_page", "button", "", "button_tap");
        } else {
            JumboManager.trackScreenEvent("zomato_red_chat_tapped", "red_unlocked_page", "button", "", "button_tap");
        }

    }

    public void logRequestCallbackEvent() {
        // Entity id is getVisitId(), the restaurant id, and entity state is pre_unlock or
        // post_unlock according to preUnlock.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("RedRequestCallback")
                .setPlatform("android")
                .setAppId(AppPreferences.getAppId())
                .setUserId(String.valueOf(AppPreferences.getUid()))
                .setEntityId(String.valueOf(getVisitId()))
                .setEntityState(preUnlock ? "pre_unlock" : "post_unlock")
                .build();

        JumboManager.trackJumboEvent(jumboEvent);
    }

    public void logShareCodeEvent() {
        // Only the event name is set; no user, app or visit fields are attached.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName("RedShareCode")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    @NonNull
    public String getResTypeText() {
        // These pre-unlock getters check only for null, so an empty string from the page is
        // returned as it is, unlike the TextUtils.isEmpty checks above.
        return preUnlockData != null && preUnlockData.getResTypeText() != null ? preUnlockData.getResTypeText() : "";
    }

    @NonNull
    public String getUnlockButtonText() {
        return preUnlockData != null && preUnlockData.getUnlockButtonText() != null ? preUnlockData.getUnlockButtonText() : "";
    }

    @NonNull
    public String getUnlockButtonSubText() {
        return preUnlockData != null && preUnlockData.getUnlockButtonSubtext() != null ? preUnlockData.getUnlockButtonSubtext() : "";
    }

    @NonNull
    public String getTodayExcludedMessage() {
        return preUnlockData != null && preUnlockData.getTodayExcludedMessage() != null ? preUnlockData.getTodayExcludedMessage() : "";
    }

    @NonNull
    public String getInfoTitle() {
        return preUnlockData != null && preUnlockData.getInfoTitle() != null ? preUnlockData.getInfoTitle() : "";
    }

    @NonNull
    public String getInfoSubtitle() {
        return preUnlockData != null && preUnlockData.getInfoSubtitle() != null ? preUnlockData.getInfoSubtitle() : "";
    }

    @NonNull
    public String getMajorPointOne() {
        return preUnlockData != null && preUnlockData.getMajorPoint1() != null ? preUnlockData.getMajorPoint1() : "";
    }

    @NonNull
    public String getMajorPointOneSubtitle() {
        return preUnlockData != null && preUnlockData.getMajorPoint1Subtitle() != null ? preUnlockData.getMajorPoint1Subtitle() : "";
    }

    @NonNull
    public String getMajorPointTwo() {
        return preUnlockData != null && preUnlockData.getMajorPoint2() != null ? preUnlockData.getMajorPoint2() : "";
    }

    @NonNull
    public String getMajorPointTwoSubtitle() {
        return preUnlockData != null && preUnlockData.getMajorPoint2Subtitle() != null ? preUnlockData.getMajorPoint2Subtitle() : "";
    }

    @NonNull
    public String getMajorPointThree() {
        return preUnlockData != null && preUnlockData.getMajorPoint3() != null ? preUnlockData.getMajorPoint3() : "";
    }

    /**
     * Where an ineligible user (no visits left) is sent instead of unlocking.
     */
    @NonNull
    public String getNoMoreVisitRemainingDeeplink() {
        // Unlike getDeeplink, this ignores preUnlock and passes an empty deeplink through
        // unchanged.
        return preUnlockData != null && preUnlockData.getDeeplink() != null ? preUnlockData.getDeeplink() : "";
    }

    @NonNull
    public String getUnlockCongratulationText() {
        // The unlocked-page getters that follow also check only for null and give "" when there is
        // no unlocked page.
        return unlockedData != null && unlockedData.getGreetingText() != null ? unlockedData.getGreetingText() : "";
    }

    @NonNull
    public String getUnlockCongratulationSubText() {
        return unlockedData != null && unlockedData.getWelcomeUserSubtext() != null ? unlockedData.getWelcomeUserSubtext() : "";
    }

    @NonNull
    public String getUnlockDescription() {
        return unlockedData != null && unlockedData.getOfferText() != null ? unlockedData.getOfferText() : "";
    }

    @NonNull
    public String getUnlockValidationText() {
        return unlockedData != null && unlockedData.getVisitTimeString() != null ? unlockedData.getVisitTimeString() : "";
    }

    @NonNull
    public String getVisitDateText() {
        return unlockedData != null && unlockedData.getVisitDateString() != null ? unlockedData.getVisitDateString() : "";
    }

    @NonNull
    public String getPleaseNote() {
        return unlockedData != null && unlockedData.getPleaseNote() != null ? unlockedData.getPleaseNote() : "";
    }

    /**
     * Null when there is no unlocked page or no renewal data; renewal is read only from the
     * unlocked page.
     */
    private RenewalData getRenewal() {
        return unlockedData != null ? unlockedData.getRenewalData() : null;
    }

    @NonNull
    public String getRenewalTitle() {
        // getRenewal() is evaluated again on each call, so each renewal getter reads the current
        // unlockedData up to three times.
        return getRenewal() != null && getRenewal().getTitle() != null ? getRenewal().getTitle() : "";
    }

    @NonNull
    public String getRenewalSubtitle() {
        return getRenewal() != null && getRenewal().getSubtitle() != null ? getRenewal().getSubtitle() : "";
    }

    @NonNull
    public String getRenewalActionText() {
        return getRenewal() != null && getRenewal().getActionText() != null ? getRenewal().getActionText() : "";
    }

    @NonNull
    public String getRenewalDeeplink() {
        return getRenewal() != null && getRenewal().getDeeplink() != null ? getRenewal().getDeeplink() : "";
    }

    /**
     * The user details of whichever page preUnlock selects.
     */
    private UserDetails getUserDetails() {
        if (preUnlock) {
            return preUnlockData != null ? preUnlockData.getUserDetails() : null;
        }
        return unlockedData != null ? unlockedData.getUserDetails() : null;
    }

    @NonNull
    public String getUserImage() {
        // The user getters read the page that preUnlock selects, through getUserDetails, and give
        // "" when that page or its user details are missing.
        return getUserDetails() != null && getUserDetails().getImage() != null ? getUserDetails().getImage() : "";
    }

    @NonNull
    public String getUserName() {
        return getUserDetails() != null && getUserDetails().getName() != null ? getUserDetails().getName() : "";
    }

    @NonNull
    public String getUserPhoneCountryCode() {
        return getUserDetails() != null && getUserDetails().getPhoneCountryCode() != null ? getUserDetails().getPhoneCountryCode() : "";
    }

    @NonNull
    public String getUserPhoneCountryId() {
        return getUserDetails() != null && getUserDetails().getPhoneCountryId() != null ? getUserDetails().getPhoneCountryId() : "";
    }

    /**
     * Must be called before provideData; a null view makes every notification in this presenter a
     * no-op.
     */
    public void setView(UnlockFlowView view) {
        this.view = view;
    }

    /**
     * Callbacks come in pairs after a starting call: onUnlockStarted precedes onUnlockSuccess or
     * onUnlockFailed, onCurrentVisitLoading precedes loaded or failed, and onCallbackRequesting
     * precedes requested or failed.
     */
    public interface UnlockFlowView {
        void onDataReady();

        void onUnlockStarted();

        void onUnlockFailed();

        void onCurrentVisitLoaded();

        void onCurrentVisitLoadFailed();

        void onCurrentVisitLoading();

        void onCallbackRequestFailed();

        void onCallbackRequesting();

        void onUnlockSuccess(@NonNull UnlockPage o);

        void onCallbackRequested(String popupTitle, String popupText);
    }
}
