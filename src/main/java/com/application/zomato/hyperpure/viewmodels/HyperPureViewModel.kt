/*
 * Binds BaseViewModel to a HyperPureRepository built from the given InitModel. The nested factory
 * lets the ViewModel framework construct it with that argument. The factory ignores modelClass and
 * returns a HyperPureViewModel whatever class is requested.
 */
package com.application.zomato.hyperpure.viewmodels

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.application.zomato.hyperpure.HyperPureFragment
import com.application.zomato.hyperpure.data.HyperPureRepository
import com.application.zomato.hyperpure.models.HyperPureData

class HyperPureViewModel(resIdProvider: HyperPureFragment.InitModel?)
    : BaseViewModel<HyperPureData>(
    HyperPureRepository(resIdProvider)) {
    class HyperPureViewModelFactory(
        private val resIdProvider: HyperPureFragment.InitModel?)
        : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HyperPureViewModel(resIdProvider) as T
        }

    }

}
