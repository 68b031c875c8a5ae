/*
 * Shows a scrolling feed for the TypedLabel passed in the launch intent. onCreate reads the label,
 * titles the action bar with its text, builds a ZomalandFeedRepositoryImpl over ShowsApiImpl and
 * gets a ShowsVM through its factory. The VM's itemsData feeds the one HorizontalAdapter built in
 * the init block, and its overlayData is pushed into the overlay view. Link clicks from
 * OtherFoodZoneDelegate items open their deeplink through AppUtils.openUrl.
 */
package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.cart.ZomalandFeedRepositoryImpl
import com.application.zomato.zomaland.cart.ZomalandFeedView
import com.application.zomato.zomaland.delegates.OtherFoodZoneDelegate
import com.application.zomato.zomaland.delegates.ZomalandCardDelegate
import com.application.zomato.zomaland.network.ShowsApiImpl
import com.application.zomato.zomaland.tickets.TypedLabel
import com.application.zomato.zomaland.viewmodel.ShowsVM
import com.application.zomato.zomaland.viewmodel.TicketItemVM
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.ResourceProviderImpl
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.l.factory.HorizontalListFactory
import com.zomato.ui.android.l.factory.NitroTextDelegate
import com.zomato.ui.android.l.factory.SeparatorFactory
import com.zomato.ui.android.l.factory.SpaceFactory
import com.zomato.ui.android.l.horizontal.HorizontalAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.utils.AppUtils

class ShowsActivity : ZToolBarActivity() {

    companion object {
        private const val INTENT_KEY_INIT_MODEL = "init_model"

        /**
         * Puts the label under the same key that onCreate reads back, so starting the screen
         * through this method gives it the extra it needs.
         */
        fun createIntent(activity: Activity, showsActivityIM: TypedLabel): Intent {
            return Intent(activity, ShowsActivity::class.java).apply {
                putExtra(INTENT_KEY_INIT_MODEL,showsActivityIM)
            }
        }
    }

    private lateinit var viewModel: ShowsVM
    private lateinit var repository: ZomalandFeedView
    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and the adapter's delegates read dimensions and colours from this provider
     * while they are being built.
     */
    private val resources: ResourceProvider = ResourceProviderImpl()
    private lateinit var initModel: TypedLabel
    /**
     * Assigned once in init; this same instance is attached to the RecyclerView and refreshed by
     * listObserver.
     */
    private val adapter: HorizontalAdapter

    init {
        val itemInteractionListener = object: TicketItemVM.ItemInteractionListener {
            override fun onLinkClick(deeplink: String) {
                AppUtils.openUrl(this@ShowsActivity, deeplink)
            }

        }
        // One factory or delegate for each kind of row the list can render; the nested horizontal
        // list takes its start and end padding and its background colour from resources.
        adapter = HorizontalAdapter(
            listOf(
                HorizontalListFactory(
                    listOf(OtherFoodZoneDelegate(resources,itemInteractionListener)),
                    paddingEnd = resources.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4),
                    paddingStart = resources.getDimensionPixelSize(R.dimen.nitro_padding_8),
                    backgroundColor = resources.getColor(R.color.sushi_color_home_grid)),
                NitroTextDelegate(),
                SeparatorFactory(),
                ZomalandCardDelegate(),
                SpaceFactory(resources)
            )
        )
    }

    /**
     * A null list empties the adapter instead of keeping stale rows, while any non-null list, even
     * an empty one, replaces the data.
     */
    private val listObserver = Observer<List<ListItem>?> {
        if(it != null){
            adapter.setData(it)
        } else {
            adapter.clearData()
        }
    }

    /**
     * Null values are skipped, so the overlay keeps whatever it last received.
     */
    private val overlayObserver = Observer<NitroOverlayData?>{ data ->
        data?.let {
            (findViewById<View>(R.id.zl_shows_overlay) as NitroOverlay<NitroOverlayData>).setItem(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shows)
        val initModelExtra = intent?.extras?.getSerializable(INTENT_KEY_INIT_MODEL)
        // a launch intent without a valid init model closes the screen
        if(intent != null && initModelExtra !is TypedLabel) {
            finish()
            return
        }

        // The extra is read a second time here; once the check above has passed for a non-null
        // intent, this cast holds.
        initModel = intent.extras!!.getSerializable(INTENT_KEY_INIT_MODEL) as TypedLabel
        setUpNewActionBar(initModel.text)
        supportActionBar?.elevation = resources.getDimension(R.dimen.elevation_small)

        repository = ZomalandFeedRepositoryImpl(ShowsApiImpl(), initModel)

        // ViewModelProviders keeps the VM across configuration changes, so the factory, and with
        // it this repository, is used only when no ShowsVM exists yet for this activity.
        viewModel = ViewModelProviders.of(this, ShowsVM.Factory(repository, resources)).get(ShowsVM::class.java)

        findViewById<RecyclerView>(R.id.zl_shows_rv)!!.adapter = adapter

        // Both observers are bound to this activity's lifecycle, so updates arrive only while it
        // is started and stop once it is destroyed.
        viewModel.itemsData.observe(this, listObserver)
        viewModel.overlayData.observe(this, overlayObserver)
    }
}
