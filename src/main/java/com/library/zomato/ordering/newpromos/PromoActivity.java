/*
 * Loads the vouchers for the cart's restaurant, subtotal, payment method type and mode from
 * PromoService and lists them with PromoViewHolder. The overlay shows progress while loading and
 * an empty state with a refresh action on failure, and that refresh action loads again. The holder
 * reports apply and know-more clicks back here. Apply tracks the click and finishes with the code
 * as the result, while know-more only opens a dialog of the terms.
 */
package com.library.zomato.ordering.newpromos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.zdatakit.interfaces.ClickHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The promos a cart can use (the cart's "apply promo" row opens it): the server's vouchers for the
 * restaurant, those valid for the cart's subtotal with an apply button. Applying one hands its code
 * back to the cart ("promocode", "promotyped" false), which prices the cart with it.
 */
public class PromoActivity extends ZToolBarActivity implements PromoViewHolder.PromoClickListener {

    /**
     * Extra keys read by onCreate and loadPromos; newIntent is the way the cart fills them.
     */
    public static final String RES_ID = "res_id";
    public static final String SUBTOTAL = "subtotal";
    public static final String PAYMENT_METHOD_TYPE = "payment_method_type";
    public static final String MODE = "mode";

    private int resId;
    private String paymentMethodType;
    private String mode;
    private RecyclerView recyclerView;
    private NoContentHolder overlay;

    public static Intent newIntent(Context context, int resId, double subtotal, String paymentMethodType, String mode) {
        return new Intent(context, PromoActivity.class)
                .putExtra(RES_ID, resId)
                .putExtra(SUBTOTAL, subtotal)
                .putExtra(PAYMENT_METHOD_TYPE, paymentMethodType)
                .putExtra(MODE, mode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promos);
        setUpNewActionBar(getString(R.string.promo_page_title), true, 0);
        // Without the extra, resId is 0 and is sent to the server as is.
        resId = getIntent().getIntExtra(RES_ID, 0);
        paymentMethodType = getIntent().getStringExtra(PAYMENT_METHOD_TYPE);
        mode = getIntent().getStringExtra(MODE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        overlay = new NoContentHolder(findViewById(R.id.overlay_viewholder));
        overlay.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                loadPromos();
            }
        });
        // The first load runs here, and each later one runs from the overlay's refresh.
        loadPromos();
    }

    private void loadPromos() {
        // Each load starts from the progress state and hides any empty state left by an earlier
        // failure.
        overlay.setVisible(true);
        overlay.setNoContentVisible(false);
        overlay.setProgressVisible(true);
        // The subtotal is read from the intent on every load, with 0 when the extra is missing,
        // rather than kept in a field.
        RetrofitProvider.createService(PromoService.class)
                .getPromos(resId, getIntent().getDoubleExtra(SUBTOTAL, 0), paymentMethodType, mode)
                .enqueue(new LoggingCallback<Vouchers>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<Vouchers> call, @NonNull Response<Vouchers> response) {
                        // Responses that arrive after the screen started finishing are dropped, in
                        // both callbacks.
                        if (isFinishing()) return;
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            showPromos(response.body().getData());
                        } else {
                            // A failed status, an empty body or a body without data all take the
                            // failure path and show the retryable empty state.
                            onFailureImpl(call, new Throwable("Invalid API response"));
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<Vouchers> call, @NonNull Throwable throwable) {
                        if (isFinishing()) return;
                        overlay.setProgressVisible(false);
                        overlay.setNoContentVisible(true);
                    }
                });
    }

    /**
     * Hides the overlay and shows the list for each entry that has a voucher.
     */
    private void showPromos(List<PromoData> promos) {
        overlay.setVisible(false);
        overlay.setProgressVisible(false);
        final List<PromoVHData> rows = new ArrayList<>();
        // Entries without a voucher are left out, so the list can be shorter than the server's
        // data.
        for (PromoData promo : promos) {
            if (promo.getVoucher() != null) {
                // The row carries the restaurant, payment type and mode so the holder can track
                // with them.
                rows.add(new PromoVHData(promo.getVoucher(), promo.isValid(), resId, paymentMethodType, mode));
            }
        }
        // A new adapter over this load's rows replaces any earlier one.
        recyclerView.setAdapter(new RecyclerView.Adapter<PromoViewHolder>() {
            @NonNull
            @Override
            public PromoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_promo, parent, false);
                // The activity is each holder's click listener, which leads to onApplyClicked and
                // onKnowMoreClicked.
                return new PromoViewHolder(view, PromoActivity.this);
            }

            @Override
            public void onBindViewHolder(@NonNull PromoViewHolder holder, int position) {
                holder.bind(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    @Override
    public void onApplyClicked(Voucher voucher) {
        // The apply is tracked with the voucher's offer id before the result is set.
        ZTracker.trackPromoPagePromoApplyClicked(resId, voucher.getOfferId(), paymentMethodType, mode);
        Intent result = new Intent();
        // Only the code goes back, with "promotyped" false to mark it as picked from the list
        // rather than typed.
        result.putExtra("promocode", voucher.getVoucherCode());
        result.putExtra("promotyped", false);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onKnowMoreClicked(Voucher voucher) {
        // The dialog shows the terms one per line under the voucher's title, with a single OK
        // button.
        new CustomDialog.Builder(this)
                .setTitle(voucher.getTitle())
                .setMessage(TextUtils.join("\n", voucher.getTerms()))
                .setPositiveButtonText(getString(R.string.ok))
                .show();
    }
}
