package com.library.zomato.ordering.hygiene.viewmodel

import com.library.zomato.ordering.hygiene.model.HygieneRepository
import com.library.zomato.ordering.hygiene.model.HygieneRvAdapter
import com.library.zomato.ordering.hygiene.model.InitModel
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.zdatakit.restaurantModals.Restaurant2

/**
 * The hygiene screen: loads the restaurant's hygiene rating through HygieneRepository, shows a
 * loader meanwhile, the rows once it arrives, and the error view (with retry) when it fails. Links
 * in the rows go to the view.
 */
class HygieneVM(private val callback: VmToViewCallback, initModel: InitModel) :
    AbstractRecyclerViewModel<HygieneRvAdapter>(), BaseListViewModel.ListListener,
    HygieneRvAdapter.AdapterToVMInteractor {

    private val repository = HygieneRepository(initModel, this)

    init {
        repository.provideData()
    }

    override fun createAdapter(): HygieneRvAdapter = HygieneRvAdapter(this)

    override fun onDataFetchStarted() {
        showFullScreenLoader()
    }

    override fun onDataFetchedFromNetwork() {
        hideFullScreenOverlay()
        adapter.setData(repository.curatedRvList)
    }

    override fun onDataFetchFailed() {
        showFullScreenNcv(if (callback.isNetworkAvailable) 1 else 0)
    }

    override fun onRetryClicked(overlayData: NitroOverlayData?) {
        super.onRetryClicked(overlayData)
        repository.provideData()
    }

    override fun fireDeeplink(deeplink: String) {
        callback.fireDeeplink(deeplink, repository.restaurantCompact)
    }

    override fun onDestroy() {
        repository.onDestroy()
        super.onDestroy()
    }

    interface VmToViewCallback {
        val isNetworkAvailable: Boolean

        fun fireDeeplink(deeplink: String, restaurant: Restaurant2?)
    }
}
