package com.application.zomato.tabbed.home

import android.content.Context

interface HomeContextAction {
    /**
     * The action gets a Context; the implementer decides when it runs.
     */
    fun withContext(action: (Context) -> Unit)
}
