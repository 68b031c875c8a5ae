/*
 * Hosts the rating screen. It builds the view model from the intent extras, binds it to the
 * rate_booking layout, and turns the view model's callbacks into Android actions: opening the
 * booking summary, checking connectivity, showing toasts, and finishing with RESULT_OK once the
 * rating is sent.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.zomato.android.book.R;
import com.zomato.android.book.databinding.RateBookingBinding;
import com.zomato.android.book.session.BookingSession;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;

/**
 * Rates a booked visit (BookingRatingViewModel on the rate_booking layout): whether the diner went,
 * then a rating with its tags, or the reasons for not going; sent once the diner submits.
 */
public class RateBookingActivity extends ViewModelActivity {

    private RateBookingBinding binding;
    private BookingRatingViewModel viewModel;

    /**
     * The extra keys and types (order_id as int, is_medio, did_visit) match what
     * RateBookingPresenter reads. Passing didVisit as true skips the question of whether the diner
     * went.
     */
    public static Intent createIntent(Context context, int orderId, boolean isMedio, boolean didVisit) {
        Intent intent = new Intent(context, RateBookingActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_medio", isMedio);
        intent.putExtra("did_visit", didVisit);
        return intent;
    }

    @Override
    protected BaseViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        // The extras are handed over as they are; getExtras gives null when the intent carried
        // none.
        viewModel = new BookingRatingViewModel(getIntent().getExtras(), new BookingRatingViewModel.BookingListener() {
            @Override
            public void onDetailsRequested(String orderId, String source) {
                startActivity(BookingSession.createSummaryIntent(RateBookingActivity.this, orderId, source, "rateBooking", false));
            }

            // Validity here means only that a network connection exists; nothing about the rating
            // itself is checked.
            @Override
            public boolean isValid() {
                return NetworkUtils.isNetworkConnected(RateBookingActivity.this);
            }

            @Override
            public void onInvalid() {
                Toast.makeText(RateBookingActivity.this, R.string.emptycases_no_internet, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                Toast.makeText(RateBookingActivity.this, R.string.book_thanks_for_rating, Toast.LENGTH_SHORT).show();
                // RESULT_OK lets a screen that started this one for a result know that the rating
                // went through.
                setResult(RESULT_OK);
                finish();
            }
        });
        return viewModel;
    }

    @Override
    protected ViewDataBinding createBindingClass() {
        // binding stays null until this runs, and setViewModelToBinding dereferences it, so this
        // has to come first.
        binding = DataBindingUtil.setContentView(this, R.layout.rate_booking);
        return binding;
    }

    @Override
    protected void setViewModelToBinding() {
        binding.setViewModel(viewModel);
    }
}
