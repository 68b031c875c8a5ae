/*
 * Data-binding view model for a text row. It wraps a NitroTextConfig set through setItem or
 * setConfig, and exposes the config's values with fixed fallbacks when no config is set. It also
 * carries at most one of two optional listeners, a text listener or a deeplink click listener,
 * depending on the constructor used.
 */
package com.zomato.ui.android.nitro.text;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.HashMap;

public class NitroTextViewModel extends BaseViewModel {

    private NitroTextConfig config;

    /**
     * Set only by the TextListener constructor; null otherwise.
     */
    private NitroTextView.TextListener listener;

    // Gets the deeplink of a link tapped in the text (the config's extras).
    private NitroTextView.DeeplinkClickListener deeplinkClickListener;

    @Override
    public void setItem(Object item) {
        // Throws ClassCastException if the item is not a NitroTextConfig.
        setConfig((NitroTextConfig)item);
    }

    public NitroTextViewModel() {
    }

    public NitroTextViewModel(NitroTextView.TextListener listener) {
        this.listener = listener;
    }

    public NitroTextViewModel(NitroTextView.DeeplinkClickListener deeplinkClickListener) {
        this.deeplinkClickListener = deeplinkClickListener;
    }

    public NitroTextView.DeeplinkClickListener getDeeplinkClickListener() {
        return deeplinkClickListener;
    }

    public void setConfig(NitroTextConfig config) {
        this.config = config;
        // notifyChange runs after the new config is stored, so anything that reads in response
        // sees the new values.
        notifyChange();
    }

    public String getText() {
        return config != null ? config.getText() : "";
    }

    public int getMaxLines() {
        // Without a config the text may use up to 4 lines. With a config, its maxLines is used,
        // which is 0 if never set.
        return config != null ? config.getMaxLines() : 4;
    }

    public HashMap<String, String> getExtras() {
        // Returns a fresh empty map on each call when there is no config, so no default map is
        // shared between callers.
        return config != null ? config.getExtras() : new HashMap<String, String>(0);
    }

    public int getTextSizeType() {
        return config != null ? config.getTextSizeType() : 0;
    }

    public int getTextStyle(){
        // Falls back to the same style NitroTextConfig starts with, the one for size type 0.
        return config != null ? config.getTextStyle() : NitroTextView.getStyleForSizeType(0);
    }

    public int getPaddingTop() {
        return config != null ? config.getPaddingTop() : 0;
    }

    public NitroTextView.TextListener getListener() {
        return listener;
    }

    public int getPaddingEnd() {
        return config != null ? config.getPaddingEnd() : 0;
    }

    public int getDrawablePadding() {
        return config != null ? config.getDrawablePadding() : 0;
    }

    public int getPaddingStart() {
        return config != null ? config.getPaddingStart() : 0;
    }

    public int getBackgroundColor() {
        // The config stores a colour resource id. This resolves it to a colour value, using
        // transparent when there is no config.
        return ResourceUtils.getColor((config != null ? config.getBackgroundColor() : R.color.color_transparent));
    }
}
