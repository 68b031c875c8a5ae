/*
 * Declares on/off switches for wishlist and ordering, plus a login-required flag.
 */
package com.zomato.shortcuts.config

abstract class ShortcutFeatureGate {
    abstract fun isWishlistEnabled(): Boolean
    abstract fun isOrderEnabled(): Boolean
    abstract fun isLoginRequired(): Boolean
}
