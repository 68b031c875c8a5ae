/*
 * Owns a presenter view model for a fragment whose layout is inflated through a view stub. Each
 * inflation destroys any previous presenter and creates a new one. The fragment's start, stop and
 * destroy calls are then forwarded to the current presenter.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.support.annotation.CallSuper
import android.view.View
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

abstract class BasePresenterFragment<T : BaseViewModel> : BaseViewStubFragment() {

    private var presenter: T? = null

    protected fun getPresenter(): T? {
        return presenter
    }

    protected abstract fun createPresenter(savedState: BaseViewModel.SavedState?): T?

    @CallSuper
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        presenter?.onDestroy()
        // createPresenter always receives null here, so no saved state is passed in.
        presenter = createPresenter(null)
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }
}
