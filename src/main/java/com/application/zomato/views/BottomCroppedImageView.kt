/*
 * An ImageView that scales its drawable uniformly on every draw so that the image covers the whole
 * view.
 */
package com.application.zomato.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView

class BottomCroppedImageView : ImageView {

    constructor(context: Context) : super(context) {
        initScaleType()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initScaleType()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initScaleType()
    }

    /**
     * MATRIX is needed for the imageMatrix set in onDraw to take effect, so every constructor
     * calls this.
     */
    private fun initScaleType() {
        scaleType = ImageView.ScaleType.MATRIX
    }

    // Scales the drawable to fill the view from the top-left corner, so any overflow is cut off at the bottom or right.
    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (drawable != null) {
            val matrix = imageMatrix
            val scaleFactor: Float
            val scaleFactorWidth = width.toFloat() / drawable.intrinsicWidth.toFloat()
            val scaleFactorHeight = height.toFloat() / drawable.intrinsicHeight.toFloat()
            // The larger factor is chosen so no empty space is left. For example, a 100x50
            // drawable in a 200x200 view gives factors 2 and 4, so it is scaled by 4 to 400x200
            // and 200 pixels of width fall outside.
            if (scaleFactorWidth > scaleFactorHeight) {
                scaleFactor = scaleFactorWidth
            } else {
                scaleFactor = scaleFactorHeight
            }
            matrix.setScale(scaleFactor, scaleFactor, 0f, 0f)
            imageMatrix = matrix
        }
        super.onDraw(canvas)
    }
}
