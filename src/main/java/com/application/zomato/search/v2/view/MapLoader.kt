/*
 * Frame layout that inflates a map loader layout into itself. It plays a slide animation on the
 * inner loader view whenever it is shown and clears that animation when hidden.
 */
package com.application.zomato.search.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.application.zomato.R

class MapLoader : FrameLayout {

    private val loaderView: View?

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, resId: Int = 0) : super(
        context,
        attributeSet,
        resId
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_map_loader, this)
        loaderView = findViewById(R.id.map_loader)
    }

    /**
     * The animation restarts on every call with VISIBLE, even when the view is already visible,
     * while INVISIBLE and GONE both stop it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.loader_slide)
            loaderView?.startAnimation(slideAnimation)

        } else {
            loaderView?.clearAnimation()
        }
    }
}
