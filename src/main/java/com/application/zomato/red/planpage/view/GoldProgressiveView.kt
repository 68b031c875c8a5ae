package com.application.zomato.red.planpage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The Gold membership's progress bar (visits used of the plan's visits), with its title and, when
 * the data has one, a button whose tap hands the data's deeplink to the Listener.
 */
class GoldProgressiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onDeeplinkClicked(deeplink: String)
    }

    private val titleView = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val actionView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(actionView)
    }

    /**
     * badgeCount is the plan's number of visits and maxCount the visits left, so the bar shows the
     * visits used. Null data hides the view.
     */
    fun setData(data: GoldPlanSubsectionModel?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        titleView.text = data.subtitle ?: ""
        val max = data.badgeCount ?: 0
        progressBar.max = max
        progressBar.progress = max - (data.maxCount ?: 0)
        actionView.visibility = if (data.hasAction) View.VISIBLE else View.GONE
        actionView.text = data.actionText ?: ""
        actionView.setOnClickListener {
            data.progressView?.onDeeplinkClicked(data.footerDeeplink ?: "")
        }
    }
}
