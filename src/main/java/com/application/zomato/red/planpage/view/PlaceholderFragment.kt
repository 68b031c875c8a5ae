/*
 * Builds the sheet in code, with no layout file: a title from the item handed to newInstance, then
 * an email field, a phone field and a submit button stacked in one vertical LinearLayout. The item
 * is set only by newInstance, so a sheet made another way shows an empty title. Submit passes the
 * text of both fields as it stands, which may be empty.
 */
package com.application.zomato.red.planpage.view

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.red.screens.search.contract.SearchItem
import com.zomato.commons.resources.ResourceUtils

/**
 * The Gold sign-up sheet opened from a plan page's suspended-plan row: the user leaves an email and
 * a phone number, which go to the SignupListener (the fragment that opened the sheet).
 */
class PlaceholderFragment : BottomSheetDialogFragment() {

    interface SignupListener {
        fun submitSignup(email: String, phone: String, reason: Int)
    }

    /**
     * Null until newInstance sets it; onCreateView reads it only for the title.
     */
    private var item: SearchItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val title = TextView(context).apply { text = item?.planInfo?.title ?: "" }
        val email = EditText(context).apply {
            hint = ResourceUtils.getString(R.string.app_email)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val phone = EditText(context).apply {
            hint = ResourceUtils.getString(R.string.app_phone)
            inputType = InputType.TYPE_CLASS_PHONE
        }
        val submit = Button(context).apply {
            text = ResourceUtils.getString(R.string.app_submit)
            // Nothing is sent when the parent fragment is absent or does not implement
            // SignupListener; the reason passed is always SOURCE_PLAN_PAGE.
            setOnClickListener {
                (parentFragment as? SignupListener)?.submitSignup(email.text.toString(), phone.text.toString(), SOURCE_PLAN_PAGE)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(email)
            addView(phone)
            addView(submit)
        }
    }

    companion object {
        /**
         * The reason code sent with a sign-up made from this sheet.
         */
        private const val SOURCE_PLAN_PAGE = 1

        fun newInstance(item: SearchItem): PlaceholderFragment =
            PlaceholderFragment().apply { this.item = item }
    }
}
