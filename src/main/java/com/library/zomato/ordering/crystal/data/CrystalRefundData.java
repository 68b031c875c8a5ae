/*
 * Refund row that can be built from either of two sources. From a CrystalRefundModel it takes the
 * credits title and subtitle plus the refund button title and subtitle. From a
 * RefundPaymentResponse it takes only a title and subtitle. Both constructors set the type to
 * REFUND.
 */
package com.library.zomato.ordering.crystal.data;

import com.library.zomato.ordering.crystal.repository.CrystalRefundModel;
import com.library.zomato.ordering.order.placedorderflow.models.RefundPaymentResponse;
import com.zomato.ui.android.model.TypedItem;

public class CrystalRefundData extends TypedItem {

    private String titleText;
    private String subtitleText;

    private String refundButtonTitle;
    private String refundSubtitle;

    public CrystalRefundData(CrystalRefundModel crystalRefundModel) {
        this.titleText = crystalRefundModel.getRefundToZcreditsString();
        this.subtitleText = crystalRefundModel.getRefundToZcreditsSubString();
        this.refundButtonTitle = crystalRefundModel.getCrystalRefundString();
        this.refundSubtitle = crystalRefundModel.getCrystalRefundSubString();
        this.type = CrystalDataType.REFUND;
    }

    /**
     * This constructor leaves refundButtonTitle and refundSubtitle unset, so getRefundButtonTitle
     * and getRefundSubtitle return null for items built here.
     */
    public CrystalRefundData(RefundPaymentResponse refundPaymentResponse) {
        this.titleText = refundPaymentResponse.getTitle();
        this.subtitleText = refundPaymentResponse.getSubtitle();
        this.type = CrystalDataType.REFUND;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getRefundButtonTitle() {
        return refundButtonTitle;
    }

    public String getRefundSubtitle() {
        return refundSubtitle;
    }
}
