/*
 * Drives the HyperPure list. It builds the adapter with the screen listener, maps each loading
 * status to a full-screen loader, an error view or a hidden overlay, and feeds data through the
 * mapper into the adapter. Retry taps on the overlay go back to the listener.
 */
package com.application.zomato.hyperpure.status

import com.application.zomato.hyperpure.adapter.HyperPureRvAdapter
import com.application.zomato.hyperpure.contract.HyperPureMapper
import com.application.zomato.hyperpure.models.HyperPureData
import com.zomato.commons.network.Resource
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel

class HyperPureListViewModel(private val listener : Listener,
                             private val listCurator: HyperPureMapper) : AbstractRecyclerViewModel<HyperPureRvAdapter>() {

    override fun createAdapter(): HyperPureRvAdapter {
        return newAdapter()
    }

    protected fun newAdapter(): HyperPureRvAdapter {
        return HyperPureRvAdapter(listener)
    }

    fun handleStatus(status: Resource.Status) {
        when(status){
            Resource.Status.LOADING -> showFullScreenLoader()
            Resource.Status.ERROR -> showFullScreenNcv(overlayType)
            Resource.Status.SUCCESS -> hideFullScreenOverlay()
        }
    }

    // 1 while the device is online, 0 otherwise
    private val overlayType : Int
               get() = if (NetworkUtils.isNetworkConnectedGlobal()) 1 else 0

    fun showData(data: HyperPureData) {
        // If no adapter exists yet, the safe call skips setData, so the data is neither mapped nor
        // kept.
        val adapter: HyperPureRvAdapter? = adapter as HyperPureRvAdapter?
        adapter?.setData(listCurator.map(data))
    }

    interface Listener : HyperPureRvAdapter.AdapterInteractor {
        fun onRetry()
    }

    override fun onRetryClicked(overlayData: NitroOverlayData?) {
        // The base handling runs first, and then the listener is told so that the screen can
        // reload.
        super.onRetryClicked(overlayData)
        listener.onRetry()
    }
}
