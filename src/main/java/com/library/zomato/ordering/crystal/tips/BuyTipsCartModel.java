/*
 * Holds the state of one rider-tip payment: the chosen tip amount, the tip options and currency
 * from the calculate-cart response, the tab and restaurant ids, and the make-order response.
 * consumeApiResponse fills tipObject and apiResponse. The header, title, currency, default-amount
 * and display-string getters read through tipObject, so they need that call first. The total, the
 * grand total and both display strings all come from the single tipAmount, with nothing added to
 * it.
 */
package com.library.zomato.ordering.crystal.tips;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.nitro.payment.PaymentModel;
import com.library.zomato.ordering.utils.ZUtil;

import java.util.List;

public class BuyTipsCartModel extends PaymentModel {
    /**
     * Selected tip. It is set from the start bundle, by user taps and by consumeApiResponse, and
     * it is the whole payable amount.
     */
    private double tipAmount;
    private RunnrTip tipObject;
    private int resId;

    private String tabID;
    private TipsMakeOrderResponse makeOrderResponse;
    private CalculateCart apiResponse;

    /**
     * Constant sent as service_type when the order is made, and passed as the service type when
     * the payment status is queried.
     */
    public String getServiceType() {
        return "DELIVERY";
    }

    public double getTotalAmount() {
        return tipAmount;
    }

    public String getAmountDisplayString() {
        // Formats tipAmount with the currency symbol and the affix flag taken from tipObject. The
        // result is identical to getCurrentGrandDisplayString.
        return ZUtil.getPriceString(getCurrencySymbol(), tipAmount, tipObject.getCurrency().getAffixBoolean());
    }

    public String getCurrentGrandDisplayString() {
        return ZUtil.getPriceString(getCurrencySymbol(), tipAmount, tipObject.getCurrency().getAffixBoolean());
    }

    public double getCurrentGrandTotal() {
        return tipAmount;
    }

    public String getPurchaseText() {
        return "Tip the rider";
    }

    public String getPurchaseSubtext() {
        return "";
    }

    public String getTabID() {
        return tabID;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public void consumeApiResponse(CalculateCart calculateCart) {
        // Overwrites any tipAmount set earlier with the server default. For example, a bundle
        // amount of 0.0 and a default of 20 leave tipAmount at 20.0.
        setTipAmount((double) calculateCart.getRunnrTip().getDefaultTipAmount());
        setTipObject(calculateCart.getRunnrTip());

        setApiResponse(calculateCart);
    }

    public void setTipObject(RunnrTip tipObject) {
        this.tipObject = tipObject;
    }

    public void setApiResponse(CalculateCart apiResponse) {
        this.apiResponse = apiResponse;
    }

    public String getHeaderTitle() {
        return tipObject.getHeaderTitle();
    }

    public String getHeaderSubTitle() {
        return tipObject.getHeaderSubTitle();
    }


    /**
     * Returns the tip's integer list from tipObject. It does not return the selected amount, which
     * is held in tipAmount.
     */
    public List<Integer> getTipAmount() {
        return tipObject.getTipAmount();
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getCurrencySymbol() {
        return tipObject.getCurrency().getSymbol();
    }

    public String getCurrencySymbolPosition() {
        return tipObject.getCurrency().getAffix();
    }

    public String getTitle() {
        return tipObject.getTitle();
    }

    public double getDefaultTipAmount() {
        return tipObject.getDefaultTipAmount();
    }

    public boolean shouldShowPromo() {
        // Reads the stored calculate-cart response, which only consumeApiResponse or
        // setApiResponse assigns.
        return apiResponse.getShouldShowPromo();
    }

    public int getCityId() {
        // Taken from the OrderSDK singleton on every call; the model does not store it.
        return OrderSDK.getInstance().city_id;
    }

    public TipsMakeOrderResponse getMakeOrderResponse() {
        return makeOrderResponse;
    }

    public void setMakeOrderResponse(TipsMakeOrderResponse makeOrderResponse) {
        this.makeOrderResponse = makeOrderResponse;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
