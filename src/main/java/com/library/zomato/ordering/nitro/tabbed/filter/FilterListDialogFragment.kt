/*
 * newInstance packs the filters and a source string into the arguments, which
 * FilterFragmentViewModel reads in onCreateView. The model then drives the sheet back through this
 * fragment as its FilterDialogFragmentListener, asking it to scroll, test visibility, show a time
 * picker, deliver results or close. Alongside, a global layout listener on the root infers whether
 * the soft keyboard is open and feeds changes into keyboardVisible, which KeyboardListener
 * observes. That listener is added in onCreateView and removed in onDestroyView, and
 * FixDialogHeightRunnable is posted once the view exists.
 */
package com.library.zomato.ordering.nitro.tabbed.filter

import android.app.TimePickerDialog
import android.arch.lifecycle.MutableLiveData
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.library.zomato.ordering.databinding.FragmentFilterListDialogBinding
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData

/**
 * The filter sheet: categories of filters (sort, cuisines, rating, cost...) to pick from, laid out
 * by FilterFragmentViewModel. Apply hands the chosen FilterData to whoever opened it (the parent
 * fragment or the activity, as a FilterResultListener) and closes it.
 */
class FilterListDialogFragment : BottomSheetDialogFragment(), FilterDialogFragmentListener {

    companion object {
        private const val ARG_FILTERS = "filters"
        private const val ARG_SOURCE = "source"

        @JvmStatic
        fun newInstance(filterData: FilterData, source: String): FilterListDialogFragment {
            val fragment = FilterListDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_FILTERS, filterData)
            args.putString(ARG_SOURCE, source)
            fragment.arguments = args
            return fragment
        }
    }

    /** How long after the keyboard closes the list gives back the room it took for it, in ms. */
    val DELAY = 200L

    /**
     * Set in onCreateView; the listener methods that touch binding must not run before it.
     */
    lateinit var binding: FragmentFilterListDialogBinding
    lateinit var model: FilterFragmentViewModel

    private val keyboardVisible = MutableLiveData<Boolean>()
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /** A layout manager for one of the sheet's lists (each list takes its own). */
    val verticalLayoutManager: LinearLayoutManager
        get() = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    /** The sheet takes 80% of the screen's height. */
    val dialogHeight: Int
        get() = (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterListDialogBinding.inflate(inflater, container, false)
        model = FilterFragmentViewModel(arguments, this)
        keyboardVisible.observe(this, KeyboardListener(this))
        val root = binding.root
        // The keyboard counts as open when more than a quarter of the root view's height lies
        // below the visible frame: with a height of 2000 and a visible bottom of 1400, 600 is
        // hidden, which is above 500, so open.
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val hidden = root.rootView.height - visible.bottom
            val open = hidden > root.rootView.height / 4
            // Only changes are posted, because setting the same value again would still notify
            // KeyboardListener on every layout pass; the first pass moves the value from null to
            // true or false.
            if (keyboardVisible.value != open) {
                keyboardVisible.value = open
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so it runs after the view is attached, not during creation.
        view.post(FixDialogHeightRunnable(this))
    }

    override fun onDestroyView() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onDestroyView()
    }

    fun setBottomSheetPeekHeight(peekHeight: Int, view: View) {
        // The BottomSheetBehavior belongs to the view's parent; with no View parent nothing
        // changes.
        val parent = view.parent as? View ?: return
        BottomSheetBehavior.from(parent).peekHeight = peekHeight
    }

    override fun scrollTo(position: Int) {
        binding.list.smoothScrollToPosition(position)
    }

    override fun isViewVisible(viewId: Int): Boolean {
        return binding.root.findViewById<View>(viewId)?.isShown == true
    }

    override fun showTimePickerFragment(hour: Int, min: Int) {
        val context = context ?: return
        TimePickerDialog(context, { _, hourOfDay, minute -> model.applyTime(hourOfDay, minute) }, hour, min, false).show()
    }

    override fun setResults(filterData: FilterData) {
        // A parent fragment that listens is preferred to the activity; if neither listens, the
        // filters are dropped but the sheet still closes.
        val listener = parentFragment as? FilterResultListener ?: activity as? FilterResultListener
        listener?.onFiltersApplied(filterData)
        // Unlike dismiss, this does not throw when the host's state is already saved.
        dismissAllowingStateLoss()
    }

    override fun close() {
        dismissAllowingStateLoss()
    }
}
