/*
 * Fragment that fills the bank transfer layout from a BankTransferVerificationViewModel built over
 * the host's BankTransferRepository. The host activity must implement Provider, which supplies the
 * repository and shows its loading state when the done button is tapped. All wiring happens in
 * onActivityCreated, after the view exists: the fixed texts are set once, while the timer text
 * follows a live value from the view model.
 */
package com.zomato.library.payments.verification.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zomato.commons.image.ImageLoader
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.flow.BankTransferRepository
import com.zomato.library.payments.verification.viewmodel.BankTransferVerificationViewModel

/**
 * The account the user transfers the amount to, with the time left to do it. Tapping the account
 * number copies it; the done button tells the host the transfer was made, and the host then waits
 * for the server to see it.
 */
class BankTransferDetailsFragment : Fragment() {

    /**
     * The host: it holds the payment being verified and shows the waiting state.
     */
    interface Provider {
        fun bankTransferRepository(): BankTransferRepository?
        fun showLoading()
    }

    companion object {
        @JvmStatic
        fun newInstance() = BankTransferDetailsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_transfer_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Any missing piece (a host that is not a Provider, a null repository or no view) leaves
        // the layout as inflated, with nothing bound.
        val provider = activity as? Provider ?: return
        val repo = provider.bankTransferRepository() ?: return
        // Scoped to this fragment, so the view model outlives configuration changes; the factory
        // is built with the repository.
        val viewModel = ViewModelProviders
                .of(this, BankTransferVerificationViewModel.BankTransferViewModelFactory(repo))
                .get(BankTransferVerificationViewModel::class.java)
        val root = view ?: return
        // Throws if an id is missing from the layout, so every id used below must exist in
        // fragment_bank_transfer_details.
        fun text(id: Int): TextView = root.findViewById<TextView>(id)!!

        ImageLoader.load(root.findViewById<ImageView>(R.id.bank_image)!!, repo.getBankImageUrl())
        text(R.id.transfer_title).text = viewModel.transferTitle
        text(R.id.transfer_label).text = viewModel.transferLabel
        text(R.id.transfer_amount).text = viewModel.reference
        text(R.id.account_name_title).text = viewModel.branchName
        text(R.id.account_name).text = viewModel.accountName
        text(R.id.account_number).text = viewModel.accountNumber
        text(R.id.instructions).text = viewModel.instructions
        val tapToCopy = text(R.id.tap_to_copy)
        tapToCopy.text = viewModel.tapToCopyLabel
        tapToCopy.setOnClickListener {
            val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip's label is the displayed account number and its content is
            // accountNumberRaw, so pasting gives the raw number.
            clipboard.setPrimaryClip(ClipData.newPlainText(viewModel.accountNumber, viewModel.accountNumberRaw))
            Toast.makeText(it.context, viewModel.copiedMessage, Toast.LENGTH_SHORT).show()
        }
        val timerText = text(R.id.timer_text)
        // With the fragment as lifecycle owner, updates reach the text only while it is started,
        // and the observer is dropped once it is destroyed.
        viewModel.spannableInstructions.observe(this, Observer { timerText.text = it })
        root.findViewById<View>(R.id.button_done)!!.setOnClickListener { provider.showLoading() }
    }
}
