/*
 * Loads the dining preference questions for a booking slot over Retrofit and keeps the selected
 * option ids consistent with them. fetchDiningPrefs cancels any call still in flight, requests
 * prefs for the guest count, date key, time key and order id, and stores the result. Both success
 * and failure end in refreshSelectedOptions, which recomputes hasQuestions, replaces stale
 * selections with the preselected options and notifies the listener. getSelectedOptionsText turns
 * the selected ids into a comma-separated display string. The list view-model hooks do nothing.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.support.annotation.NonNull;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper class to handle selection of dining prefs
 */
public class DiningPreferenceManager extends BaseListViewModel {

    /**
     * Holds the last preferences taken from a response. A response with no body leaves the
     * previous value in place.
     */
    private DiningPreference diningPreference;
    /**
     * The call is kept here so that the next fetch can cancel it.
     */
    private retrofit2.Call<DiningPreference.Container> diningPrefsCall;
    private DiningPreferenceListener listener;
    private boolean hasQuestions;
    /**
     * Option ids are kept as strings. setSelectedOptionIds makes the list passed in become this
     * field.
     */
    private ArrayList<String> selectedOptionIds;

    public DiningPreferenceManager(DiningPreferenceListener listener) {
        this.listener = listener;
        this.selectedOptionIds = new ArrayList<>();
    }

    @Override
    public void fetchFromCache(String query, Map bundleExtras) {
        // no-op
    }

    @Override
    public void fetchFromNetwork(String query, Map bundleExtras) {
        // no-op
    }

    public DiningPreference getDiningPreference() {
        return diningPreference;
    }

    void fetchDiningPrefs(BookingDetails bookingDetails, String dateKey, String timeKey, int guests) {
        // Any earlier call is cancelled before it is replaced.
        if (diningPrefsCall != null) {
            diningPrefsCall.cancel();
        }

        // Without booking details the order id is 0. With them the id string is parsed, so a
        // non-numeric id throws NumberFormatException.
        int orderId = (bookingDetails != null) ? Integer.parseInt(bookingDetails.getOrderId()) : 0;

        diningPrefsCall = RetrofitProvider.createService(BookingAPIService.class)
                .getDiningPrefs(guests, dateKey, timeKey, orderId, NetworkUtils.getLocaleParamsMap());

        diningPrefsCall.enqueue(new LoggingCallback<DiningPreference.Container>() {
            @Override
            public void onResponseImpl(@NonNull retrofit2.Call<DiningPreference.Container> call, @NonNull Response<DiningPreference.Container> response) {
                // A null body is treated as a failure by passing it to onFailure with a message.
                if(response.body() == null) {
                    onFailure(call, new Throwable("Response body null"));
                    return;
                }
                // diningPreference is overwritten before the null check, so a container without
                // prefs clears the earlier value.
                diningPreference = response.body().getDiningPreference();

                if(diningPreference == null) {
                    onFailure(call, new Throwable("Dining pref body null"));
                    return;
                }

                if(listener != null) {
                    listener.onPreferencesLoaded();
                }
                // The selection refresh runs after onPreferencesLoaded. It also runs on failure,
                // so hasQuestions and onSelectionUpdated still follow the current prefs.
                refreshSelectedOptions();
            }

            @Override
            public void onFailureImpl(@NonNull retrofit2.Call<DiningPreference.Container> call, @NonNull Throwable throwable) {
                if(listener != null) {
                    listener.onPreferencesFailed();
                }
                refreshSelectedOptions();
            }
        });
    }

    @Override
    public void provideData() {
        // no-op
    }

    private void refreshSelectedOptions() {
        // hasQuestions is true only when prefs exist and their question list is non-empty.
        boolean shouldReset = false;
        if(diningPreference == null) {
            hasQuestions = false;
        } else {
            if(ListUtils.isNullOrEmpty(diningPreference.getQuestionInfoArrayList())) {
                hasQuestions = false;
            } else {
                hasQuestions = true;
            }
        }

        if(diningPreference != null) {
            // An empty selection always falls back to the preselected options. Otherwise every
            // selected id must match an option in some question, and a single miss resets the
            // whole selection. For example, a selection of "3" and "9" against options 3 and 5 is
            // reset.
            shouldReset = ListUtils.isNullOrEmpty(selectedOptionIds);

            for(String optionId : selectedOptionIds) {
                boolean found = false;
                List<QuestionInfo> infos = diningPreference.getQuestionInfoArrayList();

                // With no questions no id can match, so the selection is reset.
                if(ListUtils.isNullOrEmpty(infos)) {
                    shouldReset = true;
                    break;
                }

                for(QuestionInfo info : infos) {
                    List<DiningOption> options = info.getDiningOptionList();
                    if(ListUtils.isNullOrEmpty(options)) {
                        // A question with no options is skipped; the search goes on to later
                        // questions.
                        continue;
                    }

                    for(DiningOption diningOption : info.getDiningOptionList()) {
                        // Option ids are ints while the selections are strings, so the two are
                        // compared as strings.
                        if(String.valueOf(diningOption.getOptionId()).equals(optionId)) {
                            found = true;
                            break;
                        }
                    }
                }

                if(!found) {
                    shouldReset = true;
                    break;
                }
            }

            if(shouldReset) {
                selectedOptionIds.clear();
                // Preselected int ids are stored as strings, so 7 becomes "7".
                for(int optionId : diningPreference.getPreselectedOptionList()) {
                    selectedOptionIds.add(String.valueOf(optionId));
                }
            }
        }

        // The listener is told after every refresh, even when the prefs are null and nothing
        // changed.
        if(listener != null)
            listener.onSelectionUpdated();
    }

    boolean hasQuestions() {
        return hasQuestions;
    }

    /**
     * Builds the text in the order of the selected ids, joined by ", ", so ids for "Indoor" and
     * "Window" give "Indoor, Window". It needs non-null prefs, questions and option lists, and
     * each id is parsed as an int. An id that matches options in two questions appears twice.
     */
    String getSelectedOptionsText() {
        StringBuilder selectedText = new StringBuilder();
        int selectedLen = selectedOptionIds.size();
        for(int i = 0; i < selectedLen; i++) {
            for(QuestionInfo info : diningPreference.getQuestionInfoArrayList()) {
                for(DiningOption diningOption : info.getDiningOptionList()) {
                    if(diningOption.getOptionId() == Integer.parseInt(selectedOptionIds.get(i))) {
                        if(selectedText.length() == 0)
                            selectedText.append(diningOption.getDisplayText());
                        else {
                            selectedText.append(", ");
                            selectedText.append(diningOption.getDisplayText());
                        }
                    }
                }
            }
        }
        return selectedText.toString();
    }

    void setSelectedOptionIds(ArrayList<String> prefSelectedOptionIds) {
        // A null or empty list is ignored, and the current selection is kept.
        if(ListUtils.isNullOrEmpty(prefSelectedOptionIds))
            return;

        this.selectedOptionIds = prefSelectedOptionIds;
    }

    public ArrayList<String> getSelectedOptionIds() {
        return selectedOptionIds;
    }

    /**
     * The first two methods report the fetch result, and onSelectionUpdated follows every
     * selection refresh.
     */
    public interface DiningPreferenceListener extends ListListener {
        void onPreferencesLoaded();
        void onPreferencesFailed();
        void onSelectionUpdated();
    }
}
