/*
 * A shimmer container that inflates the layout named by the shimmer_layout_id attribute as its
 * only child. It also sets fixed shimmer look values and white background. The inflated view is
 * tagged with its layout id, so a later call with the same id does nothing.
 */
package com.zomato.ui.android.shimmer

import android.content.Context
import android.support.annotation.LayoutRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R

class ShimmerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ShimmerLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null
    init {
        (context.theme.obtainStyledAttributes(
                attrs, R.styleable.ShimmerLayout, 0, 0)).apply {
            // When the attribute is missing, the default of 0 reaches setShimmerLayout, which then
            // returns early and inflates nothing.
            val resourceId = try {
                getResourceId(
                        R.styleable.ShimmerLayout_shimmer_layout_id, 0)
            } catch (e: Throwable) {
                // Recycles the TypedArray before rethrowing, so it is not leaked on the error
                // path.
                recycle()
                setShimmerLayout(0)
                throw e
            }
            recycle()
            setShimmerLayout(resourceId)
        }

        setGradientCenterColorWidth(0.1f)
        setMaskWidth(0.5f)
        setAutoStart(true)
        setBackgroundColor(ResourceUtils.getColor(R.color.color_white))
        setShimmerAngle(0)
    }

    fun setShimmerLayout(@LayoutRes layoutId: Int) {
        // Compares the stored tag with the requested id. With no child, the fallback 0 matches a
        // layoutId of 0, so a 0 id never inflates.
        if (((contentView)?.tag?:0) == layoutId)
            return

        // Removes the previous child so that only one content view is ever held.
        removeAllViews()

        contentView = LayoutInflater
                .from(context)
                .inflate(layoutId, this, false)

        // The tag records which layout is showing and drives the early return above.
        contentView?.tag = layoutId
        addView(contentView)
    }
}
