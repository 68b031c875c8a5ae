// Stand-in for the Facebook SDK (com.facebook.android), a sign-in service that is not rebuilt here.
package com.facebook;

public class GraphResponse {
    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
