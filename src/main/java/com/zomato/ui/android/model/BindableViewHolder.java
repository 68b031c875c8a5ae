/*
 * Base view holder joining ItemViewHolder with the Bindable contract; the constructor passes null
 * as ItemViewHolder's second argument.
 */
package com.zomato.ui.android.model;

import android.view.View;

import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable;

public abstract class BindableViewHolder<T, VT extends ItemBindable<T>> extends ItemViewHolder<T, VT> implements Bindable {

    public BindableViewHolder(View v) {
        super(v, null);
    }
}
