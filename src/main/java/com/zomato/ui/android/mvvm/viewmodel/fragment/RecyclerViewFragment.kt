/*
 * Fixes the stub layout to a shared RecyclerView fragment layout. After the base class creates a
 * fresh presenter on inflation, it binds that presenter to the layout as the RecyclerViewContract
 * view data.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.view.View
import com.zomato.ui.android.R
import com.zomato.ui.android.binding.RecyclerViewFragmentBinding
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.ui.android.simpleRvActivity.RecyclerViewContract

abstract class RecyclerViewFragment<ADAPTER_TYPE : ItemAdapter<ListItem>, V : AbstractRecyclerViewModel<ADAPTER_TYPE>>
    : BasePresenterFragment<V>() {

    private var binding: RecyclerViewFragmentBinding? = null

    final override fun getLayoutResourceId(): Int {
        return R.layout.recycler_view_fragment
    }

    final override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // super must run first so that getPresenter returns the newly created presenter, not the
        // previous one or null.
        super.onViewInflated(view, savedInstanceState)
        binding = getViewBinding()
        // A null presenter is passed through as null.
        binding?.setViewData(getPresenter() as RecyclerViewContract?)
    }
}
