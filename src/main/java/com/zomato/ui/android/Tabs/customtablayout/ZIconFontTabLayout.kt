/*
 * Builds each tab as an icon-font text view from the TabItem that the pager's adapter supplies,
 * and reports tab clicks to an OnTabClickListener by position. setupWithViewPager and the
 * adapter-change listener keep the adapter field pointing at the pager's current adapter, and
 * addTab reads that field while the superclass creates the tabs. dispatchDraw marks the layout as
 * drawn once it has children, and runWhenDrawn holds work back until then.
 */
package com.zomato.ui.android.Tabs.customtablayout

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.graphics.Canvas
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.Tabs.customtablayout.TabItem.TabItemProvider
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView

class ZIconFontTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {
    private var adapter: TabItemProvider? = null
    private var viewPager: ViewPager? = null
    private var tabClickListener: OnTabClickListener? = null
    private val drawnState = MutableLiveData<Boolean>()
    private val adapterChangeListener = AdapterChangeListener()
    /**
     * Start margin in pixels for the tab at position 0, read from the firstItemStartMargin
     * attribute; it is 0 when the attribute is unset.
     */
    private var firstItemStartMargin = 0

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ZIconFontTabLayout, 0, 0)
        try {
            firstItemStartMargin = a.getDimensionPixelSize(R.styleable.ZIconFontTabLayout_firstItemStartMargin, 0)
        } finally {
            a.recycle()
        }
    }

    /**
     * The listener is removed from the old pager first, so that pager's adapter swaps stop
     * reaching this layout. The provider is stored before super runs because the tabs super builds
     * go through addTab, which reads it. A pager without an adapter keeps the previous provider,
     * and an adapter that is not a provider throws.
     */
    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        this.viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        this.viewPager = viewPager
        viewPager?.adapter?.let {
            adapter = it as? TabItemProvider
                    ?: throw RuntimeException("Adapter must implement " + TabItemProvider::class.java.name)
        }
        this.viewPager?.addOnAdapterChangeListener(adapterChangeListener)
        super.setupWithViewPager(viewPager, autoRefresh)
    }

    /**
     * The custom view must be set before super.addTab. Its parent tab view then gets zero padding
     * and an end margin, and only position 0 gets the configured start margin.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        tab.setCustomView(createTabView(adapter?.getTabItem(position)))
        super.addTab(tab, position, setSelected)
        attachClickListener(tab, position)
        (tab.customView?.parent as? LinearLayout)?.run {
            setPadding(0, 0, 0, 0)
            (layoutParams as? LinearLayout.LayoutParams)?.run {
                marginEnd = ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_16)
                if (position == 0) marginStart = firstItemStartMargin
            }
        }
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.tabClickListener = listener
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (childCount > 0) {
            drawnState.value = true
        }
    }

    /**
     * Runs at once if children have already been drawn. Otherwise it clears every observer this
     * owner has on the drawn state, waits for the first true value, and then removes itself, so
     * the runnable runs once. A second call with the same owner before the first draw drops the
     * earlier runnable.
     */
    fun runWhenDrawn(owner: LifecycleOwner, runnable: () -> Unit) = when (drawnState.value) {
        false, null -> {
            drawnState.removeObservers(owner)
            drawnState.observe(owner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (t != true) return
                    drawnState.removeObservers(owner)
                    runnable.invoke()
                }
            })
        }
        else -> runnable.invoke()
    }

    /**
     * The position is fixed when the tab is added. If reflection fails, the exception is logged
     * and the tab gets no click callback.
     */
    private fun attachClickListener(tab: Tab, tabPosition: Int) {
        try {
            // mView is a private field of TabLayout.Tab, so it is read via reflection
            val field = Tab::class.java.getDeclaredField("mView")
            field.isAccessible = true
            (field.get(tab) as? View)?.setOnClickListener {
                tabClickListener?.onTabClick(tabPosition)
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    /**
     * A missing TabItem gives an empty title, and an empty icon code counts as none.
     */
    private fun createTabView(tabItem: TabItem?): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.iconfont_tab, null, false) as NitroIconFontTextView
        var title = tabItem?.title ?: ""
        var iconString = tabItem?.iconCode

        if (TextUtils.isEmpty(iconString)) iconString = null

        var iconText: Array<String>? = null
        if (iconString != null) {
            val iconCode: String
            // For example, "41" parses to 65 and becomes the one-character string "A". Only on
            // success is " $" appended to the title and the glyph passed as icon text; a code that
            // cannot be parsed shows the title alone.
            try {
                // the icon code is the hex code point of the icon font glyph
                iconCode = (Integer.parseInt(iconString, 16)).toChar().toString()
                title = "$title $"
            } catch (e: NumberFormatException) {
                view.setTextWithIcons(title, null, null, null)
                return view
            }
            try {
                iconText = arrayOf(iconCode)
            } catch (ignored: NumberFormatException) {
            }
        }

        view.setTextWithIcons(title, iconText, null, null)
        return view
    }

    interface OnTabClickListener {
        fun onTabClick(position: Int)
    }

    private inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // Changes from any pager other than the current one are ignored. A null new adapter
            // also throws, because the safe cast yields null.
            if (this@ZIconFontTabLayout.viewPager === viewPager) {
                adapter = newAdapter as? TabItemProvider
                        ?: throw RuntimeException("Adapter must implement " + TabItemProvider::class.java.name)
            }
        }
    }
}
