/*
 * Shows a purchase summary for the SlotId passed in the intent. onCreate reads that slot, wraps a
 * BookingDetailsApiImpl in a ZomalandPresenter, and gives the presenter and a resource provider to
 * an OrderSummaryVM built through its factory. The activity then observes the view model's item
 * list and overlay data, sending items to a HorizontalAdapter on the RecyclerView and overlay
 * states to the NitroOverlay view. The next button opens TicketsListActivity. Order matters in
 * onCreate: setContentView must run before any findViewById, and initModel must be set before the
 * presenter is built.
 */
package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.cart.ZomalandPresenter
import com.application.zomato.zomaland.cart.ZomalandView
import com.application.zomato.zomaland.delegates.ZomalandHeaderDelegate
import com.application.zomato.zomaland.network.BookingDetailsApi
import com.application.zomato.zomaland.network.BookingDetailsApiImpl
import com.application.zomato.zomaland.tickets.SlotId
import com.application.zomato.zomaland.viewmodel.OrderSummaryVM
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.ResourceProviderImpl
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.l.factory.DualTextFactory
import com.zomato.ui.android.l.factory.RestaurantSnippetFactory
import com.zomato.ui.android.l.factory.SeparatorFactory
import com.zomato.ui.android.l.horizontal.HorizontalAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OrderSummaryActivity : ZToolBarActivity() {
    companion object {
        /**
         * Stores the slot as a Serializable extra under "init_model", the key onCreate reads back;
         * if the extra is missing or has another type, onCreate finishes the activity at once.
         */
        fun newIntent(activity: Activity, orderSummaryIM: SlotId): Intent {
            val intent = Intent(activity, OrderSummaryActivity::class.java)
            intent.putExtra("init_model", orderSummaryIM)
            return intent
        }
    }

    private lateinit var repository: ZomalandView
    private lateinit var viewModel: OrderSummaryVM
    private lateinit var initModel: SlotId
    private lateinit var resourceManager: ResourceProvider

    /**
     * Built with the activity, before onCreate runs, so it exists when the observers first fire;
     * the four factories and delegates passed here decide how the list items are drawn.
     */
    private val adapter = HorizontalAdapter(listOf(
            RestaurantSnippetFactory(),
            DualTextFactory(),
            SeparatorFactory(),
            ZomalandHeaderDelegate()
    ))

    /**
     * A null list clears the adapter, so no stale rows stay on screen.
     */
    private val itemsObserver = object : Observer<List<ListItem>> {
        override fun onChanged(items: List<ListItem>?) {
            if (items != null) {
                adapter.setData(items)
            } else {
                adapter.clearData()
            }
        }
    }

    /**
     * Null overlay data is ignored, so the overlay keeps its last state; the view is looked up
     * again on each change.
     */
    private val overlayObserver = object : Observer<NitroOverlayData?> {
        override fun onChanged(data: NitroOverlayData?) {
            data?.let {
                val overlayView = findViewById<NitroOverlay<NitroOverlayData>>(ZomalandResources.ViewIds.zl_summary_overlay)!!
                overlayView.setItem(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ZomalandResources.Layout2.activity_order_summary)
        resourceManager = ResourceProviderImpl()

        setUpNewActionBar(resourceManager.getString(ZomalandResources.StringIds.zomaland_purchase_details))

        val activityIM = intent?.extras?.getSerializable("init_model")
        // A missing or wrongly typed extra closes the screen, and the return stops the later steps
        // from reading lateinit fields that were never set.
        if (intent != null && activityIM !is SlotId) {
            finish()
            return
        }
        // The cast holds here because the check above already confirmed that the extra is a
        // SlotId.
        initModel = intent.extras!!.getSerializable("init_model") as SlotId

        val repository: BookingDetailsApi = BookingDetailsApiImpl()
        this.repository = ZomalandPresenter(repository, initModel)

        // ViewModelProviders keeps one OrderSummaryVM per activity across configuration changes,
        // so the factory builds it only the first time; after a rotation, the presenter created in
        // that onCreate goes unused.
        viewModel = ViewModelProviders.of(this, OrderSummaryVM.OrderSummaryVMFactory(this.repository, resourceManager))
                .get(OrderSummaryVM::class.java)

        val recyclerView = findViewById<RecyclerView>(ZomalandResources.ViewIds.zl_summary_rv)!!
        recyclerView.adapter = adapter

        // With the activity as lifecycle owner, both observers receive updates only while the
        // activity is started, and they are removed when it is destroyed.
        viewModel.getItemsLiveData().observe(this, itemsObserver)
        viewModel.getOverlayData().observe(this, overlayObserver)

        findViewById<ZUKButton>(ZomalandResources.ViewIds.zl_summary_btn_next)!!.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                startActivity(TicketsListActivity.createIntent(this@OrderSummaryActivity))
            }
        })
    }
}
