/*
 * Maps each TypedItem view type to a view holder paired with a new view model, passing the
 * adapter's optional callback down so that item interactions reach the hosting screen. Some types
 * use existing holder factories. Others inflate a data-binding layout here, bind the view model
 * and wrap both in a generic ItemViewHolder. Where a holder needs a narrower listener, the
 * callback is cast with as?, so a callback that does not implement that interface gives a null
 * listener instead of a ClassCastException. Unknown view types yield null.
 */
package com.application.zomato.newRestaurant.viewHolders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.ItemResVideoBinding
import com.application.zomato.databinding.ItemSearchRailResItemBinding
import com.application.zomato.databinding.SearchSuggestionRailItemBinding
import com.application.zomato.databinding.StatusCardResSuggestionBinding
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialVideoViewModel
import com.application.zomato.newRestaurant.items.EditorialVideoItem
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.application.zomato.newRestaurant.ui.holder.VideoSnippetViewHolder
import com.application.zomato.newRestaurant.viewholder.CtlItemViewHolder
import com.application.zomato.newRestaurant.viewholder.SponsoredResViewHolder
import com.application.zomato.newRestaurant.viewmodel.ButtonViewModel
import com.application.zomato.newRestaurant.viewmodel.RestaurantClickViewModel
import com.application.zomato.newRestaurant.viewmodel.RestaurantInfoViewModel
import com.application.zomato.newRestaurant.viewmodel.RestaurantVideoVM
import com.application.zomato.nitro.home.cards.adapter.viewholder.PlaceViewHolder
import com.application.zomato.nitro.home.cardviewmodels.BankOfferViewModel
import com.application.zomato.nitro.home.cardviewmodels.GoldPlanViewModel
import com.application.zomato.nitro.home.cardviewmodels.PlaceViewModel
import com.application.zomato.nitro.home.cardviewmodels.RestaurantListViewModel
import com.application.zomato.red.planpage.view.holder.PlanPageViewHolder
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.BrandItemVH
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.BrandItemVM
import com.library.zomato.ordering.video.ListVideoVH
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.zomato.restaurantkit.newRestaurant.menu.holder.ResMenuItemHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantCardViewModel
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

/**
 * The callback may be null; it is handed on unchanged or through a safe cast, so a null callback
 * reaches the view models as null.
 */
class NewRestaurantAdapter(val callback: AdapterInteractionListener?) : ItemAdapter<TypedItem>() {
    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, out ItemBindable<*>>? {
        return when (viewType) {

            // sponsoredRes, cuisine and bankOffer share SponsoredResViewHolder's factory and
            // differ only in which view model binds the data.
            TypedItem.sponsoredRes -> {
                SponsoredResViewHolder.create(parent, RestaurantClickViewModel(callback))
            }
            TypedItem.cuisine -> {
                SponsoredResViewHolder.create(parent, RestaurantListViewModel(callback))
            }
            TypedItem.bankOffer -> {
                SponsoredResViewHolder.create(parent, BankOfferViewModel(callback))
            }
            TypedItem.collection -> {
                PlaceViewHolder.create(parent, PlaceViewModel(callback))
            }
            TypedItem.restaurant -> {
                ResMenuItemHolder.create(parent, RestaurantCardViewModel(callback))
            }
            TypedItem.brand -> {
                BrandItemVH.get(parent, BrandItemVM(callback))
            }
            // A callback that is not an EditorialVideoViewModel.Interaction reaches the holder as
            // null.
            TypedItem.video -> {
                (VideoSnippetViewHolder.create(parent, callback as? EditorialVideoViewModel.Interaction))
            }
            TypedItem.statusCardRestaurant -> {
                // The layout is inflated without a parent, so the root's layout_ attributes from
                // the XML are not applied and RecyclerView supplies default layout params.
                StatusCardResSuggestionBinding.inflate(LayoutInflater.from(parent.context)).run {
                    val viewModel = RestaurantInfoViewModel(callback)
                    setViewModel(viewModel)
                    ItemViewHolder<Any, ItemBindable<*>>(this, viewModel)
                }
            }
            TypedItem.searchAdSuggestionsItem -> {
                // Unlike the other inline bindings, this one passes parent with attachToRoot
                // false, so the root's width and height attributes from the layout are honoured.
                SearchSuggestionRailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    val viewModel =
                        SuggestionCardViewModel(
                            (callback as? SuggestionCardViewModel.SuggestionCardListener)
                        )
                    setViewModel(viewModel)
                    ItemViewHolder<Any, ItemBindable<*>>(this, viewModel)
                }

            }
            TypedItem.searchAdSuggestionsItemBig -> {
                ItemSearchRailResItemBinding.inflate(LayoutInflater.from(parent.context))
                    .run {
                        val viewModel =
                            SuggestionCardViewModel(callback as? SuggestionCardViewModel.SuggestionCardListener)
                        // This layout's binding variable is named item, so the generated setter is
                        // setItem rather than setViewModel.
                        setItem(viewModel)
                        ItemViewHolder<Any, ItemBindable<*>>(this, viewModel)
                    }
            }
            TypedItem.resVideo -> {
                ItemResVideoBinding.inflate(LayoutInflater.from(parent.context))
                    .run {
                        // Each video callback is forwarded to the hosting RestaurantPageView, and
                        // elapsed and total times are dropped. If callback is not a
                        // RestaurantPageView, the safe cast makes every call a no-op.
                        val viewModel = RestaurantVideoVM(object : RestaurantVideoVM.VideoInteraction {
                            override fun onFullScreenClicked(data: EditorialVideoItem, playbackInfo: PlaybackInfo) {
                                (callback as? RestaurantPageView)?.playVideo(data, playbackInfo)
                            }

                            override fun trackPlay(videoData: EditorialVideoItem, timeEllapsed: Long, totalTime: Long, autoplay: Boolean, openedFromNotification: Boolean) {
                                (callback as? RestaurantPageView)?.setVideoState(videoData, autoplay, openedFromNotification)
                            }

                            override fun trackPause(videoData: EditorialVideoItem, timeElapsed: Long, totalTime: Long, openedFromNotificationBar: Boolean, openedFromNotification: Boolean) {
                                (callback as? RestaurantPageView)?.pauseVideo(videoData, openedFromNotificationBar, openedFromNotification)
                            }
                        })
                        setViewModel(viewModel)
                        // This row is wrapped in ListVideoVH rather than the generic
                        // ItemViewHolder.
                        ListVideoVH(this, viewModel)
                    }
            }
            TypedItem.goldplanRes -> {
                PlanPageViewHolder.inflate(
                    parent,
                    GoldPlanViewModel(callback)
                )
            }
            TypedItem.ctl -> {
                // The listener is null when callback is not a ButtonViewModel.SelectionListener.
                CtlItemViewHolder.create(parent, callback as? ButtonViewModel.SelectionListener)
            }
            else -> null
        }
    }
}
