/*
 * A location header row built from an inflated layout. It has a title and subtitle, a left icon,
 * two right icons and a clickable location container. Setters change text, visibility, colours and
 * click handlers on the child views, which are looked up once in the constructor. The left icon
 * starts hidden. Showing or hiding it swaps the container's left padding between 0 and the side
 * padding.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.support.annotation.ColorInt
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.IconFonts.IconFont

class LocationSnippet : LinearLayout {
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var leftActionView: IconFont
    private lateinit var firstActionView: IconFont
    private lateinit var secondActionView: IconFont
    private lateinit var locationContainer: View

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Every shorter constructor chains here. The four-argument LinearLayout super constructor
     * exists only from API level 21.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.location_snippet, this, true)

        // Each `!!` throws during construction if location_snippet lacks that id, so the layout
        // and these ids must stay in step.
        titleView = rootView.findViewById<TextView>(R.id.title)!!
        subtitleView = rootView.findViewById<TextView>(R.id.subtitle)!!
        leftActionView = rootView.findViewById<IconFont>(R.id.left_action)!!
        firstActionView = rootView.findViewById<IconFont>(R.id.action_1)!!
        secondActionView = rootView.findViewById<IconFont>(R.id.action_2)!!
        locationContainer = rootView.findViewById<View>(R.id.location_container)!!

        // Starts with the left icon hidden, which also gives the container its left side padding.
        setLeftActionVisibility(false)
    }

    fun setTitle(title: String?) {
        titleView.setText(title)
    }

    fun setSubTitle(subTitle: String?) {
        // Covers both null and "". The old text stays set while the view is hidden.
        if (TextUtils.isEmpty(subTitle)) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.text = subTitle
            subtitleView.visibility = View.VISIBLE
        }
    }

    fun setLeftActionText(iconFontText: String) {
        leftActionView.setText(iconFontText)
    }

    fun setFirstActionText(iconFontText: String) {
        firstActionView.setText(iconFontText)
    }

    fun setSecondActionText(iconFontText: String) {
        secondActionView.setText(iconFontText)
    }

    fun setLeftActionClickListener(clickListener: View.OnClickListener) {
        leftActionView.setOnClickListener(clickListener)
    }

    /**
     * The lambda's Boolean result is ignored; the click is handled whatever it returns.
     */
    fun setLeftActionClickListener(listener: () -> Boolean) {
        leftActionView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener()
            }

        })
    }

    fun setFirstActionClickListener(clickListener: View.OnClickListener) {
        firstActionView.setOnClickListener(clickListener)
    }

    fun setSecondActionClickListener(clickListener: View.OnClickListener) {
        secondActionView.setOnClickListener(clickListener)
    }

    fun setLeftActionVisibility(visible: Boolean) {
        leftActionView.visibility = if (visible) View.VISIBLE else View.GONE
        // A hidden left icon leaves the container flush with the edge, so it gets the side
        // padding. A visible icon gets 0, and the top, right and bottom padding are kept.
        val isMarginRequired = !visible
        val padding = if (isMarginRequired) ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) else 0
        locationContainer.setPadding(padding, locationContainer.paddingTop, locationContainer.paddingRight, locationContainer.paddingBottom)
    }

    fun setFirstActionVisibility(visible: Boolean) {
        firstActionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondActionVisibility(visible: Boolean) {
        secondActionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLocationClickListener(clickListener: View.OnClickListener) {
        locationContainer.setOnClickListener(clickListener)
    }

    fun setBackGroundColor(@ColorInt color: Int) {
        // Looks up the root on each call and throws if the layout has no view with id root.
        val rootView = findViewById<ConstraintLayout>(R.id.root)!!
        rootView.setBackgroundColor(color)
    }

    fun setLeftActionColor(@ColorInt color: Int) {
        leftActionView.setTextColor(color)
    }
}
