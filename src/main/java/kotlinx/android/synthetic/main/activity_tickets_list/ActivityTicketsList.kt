// The view properties that the Kotlin Android Extensions plugin generated for
// res/layout/activity_tickets_list.xml (the plugin is not part of this build): each looks its view up
// by id in the activity.
package kotlinx.android.synthetic.main.activity_tickets_list

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import com.application.zomato.R
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

val Activity.tickets_list_toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.tickets_list_toolbar)!!

val Activity.tickets_list_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.tickets_list_rv)!!

val Activity.list_ncv: View
    get() = findViewById<View>(R.id.list_ncv)!!

val Activity.list_ncv_image: View
    get() = findViewById<View>(R.id.list_ncv_image)!!

val Activity.list_ncv_loader: View
    get() = findViewById<View>(R.id.list_ncv_loader)!!

val Activity.list_ncv_text: NitroTextView
    get() = findViewById<NitroTextView>(R.id.list_ncv_text)!!

val Activity.list_ncv_button_container: View
    get() = findViewById<View>(R.id.list_ncv_button_container)!!

val Activity.list_ncv_button: ZUKButton
    get() = findViewById<ZUKButton>(R.id.list_ncv_button)!!
