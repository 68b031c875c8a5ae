/*
 * Carries a currency symbol and where it sits relative to an amount, both read from the JSON keys
 * "affix" and "symbol".
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Currency {

    @SerializedName("affix")
    @Expose
    private String affix;
    @SerializedName("symbol")
    @Expose
    private String symbol;

    public String getAffix() {
        return affix;
    }

    // True when the currency symbol goes after the amount.
    public boolean getAffixBoolean() {
        // Objects.equals handles null, so a missing affix gives false. The match is exact and
        // case-sensitive, so "Suffix" or "prefix" also give false.
        return Objects.equals(affix, "suffix");
    }
    public void setAffix(String affix) {
        this.affix = affix;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

}
