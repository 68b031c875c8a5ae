// Stand-in for the Facebook SDK (com.facebook.android), a sign-in service that is not rebuilt here.
package com.facebook;

public final class FacebookRequestError {
    private final FacebookException exception;

    public FacebookRequestError(String errorMessage) {
        this.exception = new FacebookException(errorMessage);
    }

    public String getErrorMessage() {
        return exception.getMessage();
    }

    public FacebookException getException() {
        return exception;
    }
}
