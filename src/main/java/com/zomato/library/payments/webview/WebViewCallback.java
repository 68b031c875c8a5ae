/*
 * Events that the payment web view reports back to its host screen.
 */
package com.zomato.library.payments.webview;

public interface WebViewCallback {

    boolean shouldOverrideUrl(String url);

    void onError();

    void onClose();

    void onPageStarted(String url);

    void onCancel();

}
