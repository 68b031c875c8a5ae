// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process. There is no phone here, so no SMS ever arrives; a test
// may send the SMS_RETRIEVED_ACTION broadcast itself.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
