package com.zomato.ui.android.Tabs.customtablayout

class TabItem(private val index: Int, val title: String, val iconCode: String? = null) {
    /**
     * Pager adapters used with ZIconFontTabLayout must implement this, or setup throws.
     */
    interface TabItemProvider {
        fun getTabItem(position: Int): TabItem
    }
}
