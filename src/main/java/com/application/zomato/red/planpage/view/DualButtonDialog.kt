/*
 * Shows a full-width pop-up with a title, a subtitle and up to two buttons, all driven by one
 * DualButtonData. onCreate inflates the layout, then fills each view, or hides it with GONE when
 * its text is null or empty. The negative button dismisses the dialog before calling its callback.
 * The positive button calls its callback without dismissing, so closing the dialog is left to that
 * callback or its caller. Both callbacks receive the same data object the dialog was built with.
 */
package com.application.zomato.red.planpage.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

/**
 * Both callbacks may be null: then the negative button only dismisses and the positive button does
 * nothing.
 */
class DualButtonDialog(context: Context,
                       private val data: DualButtonData,
                       private val positiveCallback: ((DualButtonData?) -> Unit)?,
                       private val negativeCallback: ((DualButtonData?) -> Unit)?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dual_button_pop_up)
        // Widens the dialog window to the screen width while its height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A missing view id gives null here, and that whole block is skipped.
        findViewById<NitroTextView>(R.id.title)?.let { titleTV ->
            titleTV.isClickable = true
            data.title.let { title ->
                if (!TextUtils.isEmpty(title)) {
                    titleTV.text = title
                } else {
                    titleTV.visibility = View.GONE
                }
            }
        }

        findViewById<NitroTextView>(R.id.subtitle)?.let { subtitleTV ->
            data.subtitle.let { title ->
                if (!TextUtils.isEmpty(title)) {
                    subtitleTV.text = title
                } else {
                    subtitleTV.visibility = View.GONE
                }
            }
        }

        findViewById<ZUKButton>(R.id.negative_button)?.let { negativeButtonV ->
            data.negativeText.let { title ->
                if (!TextUtils.isEmpty(title)) {
                    negativeButtonV.setButtonPrimaryText(title)
                    // When the colour can't be read, setButtonColor is skipped and the button
                    // keeps its layout color.
                    if (ZUKButton.parseColor(data.negativeColor) != ZUKButton.INVALID_COLOR)
                        negativeButtonV.setButtonColor(ZUKButton.parseColor(data.negativeColor))
                    // Dismisses first, so the callback runs after the dialog has begun closing.
                    negativeButtonV.setOnClickListener {
                        dismiss()
                        negativeCallback?.invoke(data)
                    }
                } else {
                    negativeButtonV.visibility = View.GONE
                }
            }
        }

        findViewById<ZUKButton>(R.id.positive_button)?.let { positiveButtonV ->
            data.positiveText.let { title ->
                if (!TextUtils.isEmpty(title)) {
                    positiveButtonV.setButtonPrimaryText(title)
                    // The result is kept in a local so ZUKButton.parseColor is evaluated once here, unlike
                    // for the negative button.
                    val color = ZUKButton.parseColor(data.positiveColor)
                    if (color != ZUKButton.INVALID_COLOR)
                        positiveButtonV.setButtonColor(color)
                    // Unlike the negative button, there is no dismiss here; the dialog stays open
                    // after the callback returns.
                    positiveButtonV.setOnClickListener {
                        positiveCallback?.invoke(data)
                    }
                } else {
                    positiveButtonV.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Implemented by the caller; each null or empty text hides its view, and a colour that
     * parseColor turns into INVALID_COLOR leaves the layout colour in place.
     */
    interface DualButtonData {

        val title: String?

        val subtitle: String?

        val negativeText: String?

        val positiveText: String?

        val negativeColor: String?

        val positiveColor: String?

    }

}
