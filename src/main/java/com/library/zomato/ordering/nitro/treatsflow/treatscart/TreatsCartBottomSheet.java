/*
 * Shows the Treats cart as a bottom sheet and serves as the view of BuyTreatsCartPresenter. The
 * presenter and the adapter are both created lazily, once per sheet. setBuyTreatsData turns the
 * plan's bill lines into BillInfo rows and joins them with the state of the presenter's payment
 * model. Dismissing the sheet in any way also finishes its activity.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatscart;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;

import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseBottomsheetCart;
import com.library.zomato.ordering.nitro.payment.PaymentModel;
import com.library.zomato.ordering.treats.TreatsPlanInfo;
import com.zomato.library.payments.paymentdetails.BillInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Treats purchase cart: the plan with its bill, the payment method and the pay button.
 * BuyTreatsCartPresenter drives it; a completed payment closes it with RESULT_OK on its activity.
 */
public class TreatsCartBottomSheet extends BaseBottomsheetCart<BuyTreatsCartPresenter, TreatsCartAdapter>
        implements BuyTreatsCartViewInterface {

    /**
     * Created on the first getPresenter call and reused after that.
     */
    private BuyTreatsCartPresenter presenter;
    /**
     * Created once by createOrGetCurrentAdapter. recyclerView must already exist when that first
     * call happens.
     */
    private TreatsCartAdapter adapter;

    @Override
    public BuyTreatsCartPresenter getPresenter() {
        if (presenter == null) {
            presenter = new BuyTreatsCartPresenter(this);
        }
        return presenter;
    }

    @Override
    protected TreatsCartAdapter createOrGetCurrentAdapter() {
        // The first call creates the adapter, registers this sheet as its row listener and
        // attaches it with a vertical layout manager. Later calls return the same adapter.
        if (adapter == null) {
            adapter = new TreatsCartAdapter();
            adapter.setOrderCartRvInterface(this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        return adapter;
    }

    @Override
    public void setBuyTreatsData(TreatsPlanInfo planInfo, Object selectedPaymentMethod, String selectedPaymentType) {
        // The payment model supplies the credits, the voucher and the promo and credit flags that
        // the adapter shows.
        PaymentModel model = getPresenter().getPaymentModel();
        // When there is no active plan, the adapter gets a null menu item.
        createOrGetCurrentAdapter().setBuyTreatsData(getBillInfos(planInfo.getPlanBillSummary()),
                planInfo.getActivePlan() != null ? planInfo.getActivePlan().getzMenuItem() : null,
                model.getzCredits(), selectedPaymentMethod, selectedPaymentType, model.getVoucher(),
                model.isShouldUseZomatoCredits(), model.isShouldHidePromoField(), model.isCanUseZomatoCredits());
        // Called after the rows change so the sheet's height fits the new content.
        fixDialogHeight();
    }

    private static List<BillInfo> getBillInfos(List<OrderItem> lines) {
        // Produces one BillInfo per line, in the same order; an empty list gives no rows. lines
        // must not be null.
        List<BillInfo> billInfos = new ArrayList<>(lines.size());
        for (OrderItem line : lines) {
            BillInfo billInfo = new BillInfo();
            billInfo.setTitle(line.getItem_name());
            billInfo.setType(line.getType());
            billInfo.setDisplayAmount(line.getDisplay_cost());
            billInfo.setAmount(line.getTotal_cost());
            billInfo.setDisplayCostColor(line.getDisplayCostColor());
            billInfo.setTitleColor(line.getItemNameColor());
            billInfos.add(billInfo);
        }
        return billInfos;
    }

    @Override
    public void paymentSuccessful(MakeOnlineOrderResponse response) {
        if (getActivity() != null) {
            // The result is set before dismissing, so it is already in place when onDismiss
            // finishes the activity.
            getActivity().setResult(android.app.Activity.RESULT_OK);
        }
        // Allowing state loss lets this run even after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * The cart is the whole purchase screen: closing it closes its activity.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void disablePayButton() {
        // Both pay-button calls map straight onto the base sheet's button enable and disable.
        disableButton();
    }

    @Override
    public void enablePayButton() {
        enableButton();
    }

    /**
     * This cart action and the ones below do nothing on the Treats cart.
     */
    @Override
    public void onMaxQuantityAdded(String title, String message) {
    }

    @Override
    public void applyPromoCodeClicked() {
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
}
