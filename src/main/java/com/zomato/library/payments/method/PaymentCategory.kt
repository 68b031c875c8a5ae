/*
 * Lists payment categories, each with an index and a string key, and parse turns a key string back
 * into its constant.
 */
package com.zomato.library.payments.method

enum class PaymentCategory(private val index: Int, val key: String) {
    ONLINE_PAYMENT(0, "online_payments"),
    ZOMATO_WALLET(1, "zomato_credits"),
    THIRD_PARTY_WALLET(2, "third_party_wallets"),
    UPI(3, "upi_category"),
    POSTPAID_WALLET(4, "postpaid_wallets"),
    CASH(5, "cash"),
    // The two kinds of bank the cart holds (a net-banking bank, a bank-transfer bank); no
    // category key parses to them.
    BANK(6, "netbanking"),
    BANK_TRANSFER(7, "bank_transfer");

    companion object Factory {
        @JvmStatic
        fun parse(key: String?) = when (key) {
            "zomato_credits" -> {
                ZOMATO_WALLET
            }

            "third_party_wallets" -> {
                THIRD_PARTY_WALLET
            }

            "upi_category" -> {
                UPI
            }

            "postpaid_wallets" -> {
                POSTPAID_WALLET
            }

            "cash" -> {
                CASH
            }

            "online_payments" -> {
                ONLINE_PAYMENT
            }

            else -> null
        }
    }
}
