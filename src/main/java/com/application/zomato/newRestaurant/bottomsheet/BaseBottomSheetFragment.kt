/*
 * Base class for the bottom sheets in this package. It builds each dialog as a bottom sheet dialog
 * styled with the shared bottom sheet theme, and it reports the sheet's start and stop to the
 * application state monitor as an activity start and stop.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import com.application.zomato.R
import com.newrelic.agent.android.background.ApplicationStateMonitor

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
