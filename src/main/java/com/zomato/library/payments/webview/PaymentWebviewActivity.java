package com.zomato.library.payments.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.tracking.PaymentEventTracker;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import java.lang.ref.WeakReference;

/**
 * Opens a payment page (card verification, wallet recharge, online payment) at "checkout_url"
 * and waits for it to reach "response_url", whose "status" query parameter tells how the payment
 * ended. The caller gets RESULT_PAID when it was paid, RESULT_MESSAGE with a "message" extra when
 * it failed or is still pending, and RESULT_CANCELLED when the user left the page. Every result
 * carries the "track_id" it was opened with.
 */
public class PaymentWebviewActivity extends ZToolBarActivity implements WebViewCallback {

    public static final int RESULT_PAID = 999;
    public static final int RESULT_CANCELLED = 998;
    public static final int RESULT_MESSAGE = 997;

    private String trackId;
    private WebViewFragment2 webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        trackId = extras.getString("track_id", "");
        setUpNewActionBar(extras.getString("title", ""), true, 0, v -> onCancel());

        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("url", extras.getString("checkout_url", ""));
            args.putString("response_url", extras.getString("response_url", ""));
            webViewFragment = new WebViewFragment2();
            webViewFragment.setArguments(args);
            getFragmentManager().beginTransaction().add(R.id.fragment_container, webViewFragment).commit();
        } else {
            webViewFragment = (WebViewFragment2) getFragmentManager().findFragmentById(R.id.fragment_container);
        }
        webViewFragment.setListener(new WeakReference<WebViewCallback>(this));
    }

    /**
     * Called for every page that starts with the response URL: the payment is over.
     */
    @Override
    public boolean shouldOverrideUrl(String url) {
        Uri uri = Uri.parse(url);
        if (PaymentUtils.parseStatus(uri.getQueryParameter("status")) == 0) {
            finishWith(RESULT_PAID, null);
        } else {
            String message = uri.getQueryParameter("message");
            finishWith(RESULT_MESSAGE, message != null ? message : ResourceUtils.getString(R.string.payment_transaction_failed));
        }
        return true;
    }

    @Override
    public void onError() {
        finishWith(RESULT_MESSAGE, ResourceUtils.getString(R.string.err_occurred));
    }

    @Override
    public void onClose() {
        finishWith(RESULT_CANCELLED, null);
    }

    @Override
    public void onPageStarted(String url) {
        Bundle extras = getIntent().getExtras();
        if (extras != null && url.equals(extras.getString("checkout_url"))) {
            PaymentEventTracker.trackPaymentMethodWebViewLoaded(extras.getString("title", ""), extras.getString("source", ""));
        }
    }

    @Override
    public void onCancel() {
        finishWith(RESULT_CANCELLED, null);
    }

    @Override
    public void onBackPressed() {
        onCancel();
    }

    private void finishWith(int resultCode, String message) {
        if (isFinishing()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("track_id", trackId);
        if (message != null) {
            data.putExtra("message", message);
        }
        setResult(resultCode, data);
        finish();
    }
}
