/*
 * RendererAdapter over ListItem that takes the delegate list as it is given; it is open and adds
 * nothing of its own.
 */
package com.zomato.ui.android.l.horizontal

import com.zomato.ui.android.l.factory.AdapterDelegate
import com.zomato.ui.android.mvvm.view.ListItem

open class HorizontalAdapter(list: List<out AdapterDelegate<*, *>>) : RendererAdapter<ListItem>(list)
