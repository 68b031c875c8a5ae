/*
 * Builds view holders for a mixed list from each item's numeric view type. getViewHolderByType
 * picks a holder factory for each type and hands it the single listener given at construction,
 * narrowed with a safe cast to the interface that holder takes. Item classes such as
 * FaqSectionItem (103) and VerticalPlanItem (106) return these same numbers from getType. The
 * separator and horizontal list types are inflated and bound here rather than through a holder
 * factory.
 */
package com.application.zomato.red.screens.search.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.SeparatorItemBinding
import com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel
import com.application.zomato.newRestaurant.editorialReview.viewholder.EditorialCountHolder
import com.application.zomato.newRestaurant.editorialReview.viewholder.EnterCodeSnippetHolder
import com.application.zomato.newRestaurant.editorialReview.viewholder.SectionHeaderHolder
import com.application.zomato.newRestaurant.editorialReview.viewholder.TvItemHolder
import com.application.zomato.newRestaurant.viewmodel.ListAdapterViewModel
import com.application.zomato.nitro.home.cardviewmodels.GoldPlanViewModel
import com.application.zomato.red.planpage.view.GoldProgressiveView
import com.application.zomato.red.planpage.model.data.GoldPlanVideoData
import com.application.zomato.red.planpage.view.holder.VideoViewHolder
import com.application.zomato.red.screens.search.viewholders.ActionButtonSnippetViewHolder
import com.application.zomato.red.screens.search.viewholders.FaqSectionViewHolder
import com.application.zomato.red.screens.search.viewholders.GoldImageViewHolder
import com.application.zomato.red.screens.search.viewholders.HorizontalPlanViewHolder
import com.application.zomato.red.screens.search.viewholders.MembershipHeaderViewHolder
import com.application.zomato.red.screens.search.viewholders.PlanHeaderViewHolder
import com.application.zomato.red.screens.search.viewholders.PlanSearchViewHolder
import com.application.zomato.red.screens.search.viewholders.PlanStoryViewHolder
import com.application.zomato.red.screens.search.viewholders.PlanTutorialViewHolder
import com.application.zomato.red.screens.search.viewholders.SuspendedPlanSectionViewHolder
import com.application.zomato.red.screens.search.viewholders.VerticalPlanViewHolder
import com.application.zomato.red.screens.search.viewmodel.RadioOptionViewModel
import com.application.zomato.red.screens.search.viewmodel.SearchActionViewModel
import com.application.zomato.red.screens.search.viewmodel.SearchHeaderViewModel
import com.application.zomato.red.screens.search.viewmodel.SearchLinkViewModel
import com.application.zomato.red.screens.search.viewmodel.SearchOptionsViewModel
import com.application.zomato.red.screens.search.viewmodel.SearchResultViewModel
import com.application.zomato.red.screens.search.viewmodel.SearchSuggestionViewModel
import com.application.zomato.user.profile.viewModel.SummaryViewModel
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.library.zomato.ordering.video.VideoVM
import com.zomato.ui.android.binding.ItemHorizontalRvListBinding
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

/**
 * The listener may be null. It is stored once and shared by each holder that takes one, and by the
 * nested ListAdapterViewModel of type 116.
 */
class SearchAdapter(private val listener: AdapterInteractionListener?) : ItemAdapter<ListItem>() {

    /**
     * One implementer of Listener satisfies every as? cast in getViewHolderByType.
     */
    interface Listener : SearchBarViewModel.SearchBarListener, GoldPlanViewModel.GoldPlanClickListener,
            GoldProgressiveView.Listener, SearchSuggestionViewModel.SubmitListener,
            SearchActionViewModel.ItemSelectionListener, SearchLinkViewModel.ActionListener,
            SearchResultViewModel.ResultClickListener, RadioOptionViewModel.OptionSelectionListener,
            SearchOptionsViewModel.OptionChoiceListener, SearchHeaderViewModel.SearchHeaderListener,
            VideoVM.Interaction<GoldPlanVideoData>, WideButton.ItemSelectListener, AdapterInteractionListener

    /**
     * Types not listed give null. For example, a FaqSectionItem reports 103 and gets a
     * FaqSectionViewHolder. That holder receives this adapter's listener if it implements
     * SearchActionViewModel.ItemSelectionListener, and null otherwise.
     */
    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *>? {
        // Each as? yields null rather than throwing when the listener is null or does not
        // implement that interface, and the holder then receives that null.
        return when (viewType) {
            101 -> PlanSearchViewHolder.create(parent, listener as? SearchResultViewModel.ResultClickListener)
            107 -> SuspendedPlanSectionViewHolder.create(parent, listener as? SearchHeaderViewModel.SearchHeaderListener)
            // Types 100, 109, 111, 1005, 126 and 1022 take no listener at all.
            100 -> PlanHeaderViewHolder.create(parent)
            103 -> FaqSectionViewHolder.create(parent, listener as? SearchActionViewModel.ItemSelectionListener)
            104 -> ActionButtonSnippetViewHolder.create(parent, listener as? SearchSuggestionViewModel.SubmitListener)
            105 -> HorizontalPlanViewHolder.create(parent, listener as? RadioOptionViewModel.OptionSelectionListener)
            106 -> VerticalPlanViewHolder.create(parent, listener as? SearchOptionsViewModel.OptionChoiceListener)
            108 -> GoldImageViewHolder.create(parent, listener as? SearchLinkViewModel.ActionListener)
            109 -> PlanTutorialViewHolder.create(parent)
            // The separator and horizontal list types are inflated by the private helpers below,
            // not by a holder factory.
            501 -> createSeparatorHolder(parent)
            116 -> createHorizontalListHolder(parent)
            // Among the factory calls, only this one passes the listener without a cast.
            1007 -> WideButton.WideButtonViewHolder.create(parent, listener)
            110 ->
                MembershipHeaderViewHolder.create(parent, listener as? GoldProgressiveView.Listener)
            111 -> PlanStoryViewHolder.create(parent)
            // The generic argument is erased at runtime, so this cast checks only for
            // VideoVM.Interaction, not for GoldPlanVideoData.
            1004 -> VideoViewHolder.create(parent, listener as? VideoVM.Interaction<GoldPlanVideoData>)
            1005 -> EditorialCountHolder.create(parent)
            126 -> TvItemHolder.factory.create(parent)
            1022 -> SectionHeaderHolder.create(parent)
            1023 -> EnterCodeSnippetHolder.create(parent, listener as? SearchBarViewModel.SearchBarListener)
            else -> null
        }
    }

    // Horizontal list holder is built by hand so a start snap helper can be attached to its list
    private fun createHorizontalListHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent only
        // supplies layout params.
        val binding = ItemHorizontalRvListBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_horizontal_rv_list, parent, false))
        // Attached once, when the holder is created, to the nested recyclerView of the inflated
        // layout.
        val starSnapHelper = StartSnapHelper()
        starSnapHelper.attachToRecyclerView(binding.recyclerView)
        // The nested ListAdapterViewModel receives the same listener this adapter was built with.
        binding.data = ListAdapterViewModel(listener)
        // The view model is read back from the binding and cast, so the holder and the layout
        // share one instance.
        return ItemViewHolder<Any, ListAdapterViewModel>(binding, binding.data as ListAdapterViewModel)
    }

    /**
     * Builds the type 501 holder from the item_seperator layout, bound to a fresh
     * SummaryViewModel.
     */
    private fun createSeparatorHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val binding = SeparatorItemBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_seperator, parent, false))
        binding.viewModel = SummaryViewModel()
        // The holder is typed with ItemBindable<*>, so SummaryViewModel must implement it or this
        // cast throws.
        return ItemViewHolder<Any, ItemBindable<*>>(binding, binding.viewModel as ItemBindable<*>)
    }
}
