/*
 * Hosts a cart as a bottom-sheet dialog: setupDialog inflates a layout holding a list, a close
 * button, a proceed button and an overlay, sets it as the dialog content, sizes the sheet, then
 * starts the presenter with the fragment arguments. User actions (proceed, credits toggle, promo
 * apply or remove, payment change, refresh, retry) go to the presenter. Presenter results come
 * back through the view methods, which update the adapter, the overlay or the proceed button, or
 * start payment and details screens for a result. One overlay view serves both the error state and
 * the full loader. While the gateway failure view is visible, showButton keeps the proceed button
 * hidden.
 */
package com.library.zomato.ordering.nitro.cart.cartBase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.payment.PaymentPresenter;
import com.library.zomato.ordering.nitro.payment.PaymentViewInterface;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.library.payments.verification.flow.BankVerificationModel;
import com.zomato.library.payments.verification.flow.BaseVerificationModel;
import com.zomato.library.payments.verification.view.BankTransferVerificationActivity;
import com.zomato.library.payments.verification.view.UPIVerificationActivity;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.location.ExternalLink;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.utils.AppUtils;

/**
 * Subclasses supply the presenter (T) and the adapter (S). The list gets whatever
 * createOrGetCurrentAdapter returns during setupDialog. Promo errors, payment-method setters and
 * the progress view call it again each time, so they reach the list's adapter only if it returns
 * that same instance.
 */
@Instrumented
public abstract class BaseBottomsheetCart<T extends PaymentPresenter,S extends BaseCartAdapter> extends BottomSheetDialogFragment implements BaseCartRvInterface, PaymentViewInterface, TraceFieldInterface {

    /**
     * Sets both the minimum sheet height and the peek height as a share of screen height; for a
     * 2000 px screen, getMaxHeight gives 2000 * 0.55 = 1100 px.
     */
    private static final float DIALOG_HEIGHT_TO_SCREEN_HEIGHT_RATIO = 0.55f;
    private static final float DIALOG_PEEK_HEIGHT_TO_SCREEN_HEIGHT_RATIO = 0.4f;

    /**
     * Set only through _nr_setTrace; it holds the trace handed in by the instrumentation agent.
     */
    public Trace _nr_trace;

    protected RecyclerView recyclerView;
    protected ZUKButton zukButton;
    /**
     * Wraps the overlay_viewholder view; showErrorState and showFullLoader both toggle it, so
     * whichever runs last decides what the overlay shows.
     */
    protected NoContentHolder overlayViewHolder;

    public View rootView;
    private View closeView;

    /**
     * Most callers here check the result for null, but setupDialog and the error refresh listener
     * call it directly, so it must be non-null by then.
     */
    public abstract T getPresenter();
    protected abstract S createOrGetCurrentAdapter();

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);


        // Must run first: the listener, list and height steps below read rootView, zukButton and
        // recyclerView, which initViews assigns.
        initViews();
        setupNextButtonClickListeners(); //function which assigns click listeners on buttons
        initRecyclerView();
        // The content view must be set before fixDialogHeight, because the posted height step
        // looks up the bottom sheet behavior on rootView's parent, which exists only after this
        // call.
        dialog.setContentView(rootView);
        fixDialogHeight();

        // Started last so that presenter callbacks such as showFullLoader or showErrorState find
        // every view already in place.
        getPresenter().start(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop, so the monitor sees this dialog start and stop
        // the way it sees an activity.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    private void setupNextButtonClickListeners()
    {
        // The proceed button does no work itself; the presenter decides what the click means from
        // its current state.
        zukButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getPresenter()!=null)
                {
                    getPresenter().onNextButtonClicked(v);
                }
            }
        });
    }

    private void initRecyclerView()
    {
        // A vertical list in top-to-bottom order (not reversed).
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(createOrGetCurrentAdapter());
    }

    private void initViews()
    {
        // Inflated with no parent; the dialog gives it layout params when setContentView runs, and
        // fixDialogHeight relies on them being set.
        rootView = View.inflate(getContext(), R.layout.tips_cart_parent, null);
        recyclerView = rootView.findViewById(R.id.tips_cart);
        closeView = rootView.findViewById(R.id.close_button);
        zukButton = rootView.findViewById(R.id.proceed_button);
        overlayViewHolder = new NoContentHolder(rootView.findViewById(R.id.overlay_viewholder));

        // Closing only dismisses the sheet; the presenter is not told.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The work is posted so it runs after layout, when getHeight is real. The value getMaxHeight
     * returns acts as a floor. With a 2000 px screen (floor 1100), content 800 px tall is
     * stretched to 1100, while 1400 px content keeps 1400. The peek height is always set to the
     * floor.
     */
    protected void fixDialogHeight() {
        if (rootView != null){
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    int height = rootView.getHeight();
                    setBottomSheetPeekHeight(getMaxHeight());
                    rootView.getLayoutParams().height = (height > getMaxHeight()) ? height : getMaxHeight();
                }
            });
        }
    }

    private int getMaxHeight(){
        // The cast truncates toward zero: a 1999 px screen gives 1099.45, which becomes 1099.
        return (int) (ViewUtils.getScreenHeight() * DIALOG_HEIGHT_TO_SCREEN_HEIGHT_RATIO);
    }

    private void setBottomSheetPeekHeight(int peekHeight){
        // The parent is the container the bottom-sheet dialog wraps the content in; its behavior
        // owns the peek height.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rootView.getParent());
        if (behavior != null){
            behavior.setPeekHeight(peekHeight);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every request code is passed straight on, so the presenter must recognise its own codes
        // and ignore any others.
        if(getPresenter()!=null)
        getPresenter().onActivityResult(requestCode,resultCode,data);

    }



    @Override
    public void onItemQuantityAdded(OrderItem item) {
    }

    @Override
    public void onItemQuantityReduced(OrderItem item, int qtr) {
    }

    @Override
    public void onPromoApplyFailed(String errorMessage) {
        // The error is shown inside the list by the adapter, not as a toast or dialog.
        createOrGetCurrentAdapter().promoApplyError(errorMessage);
    }

    @Override
    public void onChangeAddressClicked() {
    }

    @Override
    public void openBrowseValidDeliveryRestaurants() {
    }

    @Override
    public void onAddAddressClicked() {
    }

    @Override
    public void onAddSuggestedItemClicked(ZMenuItem menuItem) {
    }

    @Override
    public void popUpItemClicked() {
    }

    @Override
    public void extraClicked(boolean isClicked, int addToCartId) {
    }

    @Override
    public void onDisabledPromoOrCreditsClicked(PromoAlert promoAlert) {

    }

    @Override
    public AdapterInteractionListener getHorizontalListInteraction() {
        // No horizontal list interaction is offered, so callers must allow for null.
        return null;
    }

    @Override
    public void zomatoCreditsEnabled(boolean isEnabled) {
        if(getPresenter()!=null)
        {
            getPresenter().toggleZomatoCredits(isEnabled);
        }
    }

    @Override
    public void specialCookingInstructionsAddClicked() {

    }

    @Override
    public void applyPromoCodeClicked(String promoCodeText) {
        // The keyboard is hidden before the presenter handles the code, so any error or loader it
        // shows is not covered by the keyboard.
        KeyboardHelper.hideKeyboard(getActivity());
        if(getPresenter()!=null)
            getPresenter().promoEntered(promoCodeText);
    }

    @Override
    public void removePromoCodeClicked() {
        if(getPresenter()!=null)
        getPresenter().removePromoCodeClicked();
    }

    @Override
    public void onTipAdded(double selectedTip) {
    }

    @Override
    public void onTipReset() {
    }

    @Override
    public void onPersonalDetailsClicked(){
        if(getPresenter()!=null)
            getPresenter().openPersonalDetailsActivity();
    }

    private void openPaymentActivity(Bundle bundle) {
        // Started from the host activity rather than the fragment, with request code 1709, the
        // same code openAddPaymentActivity uses, so whoever handles the result cannot tell the two
        // screens apart by code.
        Intent paymentsActivityIntent = new Intent(getActivity(), SelectSavedPaymentMethodsActivity.class);
        paymentsActivityIntent.putExtras(bundle);
        getActivity().startActivityForResult(paymentsActivityIntent, 1709);
    }

    @Override
    public void onPromoApply() {
        if(getPresenter()!=null)
            getPresenter().onPromoApply();
    }

    @Override
    public void onApplyPromoClicked(ZEditTextFinal promoEditText) {
        ViewUtils.showZEditTextKeyboard(getActivity(), promoEditText);
    }

    @Override
    public void onChangePaymentClicked() {
        if(getPresenter()!=null)
        getPresenter().onChangePaymentClicked();
    }

    @Override
    public void setSelectedPaymentMethodCard(SavedCard selectedCard, boolean isFromSavedState, boolean isPaymentWithTicketAllowed) {
        // Each payment-method setter forwards to the adapter unchanged; the two flags only pass
        // through this class.
        createOrGetCurrentAdapter().setPaymentMethodCard(selectedCard, isFromSavedState, isPaymentWithTicketAllowed);
    }

    @Override
    public void setSelectedPaymentMethodBank(Bank bank, boolean isFromSavedState, boolean isPaymentWithTicketAllowed) {
        createOrGetCurrentAdapter().setPaymentMethodBank(bank, isFromSavedState, isPaymentWithTicketAllowed);
    }

    @Override
    public void setSelectedPaymentMethodBankTransfer(Bank bank, boolean isFromSavedState, boolean isPaymentWithTicketAllowed) {
        createOrGetCurrentAdapter().setPaymentMethodBankTransfer(bank, isFromSavedState, isPaymentWithTicketAllowed);
    }
    @Override
    public void setSelectedPaymentMethodWallet(Wallet selectedWallet, boolean isFromSavedState, boolean isPaymentWithTicketAllowed) {
        createOrGetCurrentAdapter().setPaymentMethodWallet(selectedWallet, isFromSavedState, isPaymentWithTicketAllowed);
    }

    @Override
    public void setSelectedPaymentMethodCOD(PaymentSubtype paymentSubtype, boolean isFromSavedState, boolean isPaymentWithTicketAllowed) {
        createOrGetCurrentAdapter().setPaymentMethodCOD(paymentSubtype, isFromSavedState, isPaymentWithTicketAllowed);
    }

    @Override
    public void setSelectedPaymentMethodUPI(UpiOption upiOption, boolean isFromSavedState, boolean isPaymentWithTicketAllowed) {
        createOrGetCurrentAdapter().setPaymentMethodUPI(upiOption, isFromSavedState, isPaymentWithTicketAllowed);
    }

    @Override
    public void openChangePaymentActivity(Bundle args) {
       openPaymentActivity(args);
    }

    @Override
    public void showButtonLoader(boolean isProgress) {
        zukButton.showProgress(isProgress);
    }

    /**
     * Shows or hides both the overlay container and the holder. The error type is 1 when the
     * network is connected and 0 when it is not, so the empty-state view differs by connectivity.
     * Refresh goes back to the presenter. The proceed button is hidden while the error shows.
     */
    @Override
    public void showErrorState(boolean isError) {
        if (isError)
        {
            rootView.findViewById(R.id.overlay_viewholder).setVisibility(View.VISIBLE);
            int errorType = NetworkUtils.isNetworkConnected(getActivity()) ? 1 : 0;

            overlayViewHolder.noContentView.setNoContentViewType(errorType);
            overlayViewHolder.setNoContentVisible(true);
            overlayViewHolder.setRefreshListener(new ClickHandler() {
                @Override
                public void onClick(@Nullable View view) {
                    getPresenter().onRefreshClicked();
                }
            });
        }
        else {
            overlayViewHolder.setNoContentVisible(false);
            rootView.findViewById(R.id.overlay_viewholder).setVisibility(View.GONE);
        }
        showButton(!isError);
    }

    @Override
    public void openAddPaymentActivity(Bundle args) {
        Intent addPaymentActivity = new Intent(getActivity(), SelectAllPaymentActivity.class);
        addPaymentActivity.putExtras(args);
        getActivity().startActivityForResult(addPaymentActivity, 1709);
    }

    @Override
    public void openCVVPage(Bundle args) {
        Intent CVVActivityIntent = new Intent(getActivity(), PaymentsFragmentContainerActivity.class);
        // The flag is written into the caller's bundle before it is copied into the intent, so the
        // caller's args also gain it. Request code 132.
        args.putBoolean("CardCVVFragment", true);
        CVVActivityIntent.putExtras(args);
        getActivity().startActivityForResult(CVVActivityIntent, 132);
    }

    @Override
    public void showToast(String message) {
        if(getActivity()!=null)
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(String title, String message, String positiveButton, String negativeButton,
                           CustomDialog.ButtonClickListener buttonClickListener) {
        // Delegates with customTouch true, so dialogs opened through this overload can be
        // cancelled.
        showDialog(title, message, positiveButton, negativeButton, buttonClickListener, true);
    }

    @Override
    public void showDialog(String title, String message, String positiveButton, String negativeButton,
                           final CustomDialog.ButtonClickListener buttonClickListener, boolean customTouch) {
        // A null or empty positive label falls back to the ok string.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(TextUtils.isEmpty(positiveButton) ? ResourceUtils.getString(R.string.ok) : positiveButton)
                .setNegativeButtonText(negativeButton)
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        // The positive click runs the caller's listener first and then always
                        // dismisses the dialog; the negative click only runs the listener, so
                        // closing is left to it.
                        if (buttonClickListener != null) {
                            buttonClickListener.onPositiveButtonClicked(dialog);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        if (buttonClickListener != null) {
                            buttonClickListener.onNegativeButtonClicked(dialog);
                        }
                    }
                });

        // Cancelable is applied after show, on the dialog that show returns.
        builder.show().setCancelable(customTouch);
    }


    @Override
    public void openExternalRecharge(Bundle args) {
        Intent rechageActivity = new Intent(getActivity(), PaymentsFragmentContainerActivity.class);
        rechageActivity.putExtras(args);
        // Request code 133.
        getActivity().startActivityForResult(rechageActivity,133);

    }

    @Override
    public void showFullLoader(boolean showLoader) {
        // Turns on or off the overlay container, the holder view and its progress together; the
        // proceed button is hidden while loading, unless the failure view already hides it.
        rootView.findViewById(R.id.overlay_viewholder).setVisibility(showLoader ? View.VISIBLE : View.GONE);
        overlayViewHolder.view.setVisibility(showLoader ? View.VISIBLE : View.GONE);
        overlayViewHolder.setProgressVisible(showLoader);
        showButton(!showLoader);
    }

    @Override
    public void openPaymentAuthentication(Bundle bundle) {
        Intent paymentWebviewIntent = new Intent(getActivity(), PaymentWebviewActivity.class);
        paymentWebviewIntent.putExtras(bundle);
        // Request code 910.
        getActivity().startActivityForResult(paymentWebviewIntent, 910);
    }

    @Override
    public void showPaymentFailureScreen(String title, String description, String primaryButtonText, String secondaryButtonText) {
        // Makes the failure view visible but leaves the list and proceed button as they are; only
        // showPaymentFailureScreen(boolean) switches all three.
        View gatewayFailureView = rootView.findViewById(R.id.gateway_failure);
        gatewayFailureView.setVisibility(View.VISIBLE);

        View pageTitleView = gatewayFailureView.findViewById(R.id.page_header);
        PageHeaderView pageTitleViewHolder = new PageHeaderView(pageTitleView);
        // The page header is bound with a PaymentMethodItem built from two empty strings.
        pageTitleViewHolder.bindWallet(new PaymentMethodItem("", ""));

        NitroTextView titleTextView = gatewayFailureView.findViewById(R.id.title);
        NitroTextView descTextView = gatewayFailureView.findViewById(R.id.description);
        ZUKButton primaryButton = gatewayFailureView.findViewById(R.id.retry_button);
        ZTextButton secondaryButton = gatewayFailureView.findViewById(R.id.change_button);

        titleTextView.setText(title);
        descTextView.setText(description);
        primaryButton.setButtonPrimaryText(primaryButtonText);
        secondaryButton.setText(secondaryButtonText);

        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the presenter to pay again, then hides the failure screen after a
                // delay.
                if (getPresenter() != null) {
                    getPresenter().retryPayment();
                }
                // The new Handler uses the click thread's looper, so the hide runs there 300 ms
                // later; list and button come back at that point.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPaymentFailureScreen(false);
                    }
                }, 300);
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    // The change button opens payment selection but leaves the failure view
                    // visible.
                    getPresenter().onChangePaymentClicked();
                }
            }
        });
    }

    @Override
    public void showPaymentFailureScreen(boolean showFailure) {
        // The list and proceed button always take the opposite visibility to the failure view, so
        // exactly one of the two appears.
        rootView.findViewById(R.id.gateway_failure).setVisibility(showFailure ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(showFailure ? View.GONE : View.VISIBLE);
        zukButton.setVisibility(showFailure ? View.GONE : View.VISIBLE);
    }

    @Override
    public void removeBillInfoItemsAndShowProgressView() {
        // Bill items give way to a progress row and the proceed button shows its loader; both stay
        // until other callbacks reset them.
        createOrGetCurrentAdapter().addProgressViewAndRemoveBillInfoItems();
        showButtonLoader(true);
    }

    @Override
    public void openPersonalDetailsActivity(Bundle bundle) {
        Intent personalDetailsIntent = new Intent(getActivity(), PersonalDetailsActivity.class);
        personalDetailsIntent.putExtras(bundle);
        // Request code 300.
        getActivity().startActivityForResult(personalDetailsIntent, 300);
    }

    @Override
    public void showUpiTransactionView(ExternalLink upiExternalLink) {
        AppUtils.openExternalLink(getActivity(), upiExternalLink);
    }

    /***
     * Function which shows/hides next Button on cart; it stays hidden while the failure screen is visible
     */
    public void showButton(boolean show)
    {
        // The failure view wins: while it is visible the button stays hidden whatever show says,
        // so loaders and error states cannot bring it back over the failure screen.
        if(rootView.findViewById(R.id.gateway_failure).getVisibility()== View.VISIBLE)
            zukButton.setVisibility(View.GONE);
        else
            zukButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void enableButton() {
        zukButton.setEnabled(true);
    }

    public void disableButton(){
        zukButton.setEnabled(false);
    }

    public void setUpNextButtonStates(String primaryText, String secondaryText) {

        // Sets both lines of the proceed button; its enabled state is left to enableButton and
        // disableButton.
        zukButton.setButtonPrimaryText(primaryText);
        zukButton.setButtonSubText(secondaryText);
    }


    @Override
    public void showPaymentVerificationView(@NonNull BaseVerificationModel verificationModel, int requestCode) {
        // Skipped when the fragment is not attached to an activity, so the verification screen is
        // not opened and no result arrives.
        if(getActivity()!=null) {
            UPIVerificationActivity.start(getActivity(), verificationModel, requestCode);
        }
    }

    @Override
    public void showBankTransferView(BankVerificationModel verificationModel, int requestCode) {
        // Same attachment check as the UPI verification view; a detached fragment opens nothing.
        if(getActivity()!= null) {
            BankTransferVerificationActivity.start(getActivity(), verificationModel, requestCode);
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // Only stores the reference; nothing else in this class reads _nr_trace.
        try {
            _nr_trace = trace;
        } catch (Exception e) {
        }
    }

}
