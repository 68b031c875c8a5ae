// Stand-in for the Branch SDK (io.branch.sdk.android), a link-attribution service that does not run
// here. Events are sent nowhere.
package io.branch.referral.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchEvent {
    private final String eventName;
    private final JSONObject customProperties = new JSONObject();

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this.eventName = event.getName();
    }

    public BranchEvent addCustomDataProperty(String propertyName, String propertyValue) {
        try {
            customProperties.put(propertyName, propertyValue);
        } catch (JSONException ignored) {
            // A null name is not kept, as in the SDK.
        }
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean logEvent(Context context) {
        return false;
    }
}
