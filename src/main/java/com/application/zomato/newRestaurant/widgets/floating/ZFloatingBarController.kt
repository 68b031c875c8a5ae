/*
 * Inflates a floating bar layout into a parent found by walking up from a given view, slides it up
 * from below its resting position when attached, and slides it down when hidden. The state field
 * moves from NOT_VISIBLE to ANIMATING to VISIBLE and back, so attach only animates in from
 * NOT_VISIBLE and hideIfVisible only animates out from VISIBLE. The first time an entrance
 * animation ends, the UI listener gets a single onViewClick call. bindData pushes new extras into
 * the one ZFloatingBarState the layout already listens to, then refreshes the layout.
 */
package com.application.zomato.newRestaurant.widgets.floating

import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.model.RestaurantExtras

/**
 * The constructor is private, so instances come only from create, which has already picked a
 * parent container.
 */
class ZFloatingBarController private constructor(
    private val container: ViewGroup,
    extras: RestaurantExtras?,
    private val uiListener: ZFloatingUIListener?
) {
    /**
     * Nullable in type, but init always assigns it, so the null branches below do nothing in
     * practice.
     */
    private var contentLayout: ZFloatingBarContentLayout?
    private var dismissed: Boolean = false
    /**
     * init reads this at once, so it is built from the constructor extras, and bindData later
     * updates this same instance.
     */
    private val floatingListenerImpl by lazy { ZFloatingBarState(extras) }

    enum class State { VISIBLE, ANIMATING, NOT_VISIBLE }

    private var state: State = State.NOT_VISIBLE

    init {
        val inflater = LayoutInflater.from(container.context)
        // attachToRoot is false so the view is not added yet; attach adds it to the container.
        val layout = inflater.inflate(R.layout.layout_zfloating_bar, container, false) as ZFloatingBarContentLayout
        layout.setZFloatingListener(floatingListenerImpl)
        layout.setZFloatingUIListener(uiListener)
        contentLayout = layout
    }

    fun attach() {
        // A view can have only one parent, so skipping addView when it is already attached lets
        // attach be called more than once.
        if (contentLayout?.parent == null) {
            container.addView(contentLayout)
        }

        // animateIn offsets by the layout height, so it needs a completed layout; otherwise it
        // waits for a global layout pass that gives a non-zero size.
        if (contentLayout?.let { ViewCompat.isLaidOut(it) } == true) {
            if (state === State.NOT_VISIBLE) {
                animateIn()
            }
        } else {
            val view = contentLayout
            if (view != null) {
                view.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                            // Removed on the first pass with a real size so the entrance runs
                            // once, not on every later layout.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (state === State.NOT_VISIBLE) {
                                animateIn()
                            }
                        }
                    }
                })
            }
        }

    }

    fun hideIfVisible() {
        if (state === State.VISIBLE) {
            animateOut()
        }
    }

    private fun animateOut() {
        val layout = contentLayout
        if (layout != null) {
            // Moving down by its own height puts the bar just below its resting spot, and GONE at
            // the end takes it out of layout.
            ViewCompat.animate(layout)
                .translationY(layout.height.toFloat())
                .setInterpolator(interpolator)
                .setDuration(450L)
                .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                    override fun onAnimationStart(view: View) {
                        // While ANIMATING, hideIfVisible and attach both ignore calls, so
                        // overlapping animations are not started.
                        state = State.ANIMATING
                    }

                    override fun onAnimationEnd(view: View) {
                        layout.visibility = View.GONE
                        state = State.NOT_VISIBLE
                    }
                })
                .start()
        }
    }

    private fun animateIn() {
        val layout = contentLayout
        if (layout != null) {
            // The bar starts one height below its resting spot: with a height of 120 px it goes
            // from translationY 120 to 0 over 450 ms.
            layout.translationY = layout.height.toFloat()

            ViewCompat.animate(layout)
                .translationY(0f)
                .setInterpolator(interpolator)
                .setDuration(450L)
                .setListener(
                    object : ViewPropertyAnimatorListenerAdapter() {
                        override fun onAnimationStart(view: View) {
                            // animateOut leaves the bar GONE, so it must be made visible again
                            // before it slides back in.
                            layout.visibility = View.VISIBLE
                            state = State.ANIMATING
                        }

                        override fun onAnimationEnd(view: View) {
                            state = State.VISIBLE
                            notifyItemShown()
                        }
                    }
                )
                .start()
        }
    }

    /**
     * Passes the child with id itemRootView if the layout has one, otherwise the whole layout, and
     * does nothing without a listener.
     */
    private fun notifyItemShown() {
        if (!dismissed) {
            dismissed = true
            contentLayout?.let {
                if (uiListener != null) {
                    val view = it.findViewById<View>(R.id.itemRootView)
                    uiListener.onViewClick(view ?: it)
                }
            }
        }
    }

    fun bindData(extras: RestaurantExtras?) {
        floatingListenerImpl.setState(extras)
        contentLayout?.refreshItems()
    }

    companion object Factory {

        /**
         * A single interpolator is shared by every controller for both directions.
         */
        private val interpolator: Interpolator = FastOutSlowInInterpolator()

        /**
         * A CoordinatorLayout or the window content FrameLayout wins at once; otherwise fallback
         * holds the last other FrameLayout seen, which is the outermost one.
         */
        private fun findSuitableParent(view: View): ViewGroup? {
            var fallback: ViewGroup? = null

            var view = view as View?
            do {
                if (view is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    return view
                } else if (view is FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        return view
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        fallback = view
                    }
                }

                if (view != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    val parent = view.parent
                    // The climb stops when the parent is not a View, as at the top of the window
                    // hierarchy.
                    view = if (parent is View) parent else null
                }
            } while (view != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback
        }

        fun create(
            view: View,
            extras: RestaurantExtras?,
            listener: ZFloatingUIListener?
        ): ZFloatingBarController {

            // Throws when the climb finds neither a CoordinatorLayout nor any FrameLayout.
            val parent = findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found")

            return ZFloatingBarController(parent, extras, listener)
        }
    }
}
