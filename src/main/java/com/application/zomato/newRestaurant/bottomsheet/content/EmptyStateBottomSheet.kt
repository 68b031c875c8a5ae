/*
 * A bottom sheet that shows an empty state chosen by a type string. The type comes in through the
 * create arguments and is kept across recreation through saved state. After the view is inflated,
 * the type picks a title and an index for the NoContentView.
 */
package com.application.zomato.newRestaurant.bottomsheet.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.bottomsheet.BaseBottomSheetFragment
import com.zomato.ui.android.EmptyStates.EmptyStateData
import com.zomato.ui.android.EmptyStates.NoContentView

class EmptyStateBottomSheet : BaseBottomSheetFragment() {

    private var type: String? = null

    private var emptyView: NoContentView? = null

    companion object Factory {

        /**
         * Use this instead of the constructor. The type goes into the arguments, so it survives
         * the fragment being recreated.
         */
        fun create(type: String): EmptyStateBottomSheet {
            val frag = EmptyStateBottomSheet()
            val bundle = Bundle()
            bundle.putString("type", type)
            frag.arguments = bundle

            return frag
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments. If neither exists, type stays null and the default
        // empty state is shown.
        val bundle = savedInstanceState ?: arguments

        if(bundle != null) {
            type = bundle.getString("type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.bottom_sheet_empty_item, container, false)

        // This may be null if the layout lacks ncv, in which case setupEmptyState shows nothing.
        emptyView = v.findViewById(R.id.ncv)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEmptyState()
    }

    private fun setupEmptyState() {
        val data = EmptyStateData()

        // Only ERROR_REVIEW and ERROR_MENU get a title. A null type, or any other type string,
        // gets index 2 and no title.
        if(type != null) {
            when(type) {
                "ERROR_REVIEW" -> {
                    data.setTitleFromResource(R.string.no_reviews_yet)
                    data.index = 6
                }

                "ERROR_MENU" -> {
                    data.setTitleFromResource(R.string.no_menu_uploaded)
                    data.index = 8
                }

                else -> {
                    data.index = 2
                }
            }
        } else {
            data.index = 2
        }

        emptyView?.setItem(data)
    }
}
