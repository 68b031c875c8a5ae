/*
 * Shows the details of one ticket described by the TicketDetailArgs in the launch intent. onCreate
 * checks the extra, builds a ZomalandSummaryViewImpl and a TicketVM, then sets up a transparent
 * full-screen toolbar and the list. This order is needed because setupToolbar reads
 * initModel.title and setupRecyclerView observes viewModel. The VM's itemsData fills the adapter,
 * and its loadingData shows or hides the info text, the list and the chat button container. A
 * text-button row opens directions to the VM's coordinates, and the chat button starts a chat.
 */
package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.cart.ZomalandSummaryViewImpl
import com.application.zomato.zomaland.delegates.IconFontTextDelegate
import com.application.zomato.zomaland.delegates.ResourceTileDelegate
import com.application.zomato.zomaland.tickets.TicketDetailArgs
import com.application.zomato.zomaland.viewmodel.TicketVM
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.ResourceProviderImpl
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.chat.ChatType
import com.zomato.ui.android.l.factory.BindingFactory
import com.zomato.ui.android.l.factory.DualTextFactory
import com.zomato.ui.android.l.factory.NitroTextDelegate
import com.zomato.ui.android.l.factory.SeparatorFactory
import com.zomato.ui.android.l.factory.TextButtonFactory
import com.zomato.ui.android.l.horizontal.HorizontalAdapter
import com.zomato.ui.android.l.item.TextButtonItem
import com.zomato.ui.android.snippet.viewmodel.SelectableViewModel
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.util.ViewUtils
import java.util.Locale

class TicketActivity : ZToolBarActivity() {

    companion object {
        private const val INTENT_KEY_INIT_MODEL = "init_model"

        fun createIntent(activity: Activity, initModel: TicketDetailArgs): Intent {
            return Intent(activity, TicketActivity::class.java).apply {
                putExtra(INTENT_KEY_INIT_MODEL, initModel)
            }
        }
    }

    private lateinit var viewModel: TicketVM
    private lateinit var initModel: TicketDetailArgs
    private val resources: ResourceProvider = ResourceProviderImpl()
    /**
     * Built when the activity is constructed; the TextButtonFactory listener reads viewModel only
     * on a click, which cannot happen before onCreate has assigned it.
     */
    private val adapter = HorizontalAdapter(listOf(
        SeparatorFactory(),
        NitroTextDelegate(),
        TextButtonFactory(object : SelectableViewModel.ItemClickListener {
            override fun onItemSelected(item: TextButtonItem?) {
                openDirections(viewModel.getLatitude(), viewModel.getLongitude())
            }
        }),
        DualTextFactory(),
        ResourceTileDelegate(resources),
        IconFontTextDelegate(resources),
        BindingFactory(null)
    ))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ticket)

        val initModelExtra = intent?.extras?.getSerializable(INTENT_KEY_INIT_MODEL)
        // This check also covers a null intent, missing extras or a missing key, because the safe
        // calls then give null and null is not TicketDetailArgs; the screen closes before any
        // lateinit field is read.
        if(initModelExtra !is TicketDetailArgs) {
            finish()
            return
        }

        // Smart cast from the check above, so no second lookup or cast is needed.
        initModel = initModelExtra
        val repo = ZomalandSummaryViewImpl(initModel)
        viewModel = ViewModelProviders.of(this, TicketVM.Factory(repo, resources)).get(TicketVM::class.java)

        setupToolbar()
        setupRecyclerView()

    findViewById<ZUKButton>(R.id.ticket_chat_button)!!.setOnClickListener { openChat() }
    }

    private fun setupToolbar() {
        window?.let {
            // Lets the content draw under the status bar, which is why the toolbar is pushed down
            // below.
            ViewUtils.setFullScreenLayout(it)
        }

        ViewUtils.setStatusBarColor(this, R.color.color_transparent)

        val toolbarLayoutParams = findViewById<Toolbar>(R.id.ticket_list_toolbar)!!.layoutParams
        (toolbarLayoutParams as? RelativeLayout.LayoutParams)?.topMargin = ViewUtils.getStatusBarHeight()

        // Setting the params again makes the view apply the changed margin.
        findViewById<Toolbar>(R.id.ticket_list_toolbar)!!.layoutParams = toolbarLayoutParams

        setUpNewActionBarFromXml(findViewById<Toolbar>(R.id.ticket_list_toolbar), initModel.title, true, 0)

        // Transparent background with white text and icons, so the toolbar lies over the content
        // drawn behind it.
        currentToolBar?.let {
            it.setCustomBackgroundColor(resources.getColor(R.color.color_transparent))
            it.setBackgroundColor(resources.getColor(R.color.color_transparent))
            it.setToolbarTextColor(resources.getColor(R.color.color_white))
            it.setToolbarIconsColor(resources.getColor(R.color.color_white))
            it.isClickable = false
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.ticket_content)!!.adapter = adapter
        viewModel.itemsData.observe(this, listObserver)
        viewModel.loadingData.observe(this, statusObserver)
    }

    private fun openChat() {
        ChatHelper.startChat(this, ChatType.ZOMALAND)
    }

    private val listObserver = Observer<List<ListItem>?> {
        if(it != null){
            adapter.setData(it)
        } else {
            adapter.clearData()
        }
    }


    private val statusObserver = Observer<Boolean?> {
        // True gives VISIBLE, while false or null gives GONE; for example, true together with
        // isAvailable() false shows the text and list but keeps the button container gone.
        val visibility = if (it == true) View.VISIBLE else View.GONE
        findViewById<NitroTextView>(R.id.ticket_information)!!.visibility = visibility
        findViewById<RecyclerView>(R.id.ticket_content)!!.visibility = visibility
        // chat button stays hidden unless available
        findViewById<FrameLayout>(R.id.ticket_button_container)!!.visibility =
            if (viewModel.isAvailable()) visibility else View.GONE
    }

    fun openDirections(latitude: Double, longitude: Double) {

        val format = "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s"
        // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals, so 12.5
        // and 77.25 give daddr=12.500000,77.250000&dirflg=d.
        val uri : String = String.format(Locale.ENGLISH, format, latitude, longitude,"d")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Pins the intent to the maps app's activity; if that app is missing, startActivity throws
        // and the fallback below runs.
        intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity")

        try
        {
            startActivity(intent)
        }
        catch(t: Throwable)
        {
            // The second try uses an implicit intent that any app able to view the URI can handle;
            // if none can, a toast is shown instead.
            try
            {
                //Attempt to start without package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            }
            catch(t: Throwable)
            {
                Toast.makeText(this, "Please install a maps application", Toast.LENGTH_LONG).show()
            }
        }
    }
}
