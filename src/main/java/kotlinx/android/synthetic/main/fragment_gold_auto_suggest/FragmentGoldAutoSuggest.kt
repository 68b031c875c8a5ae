// The view properties that the Kotlin Android Extensions plugin generated for
// res/layout/fragment_gold_auto_suggest.xml (the plugin is not part of this build): each looks its
// view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_gold_auto_suggest

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.search_snippet: SearchEditTextLayout
    get() = view!!.findViewById<SearchEditTextLayout>(R.id.search_snippet)!!

val Fragment.overlay_text: NitroTextView
    get() = view!!.findViewById<NitroTextView>(R.id.overlay_text)!!

val Fragment.location_snippet_container: FrameLayout
    get() = view!!.findViewById<FrameLayout>(R.id.location_snippet_container)!!
