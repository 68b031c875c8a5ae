/*
 * Horizontal bar of tab views kept in step with a HomeViewPager whose adapter also acts as a
 * BottomNavItemFactory that describes each tab. setupWithViewPager must be called first: it stores
 * the pager and adapter, wires listeners for adapter swaps, page changes and data changes, and
 * builds one TabView per page. A tab click or a page change goes through notifyTabSelected, which
 * hands it to a custom OnTabSelectedListener if one is set, and otherwise to selectTab. selectTab
 * updates the selected child and informs the added listeners, one of which moves the pager.
 * visibleLiveData turns true after the first draw with children, and whenVisible uses it to delay
 * work until then.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.support.v4.view.PagerAdapter
import android.util.AttributeSet
import android.util.Base64
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavItem.BottomNavItemFactory
import com.application.zomato.tabbed.home.HomePagerAdapter
import com.application.zomato.tabbed.widget.HomeViewPager
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

class BottomNavigationBar : LinearLayout {

    private var homeViewPager: HomeViewPager? = null
    /**
     * pagerAdapter and tabAdapter hold the same adapter object and are always set together: one
     * supplies the page count and data observers, the other creates the tab descriptions.
     */
    private var pagerAdapter: PagerAdapter? = null
    private var tabAdapter: BottomNavItemFactory? = null

    /**
     * When set, this replaces the default routing in notifyTabSelected, so clicks and page changes
     * no longer call selectTab and the pager is not moved by this bar.
     */
    private var selectedListener: OnTabSelectedListener? = null
    private var clickListener: OnTabClickListener? = null
    /**
     * addOnTabSelectedListener ignores an equal listener already present; every entry is told of
     * each new selection made through selectTab.
     */
    private val selectedListeners = ArrayList<OnTabSelectedListener>()
    private val reselectedListeners = ArrayList<OnTabReselectedListener>()

    /**
     * -1 means no tab is selected; rebuildTabs resets it to -1.
     */
    private var selectedIndex: Int = -1
    /**
     * Starts false in each constructor; once dispatchDraw sets it true, it is never set back.
     */
    private val visibleLiveData = MutableLiveData<Boolean>()

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        visibleLiveData.value = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        visibleLiveData.value = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        visibleLiveData.value = false
    }

    /**
     * Sets true again on every draw with children, and LiveData notifies observers on each set;
     * whenVisible copes with this by removing its observer on the first true.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (childCount > 0) {
            visibleLiveData.value = true
        }
    }

    /**
     * An adapter that is not a BottomNavItemFactory throws. A null adapter is accepted and leaves
     * the bar empty until the adapter change listener receives one.
     */
    fun setupWithViewPager(viewPager: HomeViewPager) {
        this.homeViewPager = viewPager
        val adapter = viewPager.adapter
        if (adapter != null) {
            if (adapter is BottomNavItemFactory) {
                this.pagerAdapter = adapter
                this.tabAdapter = adapter
            } else {
                throw RuntimeException("Adapter must implement ${BottomNavItemFactory::class.java.name}")
            }
        }
        viewPager.addOnAdapterChangeListener(PagerAdapterChangeListener())
        viewPager.addOnPageChangeListener(PageChangeListener())
        // This listener turns a selection made in selectTab into a pager move to the same page.
        addOnTabSelectedListener(TabSelectionListener())
        pagerAdapter?.registerDataSetObserver(PagerDataSetObserver())
        rebuildTabs()
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        clickListener = listener
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        selectedListener = listener
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener)
        }
    }

    fun addOnTabReselectedListener(listener: OnTabReselectedListener) {
        if (!reselectedListeners.contains(listener)) {
            reselectedListeners.add(listener)
        }
    }

    /**
     * Runs listener at once unless the bar has not yet been drawn with children. Otherwise it
     * observes visibleLiveData and runs listener on the first true; LiveData only delivers while
     * lifecycleOwner is at least started, so this can wait longer than the draw.
     */
    fun whenVisible(lifecycleOwner: LifecycleOwner, listener: () -> Unit) {
        fun onVisibilityChanged(visible: Boolean?) {
            if (visible != true) return
            visibleLiveData.removeObservers(lifecycleOwner)
            listener()
        }

        if (visibleLiveData.value != false) {
            listener()
        } else {
            // Removes every earlier observer from this owner, so a second call made before the
            // first draw replaces the first pending listener.
            visibleLiveData.removeObservers(lifecycleOwner)
            visibleLiveData.observe(lifecycleOwner, Observer<Boolean> { onVisibilityChanged(it) })
        }
    }

    /**
     * Example: with selectedIndex 2, position 2 only fires onTabReselected, while position 3
     * deselects child 2, selects child 3, stores 3 and fires onTabSelected.
     */
    fun selectTab(position: Int) {
        if (selectedIndex == position) {
            notifyReselectedListeners(position)
        } else {
            if (selectedIndex != -1) {
                getChildAt(selectedIndex)?.isSelected = false
            }
            getChildAt(position)?.isSelected = true
            selectedIndex = position

            notifySelectedListeners(position)
        }
    }


    private fun notifySelectedListeners(position: Int) {
        // Each listener gets the tabId of a newly created BottomNavItem, or null when there is no
        // factory.
        selectedListeners.forEach { it.onTabSelected(position, tabAdapter?.create(position)?.tabId) }
    }

    private fun notifyReselectedListeners(position: Int) {
        reselectedListeners.forEach { it.onTabReselected(position, tabAdapter?.create(position)?.tabId) }
    }

    private fun rebuildTabs() {
        // clear tabs
        removeAllViews()
        // Resetting to -1 makes the next selectTab call count as a new selection, even for the
        // page that is already showing.
        selectedIndex = -1

        // add tabs, if possible
        pagerAdapter?.count?.let { tabCount ->
            if (tabCount != 0) {
                for (i in 0 until tabCount) {
                    tabAdapter?.create(i)?.let {
                        addView(TabView(it))
                    }
                }

                // initially selected tab, from view pager
                this.homeViewPager?.let { viewPager ->
                    val index = viewPager.currentItem
                    // Guards against a pager item beyond the new tab count; for example, current
                    // item 4 with 3 tabs selects nothing.
                    if (index < tabCount) {
                        notifyTabSelected(index, tabAdapter?.create(index)?.tabId)
                    }
                }
            }
        }
    }

    private fun notifyTabSelected(index: Int, tabId: String?) {
        // notify tab selection
        selectedListener?.let {
            // If custom OnTabSelectedListener was set
            // We do not relay to the view pager,
            // rather allow that listener to take that responsibility.
            it.onTabSelected(index, tabId)
        } ?: run {
            // Default behaviour is to relay selection to the view pager.
            selectTab(index)
        }
    }

    private inner class PagerAdapterChangeListener : HomeViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(view: HomeViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // Unlike setupWithViewPager, this requires a HomePagerAdapter specifically, so a null
            // new adapter also throws.
            if (newAdapter is HomePagerAdapter) {
                pagerAdapter = newAdapter
                tabAdapter = newAdapter
                newAdapter.registerDataSetObserver(PagerDataSetObserver())
                rebuildTabs()
            } else {
                throw RuntimeException("Adapter must be an instance of ${BottomNavItemFactory::class.java.name}")
            }
        }
    }

    private inner class PageChangeListener : HomeViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Do nothing
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Do nothing
        }

        override fun onPageSelected(position: Int) {
            // The check stops a loop: selectTab stores the index before TabSelectionListener moves
            // the pager, so the resulting onPageSelected sees the same index and returns.
            if (position != selectedIndex) {
                notifyTabSelected(position, tabAdapter?.create(position)?.tabId)
            }
        }
    }

    private inner class TabSelectionListener : OnTabSelectedListener {
        override fun onTabSelected(position: Int, tabId: String?) {
            homeViewPager?.currentItem = position
        }
    }

    private inner class PagerDataSetObserver: DataSetObserver() {
        override fun onChanged() {
            // Any change to the adapter's data rebuilds every tab and selects the pager's current
            // page again.
            rebuildTabs()
        }

        override fun onInvalidated() {
            rebuildTabs()
        }
    }

    /**
     * One tab cell; layout weight 1 makes all tabs share the bar's width equally, and its icon and
     * text color follow isSelected.
     */
    private inner class TabView(private val tabData: BottomNavItem) : LinearLayout(context) {

        private val textView: TextView
        private val imageView: ImageView

        init {
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
            isClickable = true
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )

            inflate(context, R.layout.layout_bottom_navigation_bar_tab_view, this)
            // The non-null assertions throw if the inflated layout lacks text_view or image_view.
            textView = findViewById<TextView>(R.id.text_view)!!
            imageView = findViewById<ImageView>(R.id.image_view)!!
            updateTabAppearance()
        }

        /**
         * The click listener runs before the selection. Clicking the tab that is already selected
         * reaches selectTab as a reselect when no custom listener is set. Returns true whether or
         * not a listener is set.
         */
        override fun performClick(): Boolean {
            super.performClick()
            clickListener?.onTabClicked(tabData.position, tabData.tabId, tabData.trackId)
            notifyTabSelected(tabData.position, tabData.tabId)
            return true
        }

        /**
         * Every change from selectTab redraws the tab, so the icon is decoded again on each
         * selection change.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            updateTabAppearance()
        }

        fun updateTabAppearance() {
            textView.text = tabData.title

            // Set Icon States
            if (isSelected) {
                // Icons are stored as Base64 text and are decoded to bytes, then to a bitmap, on
                // every appearance update.
                Base64.decode(tabData.activeIcon, Base64.DEFAULT).let {
                    imageView.setImageBitmap(BitmapFactoryInstrumentation.decodeByteArray(it, 0, it.size))
                }
                textView.setTextColor(tabData.activeColor)
            } else {
                Base64.decode(tabData.inactiveIcon, Base64.DEFAULT).let {
                    imageView.setImageBitmap(BitmapFactoryInstrumentation.decodeByteArray(it, 0, it.size))
                }
                textView.setTextColor(tabData.inactiveColor)
            }
        }
    }

    interface OnTabClickListener {
        /**
         * tabId and trackId come straight from the clicked tab's BottomNavItem and may be null.
         */
        fun onTabClicked(position: Int, tabId: String?, trackId: String?)
    }

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, tabId: String?)
    }

    interface OnTabReselectedListener {
        fun onTabReselected(position: Int, tabId: String?)
    }
}
