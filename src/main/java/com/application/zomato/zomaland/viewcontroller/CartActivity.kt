/*
 * Runs the checkout screen for a ticket cart: it builds a cart presenter, a payment presenter
 * (held as repo) and a view model, then shows whatever the view model publishes. The list, the
 * overlay, the checkout button and the payment outcome each come from their own LiveData and reach
 * the views through the observers below. User taps go back to repo or the view model. The
 * presenter calls back into this activity through the CartPaymentView methods. Results from the
 * payment screens this activity launches are passed to repo. onCreate must build everything before
 * onStart starts the presenter, and onDestroy tears the presenter down.
 */
package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.cart.PaymentPresenter2
import com.application.zomato.zomaland.cart.PaymentView
import com.application.zomato.zomaland.cart.ZomalandCartPresenter
import com.application.zomato.zomaland.network.CartBookingApiImpl
import com.application.zomato.zomaland.tickets.PaymentSelectionModel
import com.application.zomato.zomaland.tickets.SlotId
import com.application.zomato.zomaland.tickets.TicketId
import com.application.zomato.zomaland.viewmodel.CartActivityVM
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.nitro.cart.CartButton
import com.library.zomato.ordering.nitro.cart.CartButtonData
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.ResourceProviderImpl
import com.zomato.library.payments.banks.Bank
import com.zomato.library.payments.cards.SavedCard
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype
import com.zomato.library.payments.paymentmethods.data.model.UpiOption
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import com.zomato.library.payments.verification.flow.BankVerificationModel
import com.zomato.library.payments.verification.flow.BaseVerificationModel
import com.zomato.library.payments.verification.view.UPIVerificationActivity
import com.zomato.library.payments.wallets.Wallet
import com.zomato.library.payments.webview.PaymentWebviewActivity
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.buttons.ZTextButton
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.dialog.CustomDialog
import com.zomato.ui.android.l.factory.CartItemListener
import com.zomato.ui.android.l.factory.CartRvAdapter
import com.zomato.ui.android.l.factory.DualTextFactory
import com.zomato.ui.android.l.factory.NitroTextDelegate
import com.zomato.ui.android.l.factory.RestaurantSnippetFactory
import com.zomato.ui.android.l.factory.SeparatorFactory
import com.zomato.ui.android.l.horizontal.HorizontalAdapter
import com.zomato.ui.android.l.item.CartItem
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewHolder
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.location.ExternalLink
import com.zomato.zdatakit.utils.AppUtils
import java.io.Serializable

class CartActivity : ZToolBarActivity(), CartPaymentView {

    companion object {
        /**
         * Stores the TicketId as a Serializable under "init_model", the same key onCreate reads
         * back, so the two must stay in step.
         */
        fun createIntent(activity: Activity, cartActivityInitModel: TicketId): Intent {
            val intent = Intent(activity, CartActivity::class.java)
            intent.putExtra("init_model", cartActivityInitModel as Serializable)
            return intent
        }
    }

    /**
     * Every lateinit field is assigned in onCreate, so touching one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CartActivityVM
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: HorizontalAdapter
    private lateinit var cartButton: CartButton
    private lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>
    private lateinit var cartPresenter: ZomalandCartPresenter
    /**
     * This is the PaymentPresenter2 built in onCreate. The button listener, the failure screen and
     * onActivityResult all drive payment selection through it.
     */
    private lateinit var repo: PaymentView
    private lateinit var resourceManager: ResourceProvider
    private lateinit var initModel: TicketId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zomaland_cart)
        resourceManager = ResourceProviderImpl()
        setUpNewActionBar(resourceManager.getString(R.string.complete_payment))

        // finish() only schedules the close, and onCreate keeps running, so the next line still
        // needs a value. The safe cast with the TicketId(0) fallback covers an extra of the wrong
        // type.
        if (intent != null && (intent.extras?.getSerializable("init_model") == null || intent.extras?.getSerializable("init_model") !is TicketId)) {
            finish()
        }
        initModel = intent.extras!!.getSerializable("init_model") as? TicketId ?: TicketId(0)

        // Order matters here: the presenter receives this activity as its view, PaymentPresenter2
        // wraps that presenter, and the factory hands the same repo to the view model, so all
        // three share one payment state.
        val baseRepo = PaymentSelectionModel()
        val api = CartBookingApiImpl()
        cartPresenter = ZomalandCartPresenter(baseRepo, api, this, resourceManager)
        repo = PaymentPresenter2(initModel, cartPresenter, resourceManager)
        val factory = CartActivityVM.CartActivityVMFactory(repo, resourceManager)
        // When the activity is recreated, the provider returns the retained view model, so the
        // factory and the repo passed to it are only used the first time.
        viewModel = ViewModelProviders.of(this, factory)[CartActivityVM::class.java]

        // cartItemListener is a property initializer, which runs during construction before
        // onCreate, so it is already set when passed to CartRvAdapter here.
        adapter = HorizontalAdapter(
                listOf(NitroTextDelegate(),
                        SeparatorFactory(),
                        CartRvAdapter(cartItemListener),
                        RestaurantSnippetFactory(),
                        DualTextFactory()))

        recyclerView = findViewById<RecyclerView>(R.id.zl_cart_rv)!!
        cartButton = findViewById<CartButton>(R.id.zl_cart_btn_next)!!
        cartButton.setCartButtonListener(object : CartButton.CartButtonListener {
            override fun onPaymentMethodClicked() {
                repo.changePayment()
            }

            override fun onAddressChangeClicked() {

            }

            override fun onPlaceOrderClicked() {
                // Can use the button if there is a payment method selected
                if (repo.hasSavedPaymentMethod()) {
                    // Submits the items currently held by the adapter, so quantity changes made in
                    // the list are part of the order.
                    viewModel.submitCart(adapter.getItems())
                } else {
                    repo.changePayment()
                }
            }
        })
        nitroOverlay = findViewById<NitroOverlay<NitroOverlayData>>(R.id.zl_cart_overlay)!!

        recyclerView.adapter = adapter

        // Each observer is tied to this activity's lifecycle: it only receives values while the
        // activity is started and is removed on destroy.
        viewModel.rvItemsLiveData.observe(this, itemsObserver)
        viewModel.overlayData.observe(this, overlayObserver)
        viewModel.getPartialLoadFlagLiveData().observe(this, visibilityObserver)
        viewModel.getCartButtonData().observe(this, cartButtonObserver)
        viewModel.getTicketSelection().observe(this, paymentResultObserver)
    }

    /**
     * Runs on every start, so the presenter also restarts when the user returns from a payment
     * screen.
     */
    override fun onStart() {
        super.onStart()
        cartPresenter.start(null)
    }

    override fun onDestroy() {
        // Releases the presenter before the base class finishes destroying the activity.
        cartPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code is handed to repo, including the ones started in this class (1709,
        // 133, 132 and 910), and super is not called.
        repo.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null list clears the adapter rather than leaving stale rows on screen.
     */
    private val itemsObserver = Observer<List<ListItem>> { items ->
        items?.let {
            adapter.setData(it)
        } ?: kotlin.run {
            adapter.clearData()
        }
    }

    private val overlayObserver = Observer<NitroOverlayData> { overlayData ->
        overlayData?.let {
            nitroOverlay.setItem(it)
        }
    }

    /**
     * Only an explicit true shows the checkout button; false or null hides it with GONE.
     */
    private val visibilityObserver = Observer<Boolean> { visible ->
        cartButton.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    private val cartButtonObserver = Observer<CartButtonData> {
        it?.let { cartButtonData ->
            cartButton.setCartButtonData(cartButtonData)
        }
    }

    /**
     * LiveData re-delivers its latest value to new observers, for example after recreation. The
     * isConsumed check and consume() make each message act once. consume() yields a nullable
     * Boolean: true goes to the success path, false shows the failure screen with the message's
     * texts, and null does nothing.
     */
    private val paymentResultObserver = Observer<PaymentPresenter2.ErrorMessage>{ errorMessage ->
        if(errorMessage != null && errorMessage.isConsumed.not() ){

            when (errorMessage.consume()) {
                true -> paymentSuccessful(null)
                false -> showPaymentFailureScreen(errorMessage.title,errorMessage.msg,
                        errorMessage.buttonText,
                        errorMessage.tryAgainText)
                null -> {}
            }

        }
    }

    /**
     * Each callback first redraws the tapped row by position, then lets the view model update the
     * cart data.
     */
    private val cartItemListener = object : CartItemListener {
        override fun onItemIncremented(rvItem: CartItem, position: Int) {
            adapter.notifyItemChanged(position)
            viewModel.onItemIncremented(rvItem, position)
        }

        override fun onItemDecremented(rvItem: CartItem, position: Int) {
            adapter.notifyItemChanged(position)
        }

        override fun onItemSelected(rvItem: CartItem, position: Int) {
            adapter.notifyItemChanged(position)
            viewModel.onItemDecremented(rvItem, position)
        }

        override fun onActionSelected(actionId: Int, popUpTitle: String, popUpSubtitle: String) {
            // Shows the action's pop-up as a cancellable dialog with the default OK button and a
            // listener that just dismisses it.
            showDialog(popUpTitle, popUpSubtitle, null, null, null, true)
        }
    }

    /**
     * Enabling or disabling the pay button is expressed by toggling repo's sheet visibility.
     */
    override fun disablePayButton() {
        repo.setSheetVisible(false)
    }

    override fun enablePayButton() {
        repo.setSheetVisible(true)
    }

    /**
     * This and openAddPaymentActivity share request code 1709, so onActivityResult cannot tell the
     * two screens apart by code alone.
     */
    override fun openChangePaymentActivity(bundle: Bundle?) {
        val intent = Intent(this, SelectSavedPaymentMethodsActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, 1709)
    }

    override fun openAddPaymentActivity(bundle: Bundle?) {
        val intent = Intent(this, SelectAllPaymentActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, 1709)
    }

    override fun showToast(message: String?) {
        // Toasts are suppressed while the failure view is on screen, so messages do not stack over
        // it.
        if(findViewById<View>(R.id.gateway_failure)!!.visibility == View.GONE) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showUpiTransactionView(externalLink: ExternalLink?) {
        AppUtils.openExternalLink(this, externalLink)
    }

    override fun openExternalRecharge(bundle: Bundle?) {
        val intent = Intent(this, PaymentsFragmentContainerActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, 133)
    }

    override fun showPaymentVerificationView(initModel: BaseVerificationModel, requestCode: Int) {
        UPIVerificationActivity.start(this, initModel, requestCode)
    }

    override fun showBankTransferView(bankVerificationModel: BankVerificationModel?, requestCode: Int) {

    }

    /**
     * The "CardCVVFragment" flag is only added when a bundle is given; with a null bundle the
     * container starts with no extras at all.
     */
    override fun openCVVPage(bundle: Bundle?) {
        val intent = Intent(this, PaymentsFragmentContainerActivity::class.java)
        if(bundle !=null)
             bundle.putBoolean("CardCVVFragment", true)
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, 132)
    }

    override fun paymentSuccessful(response: MakeOnlineOrderResponse?) {
        //Show the order completed activity
        startActivity(OrderSummaryActivity.newIntent(this, SlotId(repo.cartCount)))
        finish()
    }

    override fun openPaymentAuthentication(data: Bundle?) {
        val intent = Intent(this, PaymentWebviewActivity::class.java)
        data?.let { intent.putExtras(it) }
        startActivityForResult(intent, 910)
    }

    /**
     * Reveals the failure overlay and fills its header, title, description and two buttons. The
     * click listeners are set again on each call, so they always act on the current view model and
     * repo.
     */
    override fun showPaymentFailureScreen(title: String?,
                                          message: String?,
                                          buttonText: String?,
                                          tryAgainText: String?) {

        val failureView = findViewById<View>(R.id.gateway_failure)!!
        failureView.visibility = View.VISIBLE

        val pageHeaderViewHolder = PageHeaderViewHolder(failureView.findViewById(R.id.page_header))
        pageHeaderViewHolder.bindData(NitroPageHeaderItem(resourceManager.getString(R.string.order_your_order), ""))

        val titleTextView = failureView.findViewById<NitroTextView>(R.id.title)!!
        val descriptionTextView = failureView.findViewById<NitroTextView>(R.id.description)!!
        val retryButton = failureView.findViewById<ZUKButton>(R.id.retry_button)!!
        val changeButton = failureView.findViewById<ZTextButton>(R.id.change_button)!!
        titleTextView.text = title
        descriptionTextView.text = message
        retryButton.setButtonPrimaryText(buttonText)
        changeButton.text = tryAgainText

        retryButton.setOnClickListener {
            // Retry resubmits the same adapter items, then hides the failure view 100 ms later
            // through the single-argument overload.
            viewModel.submitCart(adapter.getItems())
            Handler().postDelayed({ showPaymentFailureScreen(false) }, 100)
        }

        changeButton.setOnClickListener {
            // Change reopens payment selection without hiding the failure view.
            repo.changePayment()
        }
    }

    override fun showPaymentFailureScreen(show: Boolean) {
        findViewById<View>(R.id.gateway_failure)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPromoApplyFailed(message: String?) {

    }

    override fun openPersonalDetailsActivity(bundle: Bundle?) {

    }

    override fun openPromoActivity() {

    }

    override fun removeBillInfoItemsAndShowProgressView() {

    }

    override fun showFullLoader(show: Boolean) {
        // The show flag is passed unchanged to the view model's checkout-enabled state.
        viewModel.setCheckoutEnabled(show)
    }

    override fun setUpNextButtonStates(mainText: String?, subText: String?) {

    }

    override fun setSelectedPaymentMethodCard(savedCard: SavedCard?, cvvRequired: Boolean, hasCVV: Boolean) {

    }

    override fun setSelectedPaymentMethodCOD(paymentSubtype: PaymentSubtype?, hasProvidedPhone: Boolean, requiredPhoneVerification: Boolean) {

    }

    override fun setSelectedPaymentMethodBank(bank: Bank?, showProgress: Boolean, hasProvidedDetails: Boolean) {

    }

    override fun setSelectedPaymentMethodBankTransfer(bank: Bank?, showProgress: Boolean, hasProvidedDetails: Boolean) {

    }

    override fun setSelectedPaymentMethodWallet(wallet: Wallet?, hasLinkedPayment: Boolean, isAuthorized: Boolean) {

    }

    override fun setSelectedPaymentMethodUPI(selectedUPIOption: UpiOption?, showProgress: Boolean, hasProvidedDetails: Boolean) {

    }

    /**
     * Convenience overload that makes the dialog non-cancellable.
     */
    override fun showDialog(title: String?, message: String?, positiveButtonText: String?, negativeButtonText: String?, listener: CustomDialog.ButtonClickListener?) {
        showDialog(title, message, positiveButtonText, negativeButtonText, listener, false)
    }

    /**
     * Fills in defaults: an empty positive label becomes the OK string, and a null listener
     * becomes DismissDialogListener. The negative button and the title are only added when their
     * text is non-empty. Cancelability is applied to the dialog returned by show().
     */
    override fun showDialog(title: String?, message: String?, positiveButtonText: String?, negativeButtonText: String?, listener: CustomDialog.ButtonClickListener?, isCancellable: Boolean) {
        val builderDialog = CustomDialog.Builder(this)
        builderDialog.setMessage(message)
                .setPositiveButtonText(if (TextUtils.isEmpty(positiveButtonText)) resourceManager.getString(R.string.ok) else positiveButtonText)
                .setDialogClickListener(listener ?: DismissDialogListener())

        if (!TextUtils.isEmpty(negativeButtonText)) {
            builderDialog.setNegativeButtonText(negativeButtonText)
        }

        if (!TextUtils.isEmpty(title)) {
            builderDialog.setTitle(title)
        }

        builderDialog.show().setCancelable(isCancellable)
    }

    override fun showButtonLoader(show: Boolean) {

    }

    override fun showButton(show: Boolean) {

    }

    override fun showErrorState(show: Boolean) {

    }

    /**
     * The positive button dismisses the dialog; the negative callback does nothing, so the dialog
     * stays open on that button.
     */
    class DismissDialogListener : CustomDialog.ButtonClickListener {
        override fun onPositiveButtonClicked(zCustomDialog: CustomDialog) {
            zCustomDialog.dismiss()
        }

        override fun onNegativeButtonClicked(zCustomDialog: CustomDialog) {
        }
    }
}
