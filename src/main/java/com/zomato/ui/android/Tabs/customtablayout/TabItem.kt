package com.zomato.ui.android.Tabs.customtablayout

class TabItem(private val index: Int, val title: String, val iconCode: String? = null) {
    /** A tab with a title only. */
    constructor(title: String) : this(0, title)

    /**
     * Pager adapters used with ZIconFontTabLayout must implement this, or setup throws.
     */
    interface TabItemProvider {
        fun getTabItem(position: Int): TabItem
    }
}
