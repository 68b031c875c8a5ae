// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process. Starting the retriever succeeds at once.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
