package com.library.zomato.ordering.nitro.treatsflow.treatscart;

import android.text.TextUtils;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.payment.PaymentModel;
import com.library.zomato.ordering.treats.TreatsPlanInfo;
import com.library.zomato.ordering.treats.TreatsPurchaseResponse;

/**
 * What the Treats purchase holds: the plan being bought (plan and duration ids), its price and
 * payment methods (TreatsPlanInfo), and the purchase once made.
 */
public class BuyTreatsCartModel extends PaymentModel {

    /** The bill line that holds the amount to pay. */
    static final String TYPE_TOTAL = "total_user";

    private int planId;
    private int durationId;
    private TreatsPlanInfo planInfo;
    private TreatsPurchaseResponse purchaseResponse;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getDurationId() {
        return durationId;
    }

    public void setDurationId(int durationId) {
        this.durationId = durationId;
    }

    public TreatsPlanInfo getPlanInfo() {
        return planInfo;
    }

    /**
     * Takes a fetched plan: its payment methods, promo and whether promos may be entered.
     */
    public void consumeApiResponse(TreatsPlanInfo planInfo) {
        this.planInfo = planInfo;
        if (planInfo.getPaymentMethodsDetails() != null) {
            setPaymentMethodsDetails(planInfo.getPaymentMethodsDetails());
        }
        setVoucher(planInfo.getVoucher());
        setShouldHidePromoField(planInfo.getShouldHidePromoField() == 1);
    }

    public ZMenuItem getPlanItem() {
        return planInfo != null && planInfo.getActivePlan() != null ? planInfo.getActivePlan().getzMenuItem() : null;
    }

    /**
     * The total line of the plan's bill, or null before the plan is fetched.
     */
    private OrderItem getTotalLine() {
        if (planInfo == null) {
            return null;
        }
        for (OrderItem item : planInfo.getPlanBillSummary()) {
            if (TYPE_TOTAL.equals(item.getType())) {
                return item;
            }
        }
        return null;
    }

    /**
     * The amount to pay: the bill's total line, else the plan's price.
     */
    public double getTotalAmount() {
        OrderItem total = getTotalLine();
        if (total != null) {
            return total.getTotal_cost();
        }
        ZMenuItem plan = getPlanItem();
        return plan != null ? plan.getPrice() : 0;
    }

    public String getAmountDisplayString() {
        OrderItem total = getTotalLine();
        if (total != null && !TextUtils.isEmpty(total.getDisplay_cost())) {
            return total.getDisplay_cost();
        }
        ZMenuItem plan = getPlanItem();
        return plan != null ? plan.getDisplayItemPrice() : "";
    }

    public TreatsPurchaseResponse getPurchaseResponse() {
        return purchaseResponse;
    }

    public void setPurchaseResponse(TreatsPurchaseResponse purchaseResponse) {
        this.purchaseResponse = purchaseResponse;
    }

    public int getCityId() {
        return OrderSDK.getInstance().city_id;
    }
}
