// Stand-in for Google Play services (com.google.android.gms), which does not run here; the stub
// module answers its APIs in this process.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API");
    public static final Api<Api.ApiOptions.NoOptions> APP_INDEX_API = API;
    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public PendingResult<Status> start(GoogleApiClient client, Action action) {
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> end(GoogleApiClient client, Action action) {
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };

    private AppIndex() {
    }
}
