package com.application.zomato.tabbed.home

import android.content.Context

interface HomeContextAction {
    /**
     * The action runs with a Context as receiver; the implementer decides when it runs.
     */
    fun withContext(action: Context.() -> Unit)
}
