/*
 * Names for tracking events: promo card viewed and promo card tapped.
 */
package com.library.zomato.ordering.crystal.tracking

const val JUMBO_ENAME_PROMO_CARD_VIEWD = "CrystalPromoCardViewed"

const val JUMBO_ENAME_PROMO_CARD_TAPPED = "CrystalPromoCardTapped"
