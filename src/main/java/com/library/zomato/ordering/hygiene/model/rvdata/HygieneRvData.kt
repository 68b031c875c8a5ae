package com.library.zomato.ordering.hygiene.model.rvdata

import com.zomato.ui.android.mvvm.view.ListItem

/**
 * A row of the hygiene list; its type picks the row's holder in HygieneRvAdapter.
 */
interface HygieneRvData : ListItem
