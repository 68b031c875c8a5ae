/*
 * Delays inflating a fragment's real layout until the fragment is visible. onCreateView returns a
 * wrapper whose view stub is set to getLayoutResourceId. The stub is inflated from onViewCreated
 * or setUserVisibleHint, but only when userVisibleHint is true and it is not inflated yet.
 * Inflation calls onViewInflated and then onFragmentShown. On later visibility changes, any
 * invalidation requested through shouldInvalidate runs before onFragmentShown. A stubHashCode is
 * carried through arguments or the saved instance state under a single bundle key.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.databinding.ViewDataBinding
import android.databinding.ViewStubProxy
import android.os.Bundle
import android.support.annotation.CallSuper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.commons.logging.DebugLogger
import com.zomato.ui.android.aerobar.Dismissable
import com.zomato.ui.android.aerobar.LoadingAware
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.binding.ViewStubFragmentBinding

abstract class BaseViewStubFragment : BaseFragment() {

    var stubHashCode: Long = 0L
        set(value) {
            field = value
            DebugLogger.debug("Setting stubHashCode for $field ${javaClass.simpleName}")
        }
    private var viewStubProxy: ViewStubProxy? = null
    private var shouldInvalidateData = false

    /**
     * Writes the hash code under the same key that onCreate reads, creating a Bundle when given
     * null. The bundle is returned so the caller can use it directly.
     */
    fun updateHashCodeInBundle(bundle: Bundle?, hashCode: Long): Bundle {
        var bundle = bundle
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle.putLong("STUB_HASH_CODE_KEY", hashCode)
        return bundle
    }

    @CallSuper
    fun shouldInvalidate() {
        // This only sets a flag. invalidateDataIntoView runs the next time the fragment becomes
        // visible with its stub already inflated.
        shouldInvalidateData = true
    }

    abstract fun getLayoutResourceId(): Int

    abstract fun onViewInflated(view: View, savedInstanceState: Bundle?)

    @CallSuper
    open fun invalidateDataIntoView() {}

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("STUB_HASH_CODE_KEY", stubHashCode)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var bundle = savedInstanceState
        // Arguments take priority, so a hash code saved in onSaveInstanceState is ignored whenever
        // arguments are set.
        if (arguments != null) {
            bundle = arguments
        }
        // Falls back to 0 when neither bundle is present.
        stubHashCode = bundle?.getLong("STUB_HASH_CODE_KEY", 0) ?: 0
    }

    protected open fun shouldShowAerobarInFragment(): Boolean {
        return true
    }

    private fun isViewStubInflated(): Boolean {
        return viewStubProxy != null && viewStubProxy!!.isInflated()
    }

    override final fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DebugLogger.debug(javaClass.simpleName)
        val binding = ViewStubFragmentBinding.inflate(inflater)
        viewStubProxy = binding.viewStubProxy
        // The layout must be set before the stub is inflated.
        viewStubProxy?.viewStub?.layoutResource = getLayoutResourceId()
        // This captures the savedInstanceState of this onCreateView call, even if inflation
        // happens later from setUserVisibleHint.
        viewStubProxy?.setOnInflateListener { stub, inflated ->
            onViewInflated(inflated, savedInstanceState)
            DebugLogger.debug(javaClass.simpleName)
            onFragmentShown()
        }
        return binding.root
    }

    override final fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLogger.debug(javaClass.simpleName)

        inflateViewStub()
    }

    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        DebugLogger.debug(javaClass.simpleName + "isVisibleToUser " + isVisibleToUser)

        if (isVisibleToUser) {
            // The first time the fragment is visible, it inflates and the inflate listener calls
            // onFragmentShown. Later times run any pending invalidation and then call
            // onFragmentShown directly.
            if (isViewStubInflated()) {
                checkIfInvalidateRequired()
                onFragmentShown()
            } else {
                inflateViewStub()
            }
        }

        // Keep the parent's aerobar in line with this fragment's preference
        if (shouldShowAerobarInFragment()) {
            // This runs on every visibility change, whether visible or not. Dismiss happens only
            // when the parent reports not loading, and reset only when it reports loading. A null
            // isLoading value matches neither.
            if (getFromParent(LoadingAware::class.java)?.isLoading()?.value == false) {
                getFromParent(Dismissable::class.java)?.dismiss()
            }
        } else {
            if (getFromParent(LoadingAware::class.java)?.isLoading()?.value == true) {
                getFromParent(Dismissable::class.java)?.reset()
            }
        }
    }

    private fun checkIfInvalidateRequired() {
        DebugLogger.debug(javaClass.simpleName + "checkIfInvalidateRequired " + shouldInvalidateData)

        if (shouldInvalidateData) {
            // The flag is cleared first, so each shouldInvalidate call leads to at most one
            // invalidateDataIntoView.
            shouldInvalidateData = false
            invalidateDataIntoView()
        }
    }

    @CallSuper
    open fun onFragmentShown() {

    }

    private fun inflateViewStub() {
        // The userVisibleHint check keeps a hidden fragment from inflating in onViewCreated, so it
        // waits for setUserVisibleHint(true).
        if (!isViewStubInflated() && userVisibleHint) {
            DebugLogger.debug(javaClass.simpleName)
            viewStubProxy?.viewStub?.inflate()
        }
    }

    // Binding of the inflated stub layout, or null while the stub is not inflated
    @Suppress("UNCHECKED_CAST")
    protected fun <T : ViewDataBinding> getViewBinding(): T? {
        val binding = viewStubProxy?.binding
        // A binding of any other type also gives null. The cast to T is unchecked, so a wrong T
        // only fails where the caller uses the result.
        return if (binding !is ViewDataBinding) {
            null
        } else {
            binding as T
        }
    }

}
