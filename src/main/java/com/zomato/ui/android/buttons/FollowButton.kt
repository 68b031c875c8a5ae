/*
 * A follow toggle that runs its own toggle logic. It registers itself as the toggle listener,
 * decides in shouldToggle whether a tap may toggle, and reports follow changes through
 * followButtonClickInterface. A follow is a normal toggle, after which afterButtonToggle reports
 * true. An unfollow goes through a confirm dialog that clears selectedState and reports false. A
 * logged-out tap opens the activity launched by ZomatoCommons instead, and setButtonState restyles
 * the text view and its padding, animating only once the view has been laid out.
 */
package com.zomato.ui.android.buttons

import android.app.Activity
import android.content.Context
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import com.zomato.commons.common.ZomatoCommons
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.dialog.CustomDialog
import com.zomato.ui.android.dialog.DialogHelper
import com.zomato.ui.android.util.UiUtils

class FollowButton : ZUKToggleButton, ZUKToggleButton.ToggleInterceptor {

    /**
     * Receives onFollowChanged(true) after a follow toggle and onFollowChanged(false) after a
     * confirmed unfollow; while null, changes are not reported.
     */
    var followButtonClickInterface: FollowButtonClickInterface? = null

    constructor(context: Context) : super(context) {
        // An Activity context is needed because shouldToggle shows a dialog and launches an
        // activity from it; the check throws only when DebugLogger is enabled, and otherwise any
        // context is accepted.
        if (context !is Activity) {
            if (DebugLogger.enabled) {
                throw IllegalArgumentException("context should be activity context")
            }
        }
        disableAllCaps()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Same Activity-context check as the one-argument constructor.
        if (context !is Activity) {
            if (DebugLogger.enabled) {
                throw IllegalArgumentException("context should be activity context")
            }
        }
        disableAllCaps()
    }

    // Enables animation and network dependency, and registers this button as its own toggle listener
    fun disableAllCaps() {
        canAnimate = true
        actionNetworkDependent = true
        // Calls the super version directly because this class's own override of
        // setToggleButtonClickListener rejects every listener.
        super.setToggleButtonClickListener(this as ZUKToggleButton.ToggleClickListener)
    }

    /**
     * Keeps the self-registered listener in place: throws when DebugLogger is enabled and
     * otherwise ignores listener.
     */
    override fun setToggleButtonClickListener(listener: ZUKToggleButton.ToggleClickListener?) {
        if (DebugLogger.enabled) {
            throw UnsupportedOperationException("toggle operation already set, use ZUKToggleButton for custom behavior")
        }
    }

    /**
     * Runs only after a toggle that shouldToggle allowed, so only the follow direction is reported
     * here; the unfollow is reported from the dialog's onConfirm.
     */
    override fun afterButtonToggle(v: ZUKToggleButton) {
        if (selectedState) {
            followButtonClickInterface?.onFollowChanged(true)
        }
    }

    /**
     * Logged in and following: shows a confirm dialog and returns false, so the tap itself does
     * not toggle; confirming sets selectedState to false and reports false. Logged in and not
     * following: returns true. Logged out: launches the activity and returns the current
     * selectedState.
     */
    override fun shouldToggle(toggleButton: ZUKToggleButton?): Boolean {
        if (UiUtils.isLoggedIn()) {
            if (selectedState) {
                DialogHelper.showConfirmDialog(context, object : DialogHelper.ConfirmDialogListener {
                    override fun onConfirm(dialog: CustomDialog?) {
                        dialog?.dismiss()
                        selectedState = false
                        followButtonClickInterface?.onFollowChanged(false)
                    }

                    override fun onCancel(dialog: CustomDialog?) {
                        dialog?.dismiss()
                    }

                })
                return false
            }
            return true
        } else {
            ZomatoCommons.getInstance().launchZomatoActivity(context as? Activity, false)
            return selectedState
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Plain click listeners are rejected the same way; outside debug, l is dropped.
        if (DebugLogger.enabled) {
            throw UnsupportedOperationException("click listener already set, use ZUKToggleButton for custom behavior")
        }
    }

    override fun setButtonState(animate: Boolean) {
        // Text color and the selected branch read selected, while the padding below reads
        // selectedState. When animating a laid-out view, AutoTransition applies the selected style
        // in onTransitionEnd and the unselected style in onTransitionStart; without a layout there
        // is nothing to animate from, so text and style are applied at once.
        buttonTextView.setTextColor(if (selected) ResourceUtils.getColor(R.color.color_white) else getGradientColor())
        if (selected) {
            updateText()
            if (animate) {
                if (isLaidOut) {
                    TransitionManager.beginDelayedTransition(this, AutoTransition()
                            .addListener(object : Transition.TransitionListener {
                                override fun onTransitionStart(transition: Transition) {

                                }

                                override fun onTransitionEnd(transition: Transition) {
                                    updateText()
                                    applySelectedStyle()
                                }

                                override fun onTransitionCancel(transition: Transition) {

                                }

                                override fun onTransitionPause(transition: Transition) {

                                }

                                override fun onTransitionResume(transition: Transition) {

                                }
                            }))
                } else {
                    updateText()
                    applySelectedStyle()
                }
            } else {
                applySelectedStyle()
            }
        } else {
            updateText()
            if (animate) {
                if (isLaidOut) {
                    TransitionManager.beginDelayedTransition(this, AutoTransition()
                            .addListener(object : Transition.TransitionListener {
                                override fun onTransitionStart(transition: Transition) {
                                    updateText()
                                    applyUnselectedStyle()
                                }

                                override fun onTransitionEnd(transition: Transition) {

                                }

                                override fun onTransitionCancel(transition: Transition) {

                                }

                                override fun onTransitionPause(transition: Transition) {

                                }

                                override fun onTransitionResume(transition: Transition) {

                                }
                            }))
                } else {
                    updateText()
                    applyUnselectedStyle()
                }
            } else {
                applyUnselectedStyle()
            }
        }

        // Example: unselected uses padding_medium on the left and right, and selected uses
        // padding_semi_medium; top and bottom padding are kept.
        val paddingResId = if (!selectedState) R.dimen.padding_medium else R.dimen.padding_semi_medium
        val paddingValue = resources.getDimensionPixelSize(paddingResId)
        buttonTextView?.setPadding(paddingValue, buttonTextView.paddingTop, paddingValue, buttonTextView.paddingBottom)
    }

    /**
     * The outer view turns transparent and the selected drawable moves onto the text view;
     * applyUnselectedStyle undoes this after its super styling.
     */
    override fun applySelectedStyle() {
        setBackgroundResource(R.color.color_transparent)
        buttonTextView?.setBackgroundResource(R.drawable.selected_small_follow_background)
    }

    override fun applyUnselectedStyle() {
        super.applyUnselectedStyle()
        buttonTextView?.setBackgroundResource(R.color.color_transparent)
    }

    override fun getGradientColor(): Int = ResourceUtils.getColor(R.color.z_pastel_green)

    override fun getText(): String = ResourceUtils.getString(R.string.user_snippet_follow)

    override fun getSelectedText(): String = SELECTED_TEXT

    override fun getIconText(): String = ICON_TEXT

    override fun getSelectedIconText(): String = SELECTED_ICON

    interface FollowButtonClickInterface {
        fun onFollowChanged(isFollowed: Boolean)
    }

    companion object {
        private val SELECTED_TEXT = "$"
        private val ICON_TEXT = ""
        private val SELECTED_ICON = ZUKToggleButton.TICK_ICON
    }
}
