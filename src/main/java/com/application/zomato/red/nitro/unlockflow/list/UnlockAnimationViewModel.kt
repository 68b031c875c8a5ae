/*
 * Drives a pulsing scale animation and exposes an unlock info item's title, visit id, unlock time
 * and unlock date to data binding. Two ScaleAnimations, built once per view model, scale the view
 * from 0.8 to 1.2 of its size around its centre and back, each over 1500 ms. currentAnimation is
 * the shared state: each listener assigns the other animation on end, and every assignment raises
 * a property change for observers.
 */
package com.application.zomato.red.nitro.unlockflow.list

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.application.zomato.red.nitro.unlockflow.items.UnlockInfoItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class UnlockAnimationViewModel : BaseViewModel() {

    private val fromScaleX = 0.8f
    private val toScaleX = 1.2f
    private val fromScaleY = 0.8f
    private val toScaleY = 1.2f
    private val pivotX = 0.5f
    private val pivotY = 0.5f
    private val durationMillis = 1500L

    /**
     * With fillAfter set in init, the view stays at 1.2 after expanding, so the shrink starts
     * where the expand stopped. One full pulse takes 3000 ms.
     */
    val expandAnimation = ScaleAnimation(fromScaleX, toScaleX, fromScaleY, toScaleY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY)
    val shrinkAnimation = ScaleAnimation(toScaleX, fromScaleX, toScaleY, fromScaleY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY)
    var unlockItem: UnlockInfoItem = UnlockInfoItem("", "", "", "")
        set(value) {
            field = value
            notifyChange()
        }
    /**
     * Starts null, and nothing in this class assigns it first, so a caller must set it to one of
     * the two animations to begin the cycle.
     */
    var currentAnimation: Animation? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }
    val title: String
        get() = unlockItem.title ?: ""
    val visitId: String
        get() = unlockItem.visitId ?: ""
    val unlockTime: String
        get() = unlockItem.unlockTime ?: ""
    val unlockDate: String
        get() = unlockItem.unlockDate ?: ""

    init {
        expandAnimation.fillAfter = true
        expandAnimation.duration = durationMillis

        shrinkAnimation.fillAfter = true
        shrinkAnimation.duration = durationMillis

        // Each animation hands over to the other when it ends, so the view keeps pulsing.
        expandAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                currentAnimation = shrinkAnimation
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        shrinkAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                currentAnimation = expandAnimation
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
    }

    /**
     * Casts to a non-null UnlockInfoItem, so passing null or any other item type throws.
     */
    override fun setItem(o: Any?) {
        unlockItem = o as UnlockInfoItem
    }
}
