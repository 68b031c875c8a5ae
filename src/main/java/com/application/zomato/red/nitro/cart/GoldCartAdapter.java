/*
 * Builds the list of rows for a membership cart's payment page. setCartData copies the bill,
 * wallet, payment and promo inputs into fields, most of them inherited from BaseCartAdapter, and
 * then calls curateData. curateData rebuilds the whole row list from those fields in a fixed
 * order: header, optional VAT-number input, payment method and promo rows, section header, bill
 * rows and footer. It then hands the list to setData. Each bill row carries a discounted price
 * only when the subtotal reaches the minimum discount order; otherwise it carries an empty string.
 */
package com.application.zomato.red.nitro.cart;

import com.application.zomato.R;
import com.application.zomato.model.UserProfile;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartRvInterface;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.EditTextViewData;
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

public class GoldCartAdapter extends BaseCartAdapter {

    /**
     * Decides whether curateData adds the VAT-number input row; it is set only by setCartData.
     */
    private boolean showNifField;
    private String sectionTitle;
    private UserProfile customerInfo;

    /**
     * The order matters: the subtotal object is reset and refilled first, and curateData runs last
     * because it reads every field assigned here. If a valid voucher is passed,
     * baseCartRvInterface is dereferenced, so setOrderCartRvInterface must have been called before
     * this.
     */
    public void setCartData(List<BillInfo> billInfos,
                               String sectionTitle,
                               Wallet wallet,
                               Object selectedPaymentMethod,
                               String selectedPaymentType,
                               PromoCoupon voucher,
                               boolean disablePromoFields,
                               boolean shouldShowPromoCode,
                               UserProfile customerInfo,
                               boolean shouldShowNifField) {
        // Resetting before addValuesToSubTotalObject keeps bill rows from an earlier call out of
        // the new list.
        initSubTotalItem();
        // set order details

        addValuesToSubTotalObject(billInfos);

        // set payment info
        zWallet = wallet;
        this.selectedPaymentMethod = selectedPaymentMethod;
        this.selectedPaymentType = selectedPaymentType;

        this.sectionTitle = sectionTitle;

        // set wallet info
        shouldUseZomatoCredits = false;
        shouldDisablePromoField = disablePromoFields;
        // Credits can be used only with a wallet whose balance is above zero; a balance of 0 or a
        // null wallet gives false. shouldUseZomatoCredits is reset to false on every call.
        canUseZomatoCredits = wallet != null && wallet.getBalance() > 0;

        // set promo info
        canShowPromo = shouldShowPromoCode;
        zVoucher = voucher;
        // A valid voucher notifies the interface and clears any earlier error message; an invalid
        // or null voucher leaves errorMessage as it was.
        if (zVoucher != null && zVoucher.isValid()) {
            baseCartRvInterface.onPromoApply();
            errorMessage = "";
        }


        this.customerInfo = customerInfo;
        showNifField = shouldShowNifField;

        // build list data
        curateData();
    }

    @Override
    public void curateData() {
        ArrayList<TypedItem> itemList = new ArrayList<>();

        // header
        PaymentMethodItem headerItem = getPageHeaderItem();
        headerItem.setPageTitle(ResourceUtils.getString(R.string.complete_payment));
        itemList.add(headerItem);
        itemList.add(new TypedItem(10));

        //nif field if needed
        if (showNifField) {
            EditTextViewData nifData = new EditTextViewData();
            nifData.setHint(ResourceUtils.getString(R.string.red_nif_hint));
            // When showNifField is true, customerInfo and its VAT number must be non-null, because
            // trim is called on the value directly.
            nifData.setText(customerInfo.getVatNumber().trim());
            nifData.setType(23);
            itemList.add(nifData);
        }

        // payment method data
        setUpPaymentMethod(itemList);

        // The section header always follows the payment rows, even when there are no bill rows.
        addSectionHeader(itemList, this.sectionTitle);

        itemList.add(new TypedItem(10));

        // With no subtotal data the list holds only the header, payment rows, section header and
        // footer.
        if (subTotalTotalRvData != null) {

            if (!ListUtils.isNullOrEmpty(subTotalTotalRvData.getTopSection())) {
                for (BillInfo orderInfo : subTotalTotalRvData.getTopSection()) {
                    // The same subtotal test is repeated for every bill row. For example, a
                    // subtotal of 500 with a minimum of 300 gives each row
                    // getDiscountPrice(amount, discountPercentage), while a subtotal of 200 gives
                    // each row an empty string.
                    if (subtotal >= minimumDiscountOrder) {
                        String discountedPrice = getDiscountPrice(orderInfo.getAmount(), discountPercentage);
                        itemList.add(new BillItemData(orderInfo, discountedPrice));
                    } else {
                        itemList.add(new BillItemData(orderInfo, ""));
                    }
                }
                // The top section gets a single type-21 item after all of its rows, whereas the
                // middle section gets one after each row.
                itemList.add(new TypedItem(21));
            }

            if (!ListUtils.isNullOrEmpty(subTotalTotalRvData.getMiddleSection())) {
                for (BillInfo info : subTotalTotalRvData.getMiddleSection()) {
                    if (subtotal >= minimumDiscountOrder) {
                        String discountedPrice = getDiscountPrice(info.getAmount(), discountPercentage);
                        itemList.add(new BillItemData(info, discountedPrice));
                    } else {
                        itemList.add(new BillItemData(info, ""));
                    }
                    itemList.add(new TypedItem(21));
                }
                // The total-saving row sits inside the middle-section branch, so it is left out
                // whenever the middle section is null or empty.
                if (subTotalTotalRvData.getTotalSaving() != null) {
                    BillInfo orderInfo = subTotalTotalRvData.getTotalSaving();
                    if (subtotal >= minimumDiscountOrder) {
                        String discountedPrice = getDiscountPrice(orderInfo.getAmount(), discountPercentage);
                        itemList.add(new BillItemData(orderInfo, discountedPrice));
                    } else {
                        itemList.add(new BillItemData(orderInfo, ""));
                    }
                    itemList.add(new TypedItem(21));
                }

            }

            // Unlike the other sections, the bottom section is iterated without an empty check, so
            // getBottomSection must return a non-null list whenever subTotalTotalRvData is set.
            for (BillInfo orderInfo : subTotalTotalRvData.getBottomSection()) {
                if (subtotal >= minimumDiscountOrder) {
                    String discountedPrice = getDiscountPrice(orderInfo.getAmount(), discountPercentage);
                    itemList.add(new BillItemData(orderInfo, discountedPrice));
                } else {
                    itemList.add(new BillItemData(orderInfo, ""));
                }
            }
        }

        TypedItem footerItem = new TypedItem();
        footerItem.setType(13);
        itemList.add(footerItem);

        // Replaces the adapter's data with the rebuilt list; every call to curateData starts from
        // an empty list.
        setData(itemList);

    }

    @Override
    protected boolean shouldShowPromoCodeRow() {
        return canShowPromo;
    }

    @Override
    public void setOrderCartRvInterface(BaseCartRvInterface baseCartRvInterface) {
        this.baseCartRvInterface = baseCartRvInterface;
    }

    @Override
    protected void setUpPaymentMethod(ArrayList<TypedItem> itemList) {
        // With a chosen method, its row is added and flagged as not an "add payment" row. If rows
        // are already displayed, the adapter is told that this row changed.
        if (selectedPaymentMethod != null) {
            addPaymentMethodData(itemList);
            paymentItemRvData.setAddPayment(false);
            if (!ListUtils.isNullOrEmpty(recyclerViewData)) {
                notifyItemChanged(recyclerViewData.indexOf(paymentItemRvData));
            }
        } else {
            // The "add payment" placeholder is built once and reused on later rebuilds, so its
            // title and flags are set only the first time.
            if (paymentItemRvData == null) {
                paymentItemRvData = getPaymentItemRvData();
                paymentItemRvData.setTitle(ResourceUtils.getString(R.string.payment_add_payment));
                paymentItemRvData.setUrl("");
                paymentItemRvData.setAddPayment(true);
                paymentItemRvData.setCodOnly(false);
            }
            itemList.add(new TypedItem(10));
            itemList.add(paymentItemRvData);
            itemList.add(new TypedItem(10));
        }

        // The promo rows come right after the payment rows, and only when setCartData enabled
        // promo display.
        if (canShowPromo) {
            addPromoData(itemList);
        }
    }

    @Override
    public void paymentMethodExposed(PaymentItemRvData rvData) {

    }

    @Override
    protected boolean shouldAddPaymentInList() {
        return true;
    }
}
