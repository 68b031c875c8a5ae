/*
 * Hosts the seated page. It builds SeatedFlowViewModel from the order id and provider flag in the
 * intent, binds it to the seated_flow_page layout, and turns the view model's two listener calls
 * into navigation: to the rating screen, or to the booking summary.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zomato.android.book.R;
import com.zomato.android.book.databinding.SeatedFlowPageBinding;
import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;
import com.zomato.android.book.session.BookingSession;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;

/**
 * The page a diner reaches once the restaurant seats them (SeatedFlowViewModel); extras order_id
 * (int) and is_medio.
 */
public class SeatedFlowActivity extends ViewModelActivity {

    private SeatedFlowPageBinding binding;
    private SeatedFlowViewModel viewModel;

    /**
     * These keys and types must match what createViewModel reads back with getIntExtra and
     * getBooleanExtra.
     */
    public static Intent newIntent(Context context, int orderId, boolean isMedio) {
        Intent intent = new Intent(context, SeatedFlowActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_medio", isMedio);
        return intent;
    }

    @Override
    protected BaseViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to order 0 and a false is_medio flag.
        viewModel = new SeatedFlowViewModel(getIntent().getIntExtra("order_id", 0), getIntent().getBooleanExtra("is_medio", false),
                new SeatedFlowViewModel.SeatedFlowListener() {
                    @Override
                    public void onRateVisit(int orderId, boolean isMedio) {
                        // did_visit is passed as true because the diner has just confirmed being
                        // seated. Finishing means Back does not return to this page.
                        startActivity(RateBookingActivity.createIntent(SeatedFlowActivity.this, orderId, isMedio, true));
                        finish();
                    }

                    @Override
                    public void onDetailsRequested(String orderId, String source) {
                        // Unlike onRateVisit, this page stays open, so the diner can come back
                        // from the summary.
                        startActivity(BookingSession.createSummaryIntent(SeatedFlowActivity.this, orderId, source, "seatedFlow", false));
                    }
                });
        return viewModel;
    }

    @Override
    protected ViewDataBinding createBindingClass() {
        binding = DataBindingUtil.setContentView(this, R.layout.seated_flow_page);
        return binding;
    }

    @Override
    protected void setViewModelToBinding() {
        binding.setViewModel(viewModel);
    }
}
