/*
 * Looks up a login page's image and title views once. The !! makes a missing view fail
 * immediately.
 */
package com.library.zomato.ordering.login

import android.view.View
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class ViewHolder(val view: View) {
    internal val image = view.findViewById<ImageView>(R.id.image)!!
    internal val titleText = view.findViewById<NitroTextView>(R.id.titleText)!!
}
