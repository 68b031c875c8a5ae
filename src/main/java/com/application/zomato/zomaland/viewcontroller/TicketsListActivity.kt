/*
 * Shows the user's tickets in a list, with a status panel for loading, retry and empty states.
 * onCreate must run its steps in order: inflate the layout, style the toolbar, attach the adapter,
 * build the repository and the TicketsListVM, then observe the view model's itemsData and
 * pageState. The items observer fills or hides the list. The page-state observer drives the
 * panel's text, button, loader and image. Tapping a ticket opens TicketActivity with details
 * looked up from the same repository, so repo must be assigned before any click or panel button
 * press.
 */
package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.cart.TicketsPageState
import com.application.zomato.zomaland.cart.ZomalandItemsRepositoryImpl
import com.application.zomato.zomaland.cart.ZomalandItemsView
import com.application.zomato.zomaland.network.TicketHistoryApiImpl
import com.application.zomato.zomaland.tickets.TicketDetailArgs
import com.application.zomato.zomaland.viewmodel.TicketsListVM
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.ResourceProviderImpl
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.l.factory.TicketDelegate
import com.zomato.ui.android.l.horizontal.HorizontalAdapter
import com.zomato.ui.android.l.item.ReservationItem
import com.zomato.ui.android.menu.viewholder.TicketViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.utils.AppUtils
import kotlinx.android.synthetic.main.activity_tickets_list.*

class TicketsListActivity : ZToolBarActivity() {
    companion object IntentFactory {
        /**
         * Builds an explicit intent only; the caller decides when to start it.
         */
        fun createIntent(activity: Activity) = Intent(activity, TicketsListActivity::class.java)
    }

    // These three lateinit fields are assigned only in onCreate, and reading them earlier throws.
    private lateinit var resourceManager: ResourceProvider
    private lateinit var viewModel: TicketsListVM
    private lateinit var repo: ZomalandItemsView

    // The adapter is built with the activity, before onCreate, and has a single delegate whose
    // clicks go to onTicketSelected.
    private val adapter =
        HorizontalAdapter(listOf(TicketDelegate(object : TicketViewHolder.TicketListener {
            override fun onTicketClick(data: ReservationItem, position: Int) {
                onTicketSelected(data)
            }
        })))

    private val ticketsObserver = Observer<List<ListItem>> {
        // A null list is treated like an empty one: the adapter is cleared so old rows don't
        // linger, and the list is hidden.
        if (it.isNullOrEmpty()) {
            this.adapter.clearData()
            tickets_list_rv.visibility = View.GONE
        } else {
            this.adapter.setData(it)
            tickets_list_rv.visibility = View.VISIBLE
        }
    }

    private val ncvObserver = Observer<TicketsPageState> {
        // Both a null state and a state with isVisible false hide the whole panel.
        if (it == null) {
            this.list_ncv.visibility = View.GONE
        } else if (it.isVisible) {
            this.list_ncv.visibility = View.VISIBLE

            /*
             * Setup text views
             * */
            this.list_ncv_text.setText(it.message)
            this.list_ncv_button.setButtonPrimaryText(it.buttonText)
            // This sets the container's visibility; the button's own visibility is set further
            // down, and the button shows only when both are visible.
            this.list_ncv_button_container.visibility = if (it.isButtonVisible) View.VISIBLE else View.GONE

            /*
             * Setup button action
             * */
            this.list_ncv_button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (it.isRetry) {
                        repo.load()
                    } else if (it.isOpenUrl) {
                        // repo.exploreUrl is read at click time, not when the state arrives.
                        AppUtils.openUrl(this@TicketsListActivity, repo.exploreUrl)
                    }
                }
            })

            if (it.isOpenUrl) {
                // For an open-URL state with a null or blank explore URL, the button is hidden so
                // it can't open nothing.
                if (repo.exploreUrl.isNullOrBlank()) {
                    this.list_ncv_button.visibility = View.GONE
                } else {
                    this.list_ncv_button.visibility = View.VISIBLE
                }
            } else {
                this.list_ncv_button.visibility = View.VISIBLE
            }

            /*
             * Show loader while loading, image otherwise
             * */
            if (it.isLoading) {
                list_ncv_loader.visibility = View.VISIBLE
                list_ncv_image.visibility = View.GONE
            } else {
                list_ncv_loader.visibility = View.GONE
                list_ncv_image.visibility = View.VISIBLE
            }
        } else {
            this.list_ncv.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Synthetic view references are only valid after the layout is set.
        setContentView(R.layout.activity_tickets_list)
        resourceManager = ResourceProviderImpl()

        // setupToolbar reads resourceManager, so it must come after the assignment above.
        setupToolbar()

        tickets_list_rv.adapter = adapter

        // The repository must exist before the factory below receives it.
        repo = ZomalandItemsRepositoryImpl(TicketHistoryApiImpl(this))
        viewModel =
            ViewModelProviders.of(this, TicketsListVM.Factory(this.repo, this.resourceManager))
                .get(TicketsListVM::class.java)

        // Observing with this activity as lifecycle owner delivers updates only while it is active
        // and stops them on destroy.
        viewModel.itemsData.observe(this, ticketsObserver)
        viewModel.pageState.observe(this, ncvObserver)
    }

    private fun setupToolbar() {
        window?.let {
            ViewUtils.setFullScreenLayout(it)
        }

        ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        val layoutParams = tickets_list_toolbar.layoutParams
        val params: LinearLayout.LayoutParams? =
            layoutParams as? LinearLayout.LayoutParams
        params?.topMargin = ViewUtils.getStatusBarHeight()
        tickets_list_toolbar.layoutParams = layoutParams

        setUpNewActionBarFromXml(
            tickets_list_toolbar,
            resourceManager.getString(R.string.zomaland_your_tickets),
            true,
            0
        )

        // currentToolBar may be null, in which case styling is skipped. The transparent background
        // and white text and icons suit the full-screen layout set above.
        currentToolBar?.let {
            it.setCustomBackgroundColor(resourceManager.getColor(R.color.color_transparent))
            it.setBackgroundColor(resourceManager.getColor(R.color.color_transparent))
            it.setToolbarTextColor(resourceManager.getColor(R.color.color_white))
            it.setToolbarIconsColor(resourceManager.getColor(R.color.color_white))
            it.setClickable(false)
        }
    }

    // The clicked item's color is the key passed to repo.getItem to fetch the detail data.
    private fun onTicketSelected(item: ReservationItem) {
        startActivity(
            TicketActivity.createIntent(
                this,
                TicketDetailArgs(
                    item.color,
                    item.titleText,
                    repo.getItem(item.color)
                )
            )
        )
    }
}
