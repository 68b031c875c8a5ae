/*
 * Walks the steps one at a time over a dimmed overlay with a hole drawn by each step's reveal
 * animation. setup must run first, then startTour shows step 0. index is the state they share:
 * showStep sets it, next and onTouchEvent read it to advance or end the tour, and -1 means no step
 * is active. The last step's exit and a skip both reset index and call removeView, but only the
 * last step's exit also calls finishListener.
 */
package com.zomato.ui.android.tour

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.support.annotation.DrawableRes
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.android.tour.animation.CircleRevealAnimation
import com.zomato.ui.android.tour.animation.RevealAnimation
import com.zomato.ui.android.tour.model.SpotlightConfig
import com.zomato.ui.android.tour.model.TourStep
import com.zomato.ui.android.tour.model.TourStepAction
import java.util.Queue

/**
 * The overlay of a spotlight tour: it dims the screen, reveals each step's target through a hole
 * and shows the step's title, subtitle and button. The button goes to the next step, and so does
 * a tap elsewhere unless the tour can be skipped, when that tap ends it; after the last step the
 * tour finishes. The overlay is then removed.
 */
@SuppressLint("ViewConstructor")
class SpotlightView(context: Context) : FrameLayout(context) {

    /**
     * Late-initialised by setup, and both onDraw and onTouchEvent read it, so setup must run
     * before the view is drawn or touched.
     */
    private lateinit var config: SpotlightConfig
    private var steps: List<TourStep> = emptyList()
    private var index = -1
    private var animation: RevealAnimation? = null

    /**
     * These defaults do nothing, so a listener the host never sets is simply not called.
     */
    private var nextListener: (stepPosition: Int, action: TourStepAction) -> Unit = { _, _ -> }
    private var skipListener: (stepPosition: Int) -> Unit = { _ -> }
    private var finishListener: () -> Unit = {}
    private var removeView: () -> Unit = {}

    /**
     * CLEAR mode turns whatever the animation draws with this paint transparent, which cuts the
     * hole through the overlay colour.
     */
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val titleView = TextView(context).apply { setTextColor(Color.WHITE); textSize = 20f }
    private val subtitleView = TextView(context).apply { setTextColor(Color.WHITE); textSize = 14f }
    private val button = Button(context)

    init {
        // FrameLayout skips onDraw by default; without this the overlay and hole would never be
        // drawn.
        setWillNotDraw(false)
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(titleView)
            addView(subtitleView)
            addView(button)
        }
        addView(texts, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        button.setOnClickListener { next(TourStepAction.BUTTON) }
    }

    fun setButton(@DrawableRes icon: Int, text: String) {
        button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        button.text = text
    }

    fun setup(config: SpotlightConfig, steps: Queue<TourStep>) {
        this.config = config
        // Copied into a list for lookup by position, so later changes to the caller's queue do not
        // reach the tour.
        this.steps = ArrayList(steps)
        // A software layer gives the view its own bitmap, so the CLEAR paint erases pixels of this
        // view to transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setNextListener(listener: (stepPosition: Int, action: TourStepAction) -> Unit) {
        nextListener = listener
    }

    fun setSkipListener(listener: (stepPosition: Int) -> Unit) {
        skipListener = listener
    }

    fun setFinishListener(listener: () -> Unit) {
        finishListener = listener
    }

    fun setRemoveViewFromActivity(listener: () -> Unit) {
        removeView = listener
    }

    fun startTour() {
        showStep(0)
    }

    private fun showStep(position: Int) {
        index = position
        val step = steps[position]
        titleView.text = step.title
        subtitleView.text = step.subtitle
        button.setText(step.buttonText)
        // Each step gets a fresh animation aimed at its own target, and invalidate asks for the
        // first frame.
        animation = CircleRevealAnimation(config.duration, step.target, config.overlayColor)
        invalidate()
    }

    private fun next(action: TourStepAction) {
        if (index < 0) return
        // The listener gets the position being left, before index moves. With three steps and
        // index 2, the check 3 < 3 fails, so the tour sets index to -1, finishes and removes
        // itself.
        nextListener(index, action)
        if (index + 1 < steps.size) {
            showStep(index + 1)
        } else {
            index = -1
            finishListener()
            removeView()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lifting acts, once per tap. Returning true for every event keeps
        // ACTION_DOWN consumed so the UP arrives, and keeps touches from views beneath the
        // overlay.
        if (event.action == MotionEvent.ACTION_UP && index >= 0) {
            if (config.canSkip) {
                skipListener(index)
                index = -1
                removeView()
            } else {
                next(TourStepAction.BACKGROUND)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(config.overlayColor)
        // The animation returns true while it needs more frames, and each such frame schedules the
        // next redraw.
        if (animation?.draw(canvas, erasePaint) == true) {
            postInvalidateOnAnimation()
        }
    }
}
