/*
 * Holds a tip section's texts, image, currency and preset tip amounts. It expands the amounts into
 * tip items that carry the currency symbol and affix flag. Equality and hashing cover all seven of
 * its own properties and compare the amount array by content.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.tips.Currency
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData

class TipDetails : CrystalOperations() {
    @Expose
    @SerializedName(
        "currency"
    )
    var currency: Currency? = null

    @Expose
    @SerializedName(
        "image"
    )
    var image: String? = null

    @Expose
    @SerializedName(
        "subtitle"
    )
    var subtitle: String? = null

    var tabId: Int ? = null

    @Expose
    @SerializedName(
        "tip_amount"
    )
    var tipAmount: Array<Int>? = null

    var tipData: TipData? = null

    @Expose
    @SerializedName(
        "title"
    )
    var title: String? = null

    fun getTipAmountList(): ArrayList<TipData.TipAmount> {
        val tipAmountList = ArrayList<TipData.TipAmount>(0)
        // Both the amounts and the currency are needed, and if either is null the result is empty.
        // Each amount becomes one item in the same order, so [10, 20] gives two items that share
        // the currency's symbol.
        if (this.tipAmount != null && this.currency != null) {
            this.tipAmount!!.forEach {
                tipAmountList.add(TipData.TipAmount(it, this.currency!!.symbol, this.currency!!.affixBoolean))
            }
        }
        return tipAmountList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TipDetails

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (image != other.image) return false
        // contentEquals compares elements, since array equality would compare references. Two null
        // arrays count as equal.
        if (!tipAmount.contentEquals(other.tipAmount)) return false
        if (tabId != other.tabId) return false
        if (currency != other.currency) return false
        if (tipData != other.tipData) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal objects hash alike. Null fields add 0, and
        // tabId adds its own value.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (tipAmount?.contentHashCode() ?: 0)
        result = 31 * result + (tabId ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (tipData?.hashCode() ?: 0)
        return result
    }

}
