package com.application.zomato.tabbed.fragment

import android.content.Context
import android.graphics.Rect
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View

/**
 * Scrolling view behaviour that ignores requests to bring a child rectangle on screen, such as
 * when a child takes focus.
 */
class CustomBehavior : AppBarLayout.ScrollingViewBehavior {
  constructor() : super()
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun onRequestChildRectangleOnScreen(
      parent: CoordinatorLayout,
      child: View,
      rectangle: Rect,
      immediate: Boolean
  ): Boolean {
    // Consume the request so the layout does not scroll to the focused child
    return true
  }
}
