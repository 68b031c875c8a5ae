/*
 * Builds the row list for the treats purchase cart. setBuyTreatsData stores the plan item, bill
 * lines, wallet, payment choice and voucher in inherited cart state, then calls curateData, which
 * turns that state into an ordered list of typed rows and passes it to setData. The row order is
 * fixed: page header, payment method rows, the order summary header, the plan item, the bill
 * sections with padded separators, an optional total-saving line, and a closing spacer. The promo
 * code row is switched off while payment rows stay in the list.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatscart;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartRvInterface;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MembershipItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public class TreatsCartAdapter extends BaseCartAdapter {

    /**
     * The plan item shown as the single membership row; when it is null that row is skipped.
     */
    ZMenuItem zMenuItem;

    @Override
    public void curateData() {
        // Built fresh on every call, so the rows depend only on the fields as they are when
        // curateData runs.
        ArrayList tempList = new ArrayList<>();

        PaymentMethodItem headerTypedItem = getPageHeaderItem();
        headerTypedItem.setPageTitle(ResourceUtils.getString(R.string.complete_payment));
        tempList.add(headerTypedItem);
        tempList.add(new TypedItem(ITEM_SEPARATOR));
        setUpPaymentMethod(tempList);

        addSectionHeader(tempList, ResourceUtils.getString(R.string.order_summary_title));
        tempList.add(new TypedItem(ITEM_SEPARATOR));
        if (zMenuItem != null)
            tempList.add(new MembershipItemData(zMenuItem.getName(), zMenuItem.getPriceDisplayText(), zMenuItem.getDisplayItemPrice(), ""));
        if (subTotalTotalRvData != null) {
            // Top and middle sections are optional, and each non-empty one gets its own padded
            // separator, so an empty section leaves no extra divider.
            if (!ListUtils.isNullOrEmpty(subTotalTotalRvData.getTopSection())) {
                for (BillInfo billInfo : subTotalTotalRvData.getTopSection()) {
                    tempList.add(new BillItemData(billInfo, ""));
                }
                tempList.add(new TypedItem(ITEM_SEPARATOR_WITH_PADDING));
            }
            if (!ListUtils.isNullOrEmpty(subTotalTotalRvData.getMiddleSection())) {
                for (BillInfo billInfo : subTotalTotalRvData.getMiddleSection()) {
                    tempList.add(new BillItemData(billInfo, ""));
                }
                tempList.add(new TypedItem(ITEM_SEPARATOR_WITH_PADDING));
            }
            // The bottom section is iterated with no emptiness check, and its separator is added
            // even when it holds no lines.
            for (BillInfo billInfo : subTotalTotalRvData.getBottomSection()) {
                tempList.add(new BillItemData(billInfo, ""));
            }
            tempList.add(new TypedItem(ITEM_SEPARATOR_WITH_PADDING));
            // The saving line and its separator appear only when the bill carries a total-saving
            // entry.
            if (subTotalTotalRvData.getTotalSaving() != null){
                BillInfo billInfo = subTotalTotalRvData.getTotalSaving();
                tempList.add(new BillItemData(billInfo, ""));
                tempList.add(new TypedItem(ITEM_SEPARATOR_WITH_PADDING));
            }
        }

        // Closes the list with a dummy-space row after the bill.
        TypedItem payNowRvData = new TypedItem();
        payNowRvData.setType(ITEM_DUMMY_SPACE);
        tempList.add(payNowRvData);
        setData(tempList);
    }

    @Override
    public void setOrderCartRvInterface(BaseCartRvInterface orderCartRvInterface) {
        this.baseCartRvInterface = orderCartRvInterface;
    }

    @Override
    protected boolean shouldAddPaymentInList() {
        return true;
    }

    /**
     * When a valid voucher is passed, setOrderCartRvInterface must have been called first, because
     * onPromoApply is called on baseCartRvInterface directly. initSubTotalItem runs before
     * addValuesToSubTotalObject, so the bill lines are loaded into the subtotal object that call
     * prepares.
     */
    public void setBuyTreatsData(List<BillInfo> billInfoList, ZMenuItem zMenuItem, Wallet zWallet, Object selectedPaymentMethod
            , String selectedPaymentType, PromoCoupon zVoucher, Boolean shouldUseZomatoCredits, boolean shouldHidePromo, boolean canUseZomatoCredits) {
        initSubTotalItem();
        addValuesToSubTotalObject(billInfoList);
        this.zMenuItem = zMenuItem;
        this.zWallet = zWallet;
        this.selectedPaymentMethod = selectedPaymentMethod;
        this.selectedPaymentType = selectedPaymentType;
        this.shouldUseZomatoCredits = shouldUseZomatoCredits;
        // Promo visibility is the inverse of shouldHidePromo, but this adapter's
        // shouldShowPromoCodeRow still returns false.
        this.canShowPromo = !shouldHidePromo;
        this.canUseZomatoCredits = canUseZomatoCredits;

        this.zVoucher = zVoucher;
        // Only a non-null voucher that reports itself valid notifies the interface and clears
        // errorMessage. An invalid voucher is still stored but leaves any earlier error as it was.
        if (zVoucher != null && zVoucher.isValid()) {
            baseCartRvInterface.onPromoApply();
            errorMessage = "";
        }

        // Rows are rebuilt last, after every field is assigned, so curateData sees the whole new
        // state.
        curateData();
    }

    @Override
    protected boolean shouldShowPromoCodeRow() {
        return false;
    }

    /**
     * Left empty, so exposing a payment method triggers nothing in this cart.
     */
    @Override
    public void paymentMethodExposed(PaymentItemRvData paymentItemRvData) {
    }
}
