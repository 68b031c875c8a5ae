/*
 * Hosts the HyperPure screen as a RecyclerView fragment that joins two view models: an
 * activity-scoped HyperPureViewModel that loads the content, and a HyperPureListViewModel that
 * drives the list and its full-screen overlays. An InitModel comes in through the arguments or the
 * saved state under one key and is handed to the loading view model's factory. Status and data
 * updates are then forwarded to the list view model. The fragment is also that list view model's
 * listener, so overlay retries come back to onRetry and call refresh on the loading view model.
 */
package com.application.zomato.hyperpure

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.hyperpure.data.HyperPureRvMapper
import com.application.zomato.hyperpure.models.HyperPureData
import com.application.zomato.hyperpure.status.HyperPureListViewModel
import com.application.zomato.hyperpure.viewmodels.HyperPureViewModel
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.binding.RecyclerViewFragmentBinding
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewModelFragment
import com.zomato.ui.android.simpleRvActivity.RecyclerViewContract
import com.zomato.zdatakit.utils.AppUtils
import java.io.Serializable

class HyperPureFragment : BaseViewModelFragment(), HyperPureListViewModel.Listener {

    companion object {
        /**
         * Stores the model under "init_model", the same key that onSaveInstanceState writes and
         * setupViewModel reads back.
         */
        fun newInstance(initModel: InitModel): HyperPureFragment {
            val fragment = HyperPureFragment()
            val args = Bundle()
            args.putSerializable("init_model", initModel)
            fragment.arguments = args
            return fragment
        }

        /**
         * Casts the base fragment's viewModel; the cast holds because createViewModel always
         * builds a HyperPureListViewModel.
         */
        private fun HyperPureFragment.viewModelOf() = viewModel as HyperPureListViewModel
    }

    private var initModel: InitModel? = null
    /**
     * Lateinit, so it is usable only after setupViewModel has run while an activity is attached;
     * onRetry depends on it.
     */
    private lateinit var hyperPureViewModel: HyperPureViewModel

    override fun createViewModel(savedState: BaseViewModel.SavedState?): BaseViewModel {
        return buildViewModel(savedState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: RecyclerViewFragmentBinding =
            RecyclerViewFragmentBinding.inflate(inflater, container, false)
        binding.setViewData(viewModel as RecyclerViewContract?)
        binding.frameLayout
            .setBackgroundColor(ResourceUtils.getColor(R.color.color_white))
        return binding.getRoot()
    }

    protected fun buildViewModel(savedState: BaseViewModel.SavedState?): HyperPureListViewModel {
        return HyperPureListViewModel(this, HyperPureRvMapper())
    }

    override fun onRetry() {
        hyperPureViewModel.refresh()
    }

    override fun fireDeeplink(deeplink: String?) {
        activity?.let { AppUtils.openUrl(it, deeplink) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state takes priority over the arguments, so a recreated fragment restores the
        // model it saved.
        setupViewModel(savedInstanceState ?: arguments)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        initModel?.let { outState.putSerializable("init_model", it) }
    }

    private fun setupViewModel(bundle: Bundle?) {
        initModel = bundle?.getSerializable("init_model") as? InitModel

        activity?.let {
            // Scoped to the activity, so the instance survives configuration changes and the
            // factory is used only when no instance exists yet; a later InitModel does not replace
            // the first one.
            hyperPureViewModel = ViewModelProviders.of(
                it, HyperPureViewModel.HyperPureViewModelFactory(initModel)
            ).get(HyperPureViewModel::class.java)

            // Clearing this fragment's observers first stops a repeated call from adding a second
            // observer, which would deliver each update twice.
            hyperPureViewModel.observeStatus().removeObservers(this)
            hyperPureViewModel.observeStatus().observe(this, Observer<Resource.Status?> {
                it?.let { status ->
                    viewModelOf()?.handleStatus(status)
                }
            })

            hyperPureViewModel.observeData().removeObservers(this)
            hyperPureViewModel.observeData().observe(this, Observer<HyperPureData?> {
                it?.let { data ->
                    viewModelOf()?.showData(data)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class InitModel(val value: Int) : Serializable


}
