/*
 * Loads a bank list from one of three sources, shows it in a list and finishes the host activity
 * with the picked bank. onActivityCreated chooses the source: the banks inside a PaymentDetails
 * argument, otherwise for bank transfer the data provider's available banks, otherwise a network
 * fetch on an AsyncTask. Every path ends in showBanks, which hides the progress view and sets the
 * adapter. A pick goes to returnBank, whose result key depends on isTransfer.
 */
package com.zomato.library.payments.banks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.adapter.BankListAdapter;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.library.payments.network.ResponseParser;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.repository.PaymentMethodsDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a bank to pay with. Bank transfer offers the banks of the loaded payment
 * methods; net banking offers the server's bank list (or the banks of the "paymentMethodsCollection"
 * it was opened with). The pick is returned with RESULT_OK under "bank_transfer" or "saved_bank",
 * and its id under "bankId".
 */
public class BankSelectionFragment extends ZomatoFragment {

    private RecyclerView recyclerView;
    private View progressView;
    /**
     * Set once from the subtype argument and read by returnBank to choose the result key.
     */
    private boolean isTransfer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank_selection, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressView = getView().findViewById(R.id.progress_view);

        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        PaymentSubtype subtype = (PaymentSubtype) args.getSerializable("subtype");
        // Only a subtype whose type is exactly bank_transfer counts; a missing subtype means net
        // banking.
        isTransfer = subtype != null && "bank_transfer".equals(subtype.getType());

        // Preloaded banks take priority over both other sources, even for bank transfer.
        if (args.getSerializable("paymentMethodsCollection") instanceof PaymentDetails) {
            showBanks(((PaymentDetails) args.getSerializable("paymentMethodsCollection")).getBanks());
        } else if (isTransfer) {
            List<Bank> banks = null;
            // Any exception from the provider is treated like having no data, so showBanks shows
            // the error toast with an empty list.
            try {
                banks = PaymentMethodsDataProvider.getInstance().getAvailableBanks();
            } catch (Exception e) {
                banks = null;
            }
            showBanks(banks);
        } else {
            // The list appears only when the task finishes; until then the progress view stays
            // visible.
            new BankListTask().execute(ApiHttpClient.getBaseUrl() + "payments/get_banks.json");
        }
    }

    private void showBanks(List<Bank> banks) {
        // The fetch can finish after the fragment has left its activity; in that case nothing is
        // touched, since getActivity would then be null.
        if (!isAdded()) {
            return;
        }
        progressView.setVisibility(View.GONE);
        // A null list means failure: the toast is shown and an empty list is still set, so the
        // adapter is always attached.
        if (banks == null) {
            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
            banks = new ArrayList<>();
        }
        recyclerView.setAdapter(new BankListAdapter(banks, new BankListAdapter.OnBankSelectedListener() {
            @Override
            public void onBankSelected(Bank bank) {
                returnBank(bank);
            }
        }));
    }

    private void returnBank(Bank bank) {
        Activity activity = getActivity();
        Intent data = new Intent();
        // The bank goes under bank_transfer or saved_bank depending on isTransfer, and its id also
        // goes under bankId.
        data.putExtra(isTransfer ? "bank_transfer" : "saved_bank", bank);
        data.putExtra("bankId", bank.getBankId());
        // remove_promo is copied from the host activity's intent, defaulting to false, so the
        // opener gets back the value it sent.
        data.putExtra("remove_promo", activity.getIntent().getBooleanExtra("remove_promo", false));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * The bank list, fetched and parsed off the main thread.
     */
    private class BankListTask extends AsyncTask<String, Void, Object> {
        @Override
        protected Object doInBackground(String... urls) {
            // Runs on a background thread; whatever ResponseParser returns is checked in
            // onPostExecute.
            return ResponseParser.fetchAndParse(urls[0], "BANKS_LIST", 0);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {
            // Any result that is not a List, including null, becomes null here and so shows the
            // error toast.
            showBanks(result instanceof List ? (List<Bank>) result : null);
        }
    }
}
