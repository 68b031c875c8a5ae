/*
 * Start and stop hooks for view holders that animate.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

interface VHAnimationInterface {
    fun startAnimation()
    fun stopAnimation()
}
