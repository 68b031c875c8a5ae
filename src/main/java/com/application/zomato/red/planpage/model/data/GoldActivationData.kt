/*
 * Bundles a validity period in days, an amount and an activation code.
 */
package com.application.zomato.red.planpage.model.data

class GoldActivationData(
        val validityDays: Int,
        val amount: Double,
        val activationCode: String
)
