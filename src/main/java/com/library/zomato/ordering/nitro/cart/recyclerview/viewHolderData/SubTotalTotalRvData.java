/*
 * Holds the figures for a cart bill summary row. The money fields are display strings that start
 * with preset text and keep it until a setter replaces them. The BillInfo lists and single entries
 * are filled together through addData and read back through getters. The three title strings can
 * be set, but this class offers no getter for them.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public class SubTotalTotalRvData extends TypedItem {

    /**
     * These values are formatted text, not numbers, so nothing here keeps them consistent with one
     * another. For example, changing subTotalValue does not update grandTotalValue; each setter
     * must be called separately.
     */
    private String subTotalValue = "₹371.00";
    private String discountTitle = "10% OFF applied";
    private String discountValue = "- ₹37.00";
    private String taxValue = "₹30.00";
    private String grandTotalValue = "₹394.00";
    private String totalSavingvalue = "₹100.00";
    private String zomatoCreditsValue = "- ₹30.00";
    private String restaurantTotal = "₹364.00";
    /**
     * These three titles start as null and are only ever written in this class.
     */
    private String restaurantTotalTitle;
    private String grandTotalTitle;
    private String subTotalTitle;
    /**
     * The three section lists are stored as the same references passed to addData, not copies.
     * They stay null until addData has run.
     */
    private List<BillInfo> topSection, middleSection, bottomSection;
    private BillInfo loyaltyEarned;
    private BillInfo totalSaving;
    private BillInfo cartInfoText;
    private BillInfo itemTotal;
    public BillInfo getCartInfoText() {
        return cartInfoText;
    }



    public BillInfo getItemTotal() {
        return itemTotal;
    }

    public List<BillInfo> getTopSection() {
        return topSection;

    }

    public List<BillInfo> getMiddleSection() {
        return middleSection;
    }

    public List<BillInfo> getBottomSection() {
        return bottomSection;
    }

    public BillInfo getLoyaltyEarned() {
        return loyaltyEarned;
    }



    public String getSubTotalValue() {
        return subTotalValue;
    }

    public void setSubTotalValue(String subTotalValue) {
        this.subTotalValue = subTotalValue;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public String getZomatoCreditsValue() {
        return zomatoCreditsValue;
    }

    public void setZomatoCreditsValue(String zomatoCreditsValue) {
        this.zomatoCreditsValue = zomatoCreditsValue;
    }

    public String getGrandTotalValue() {
        return grandTotalValue;
    }

    public void setGrandTotalValue(String grandTotalValue) {
        this.grandTotalValue = grandTotalValue;
    }

    public String getTotalSavingvalue() {
        return totalSavingvalue;
    }

    public void setTotalSavingvalue(String totalSavingvalue) {
        this.totalSavingvalue = totalSavingvalue;
    }

    public String getRestaurantTotal() {
        return restaurantTotal;
    }

    public void setRestaurantTotal(String restaurantTotal) {
        this.restaurantTotal = restaurantTotal;
    }

    public void setRestaurantTotalTitle(String restaurantTotalTitle){
        this.restaurantTotalTitle = restaurantTotalTitle;
    }

    public void setGrandTotalTitle(String grandTotalTitle) {
        this.grandTotalTitle = grandTotalTitle;
    }

    public void setSubTotalTitle(String subTotalTitle) {
        this.subTotalTitle = subTotalTitle;
    }

    /**
     * Replaces all seven references in one call, so passing null for any argument clears what was
     * stored before. cartInfo is stored as cartInfoText and read back through getCartInfoText.
     */
    public void addData(List<BillInfo> topSection, List<BillInfo> middleSection, List<BillInfo> bottomSection,
                        BillInfo totalSaving, BillInfo loyaltyEarned, BillInfo cartInfo, BillInfo itemTotal){
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.bottomSection = bottomSection;
        this.totalSaving = totalSaving;
        this.loyaltyEarned = loyaltyEarned;
        this.cartInfoText = cartInfo;
        this.itemTotal = itemTotal;
    }

    /**
     * This BillInfo is set only through addData. It is separate from the totalSavingvalue string,
     * which has its own setter.
     */
    public BillInfo getTotalSaving() {
        return totalSaving;
    }
}
