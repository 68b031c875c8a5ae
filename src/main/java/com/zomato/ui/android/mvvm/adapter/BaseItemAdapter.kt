/*
 * Keeps a DataListViewModel of list items and passes its data list to the adapter from
 * getAdapter() each time setItem runs. Saved state is read from and written to that same held
 * model, so both calls do nothing until setItem has stored a model.
 */
package com.zomato.ui.android.mvvm.adapter

import android.os.Parcelable
import com.zomato.ui.android.mvvm.item.DataListViewModel
import com.zomato.ui.android.mvvm.item.SavedStateAdapterProvider
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel

abstract class BaseItemAdapter<ITEM : ListItem> : BaseViewModel<DataListViewModel<ITEM>>(), SavedStateAdapterProvider<ItemAdapter<ITEM>, DataListViewModel<ITEM>> {

    var data : DataListViewModel<ITEM>? = null

    override fun getSavedState(): Parcelable? {
         return data?.savedState
    }

    override fun setSavedState(parcelable: Parcelable) {
        data?.savedState = parcelable
    }

    override fun setItem(item_T: DataListViewModel<ITEM>?) {
        data = item_T
        // A null item still reaches the adapter, as a null data list.
        getAdapter().setData(item_T?.dataList)
    }
}
