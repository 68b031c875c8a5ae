/*
 * Item binding model for type T that adds read-only title and subtitle strings.
 */
package com.zomato.ui.android.nitro.TextViewNew

import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

interface TextViewNewModel<T : TextViewNewData> : ItemBindable<T> {
    val title: String
    val subtitle: String
}
