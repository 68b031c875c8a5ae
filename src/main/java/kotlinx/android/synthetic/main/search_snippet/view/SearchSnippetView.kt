// The view properties that the Kotlin Android Extensions plugin generated for
// res/layout/search_snippet.xml (the plugin is not part of this build): each looks its view up by
// id under the receiver.
package kotlinx.android.synthetic.main.search_snippet.view

import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.zomato.ui.android.IconFonts.IconFont
import com.zomato.ui.android.nitro.editText.SearchEditText

val View.search_edit_text_container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.search_edit_text_container)!!

val View.search_edit_text: SearchEditText
    get() = findViewById<SearchEditText>(R.id.search_edit_text)!!

val View.filter_icon: IconFont
    get() = findViewById<IconFont>(R.id.filter_icon)!!
