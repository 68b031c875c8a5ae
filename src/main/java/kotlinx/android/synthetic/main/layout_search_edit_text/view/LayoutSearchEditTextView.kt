// The view properties that the Kotlin Android Extensions plugin generated for
// res/layout/layout_search_edit_text.xml (the plugin is not part of this build): each looks its
// view up by id under the receiver.
package kotlinx.android.synthetic.main.layout_search_edit_text.view

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.android.buttons.FilterButton
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.nitro.editText.SearchEditText

val View.et_search: SearchEditText
    get() = findViewById<SearchEditText>(R.id.et_search)!!

val View.filter: FilterButton
    get() = findViewById<FilterButton>(R.id.filter)!!

val View.close: NitroTextView
    get() = findViewById<NitroTextView>(R.id.close)!!

val View.dummy_view: View
    get() = findViewById<View>(R.id.dummy_view)!!
