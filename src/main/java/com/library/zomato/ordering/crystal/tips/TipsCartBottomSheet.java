/*
 * Bottom-sheet screen for paying a rider tip. It creates its presenter and list adapter lazily and
 * forwards tip taps and resets to the presenter. The presenter calls back to fill the list, to
 * dismiss when the cart calculation fails, and to show the payment result. After a successful
 * payment it asks the presenter for the final status and tells an optional listener. Cart actions
 * that do not apply to tips are left as empty overrides.
 */
package com.library.zomato.ordering.crystal.tips;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.adapter.TipsCartAdapter;
import com.library.zomato.ordering.crystal.network.data.TipStatusResponse;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseBottomsheetCart;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;

public class TipsCartBottomSheet extends BaseBottomsheetCart<TipsCartPresenter, TipsCartAdapter>
        implements BuyTipsViewInterface
        {
    /**
     * Bundle key read by the presenter's start as the restaurant id, default 0. The tab id is read
     * under the literal key "tabId" instead.
     */
    public static final String ARG_RES_ID = "res_id";
    /**
     * Bundle key for the starting tip amount, default 0.0. consumeApiResponse replaces it once the
     * cart response arrives.
     */
    public static final String ARG_TIP_AMOUNT = "tipamount";

    private TipsCartAdapter tipsCartAdapter;
    private TipsCartPresenter tipsCartPresenter;
    /**
     * Optional listener; paymentSuccessful checks it for null before use.
     */
    private TipsResultCommunicator resultCommunicator;

    public interface TipsResultCommunicator {
        void onTipSuccessful();
    }


    @Override
    public void setTipsDataOnCart(@NonNull BuyTipsCartModel buyTipsCartModel, @Nullable Object initialPaymentMethod, @Nullable String initialPaymentType) {
        // The adapter is created on first use, and the dialog height is fixed after the rows are
        // set so it fits the new content.
        createOrGetCurrentAdapter().setTipsData(buyTipsCartModel, initialPaymentMethod, initialPaymentType);
        fixDialogHeight();
    }

    @Override
    public void onCalculateCartApiFailure() {
        // When the cart cannot be loaded there is nothing to show, so the sheet closes.
        dismiss();
    }

    @Override
    public void setPaymentResponseView(TipStatusResponse result) {
        // Swaps the tip list for the payment-state panel and fills it from the response popup's
        // emoji, title and subtitle.
        View paymentView = rootView.findViewById(R.id.payment_states_container);

        recyclerView.setVisibility(View.GONE);
        paymentView.setVisibility(View.VISIBLE);

        TextView emoji = paymentView.findViewById(R.id.emoji_text);
        TextView messageOne = paymentView.findViewById(R.id.message_one);
        TextView messageTwo = paymentView.findViewById(R.id.message_two);
        TextView doLater = paymentView.findViewById(R.id.doLater);
        ZUKButton anotherPaymentMode = paymentView.findViewById(R.id.another_payment_button);

        emoji.setText(result.getPopup().getEmoji());
        messageOne.setText(result.getPopup().getTitle());
        messageTwo.setText(result.getPopup().getSubtitle());

        // Only a status equal to "failed", ignoring case, shows the do-later link and the
        // other-payment-mode button. Any other status hides them.
        if (result.getStatus().equalsIgnoreCase("failed")) {
            doLater.setVisibility(View.VISIBLE);
            anotherPaymentMode.setVisibility(View.VISIBLE);
        } else {
            doLater.setVisibility(View.GONE);
            anotherPaymentMode.setVisibility(View.GONE);
        }

    }

    @Override
    public void applyPromoCodeClicked() {

    }

    @Override
    public void disablePayButton() {
        disableButton();
    }

    @Override
    public void enablePayButton() {
        enableButton();
    }

    @Override
    public void onMaxQuantityAdded(String title, String message) {

    }

    public void setResultCommunicator(TipsResultCommunicator resultCommunicator) {
        this.resultCommunicator = resultCommunicator;
    }

    @Override
    public TipsCartPresenter getPresenter() {
        // The presenter is built lazily with this sheet as its view, and the same instance is
        // reused afterwards.
        if (tipsCartPresenter == null) {
            tipsCartPresenter = new TipsCartPresenter(this);
        }

        return tipsCartPresenter;
    }

    @Override
    protected TipsCartAdapter createOrGetCurrentAdapter() {
        // The instanceof test is false while the field is null, so the adapter is built, wired to
        // this sheet and attached with a vertical list layout only once.
        if (!(tipsCartAdapter instanceof TipsCartAdapter)) {
            tipsCartAdapter = new TipsCartAdapter();
            tipsCartAdapter.setOrderCartRvInterface(this);
            recyclerView.setAdapter(tipsCartAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        return tipsCartAdapter;
    }

    @Override
    public void onAddMoreClicked() {

    }

    @Override
    public void openPromoActivity() {

    }

    @Override
    public void onCancellationChargesClicked() {

    }

    @Override
    public void onPickupDirectionClicked() {

    }



    @Override
    public void specialCookingInstructionsRemoveClicked() {

    }

    @Override
    public void onTipAdded(double amount) {
        getPresenter().onTipAdded(amount);
    }

    @Override
    public void onTipReset() {
        getPresenter().onTipReset();
    }

    @Override
    public void paymentSuccessful(MakeOnlineOrderResponse payload) {
        // The status check ends in setPaymentResponseView when the status request succeeds. The
        // listener is told at once, without waiting for that request.
        getPresenter().checkPaymentStatus();
        if (resultCommunicator != null) resultCommunicator.onTipSuccessful();
    }

    @Override
    public AdapterInteractionListener getHorizontalListInteraction() {
        // No horizontal list interaction is offered; callers get null.
        return null;
    }
}
