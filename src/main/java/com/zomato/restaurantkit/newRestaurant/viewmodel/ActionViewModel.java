/*
 * Holds one action's label and URL and hands the URL to a listener when the action is clicked. The
 * constructor stores all three values and calls notifyChange so bound views read them. getColor
 * always supplies the green color resource.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.TextUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

public class ActionViewModel extends BaseViewModel {

    private String label;
    private String url;
    private UrlSelectListener listener;

    public ActionViewModel(String label, String url, UrlSelectListener listener) {
        this.label = label;
        this.url = url;
        this.listener = listener;
        notifyChange();
    }

    public int getColor(){
        return ResourceUtils.getColor(R.color.color_green);
    }

    public interface UrlSelectListener{
        void onUrlSelected(String url);
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public void onClick(){
        // Both checks must pass. A null listener, or a null or empty URL, falls to the else
        // branch, which only logs a custom event.
        if(listener!=null && !TextUtils.isEmpty(getUrl())){
            listener.onUrlSelected(getUrl());
        }else{
            CrashlyticsLogger.logCustomEvent("No listener found");
        }
    }

}
