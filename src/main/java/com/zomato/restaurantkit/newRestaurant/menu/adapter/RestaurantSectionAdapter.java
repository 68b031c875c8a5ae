/*
 * Builds the rows of a restaurant detail list: each integer view type reported by a list item is
 * mapped to a factory that inflates a layout, pairs it with a new view model, and wraps both in an
 * ItemViewHolder or a holder subclass. Binding always runs through bindItem, where the concrete
 * subclass first tries to apply partial-update payloads and the inherited ItemAdapter bind runs
 * only when it declines. Subclasses also supply the footer's section view model and the label
 * arrays used when a list row reports a change. The page listener given at construction is the
 * shared state: most view models receive it when created, and the callbacks built by
 * createCallbacks read it each time they fire. replaceItem works on the inherited items list and
 * swaps a row in place by matching its type.
 */
package com.zomato.restaurantkit.newRestaurant.menu.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.databinding.DailyMenuSectionBinding;
import com.zomato.restaurantkit.databinding.DualPhotoAlbumBinding;
import com.zomato.restaurantkit.databinding.FakeAdvisoryBinding;
import com.zomato.restaurantkit.databinding.FunctionBookingBinding;
import com.zomato.restaurantkit.databinding.ItemResCollectionBinding;
import com.zomato.restaurantkit.databinding.ItemResDetailCftBinding;
import com.zomato.restaurantkit.databinding.ItemResItemHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResOrderNowBinding;
import com.zomato.restaurantkit.databinding.ItemResPhotosVideosBinding;
import com.zomato.restaurantkit.databinding.ItemResPlaceHolderSpaceBinding;
import com.zomato.restaurantkit.databinding.ItemResSeparatorBinding;
import com.zomato.restaurantkit.databinding.ItemRestaurantHeaderBinding;
import com.zomato.restaurantkit.databinding.RatingHistogramBinding;
import com.zomato.restaurantkit.databinding.RatingStreakBinding;
import com.zomato.restaurantkit.databinding.RecommendedDishesBinding;
import com.zomato.restaurantkit.databinding.ReportErrorBinding;
import com.zomato.restaurantkit.databinding.ResBankOfferBinding;
import com.zomato.restaurantkit.databinding.ReviewHighlightsBinding;
import com.zomato.restaurantkit.databinding.SectionDisclaimerBinding;
import com.zomato.restaurantkit.databinding.SectionFooterBinding;
import com.zomato.restaurantkit.databinding.ItemResTrustworthyBinding;
import com.zomato.restaurantkit.databinding.ItemResTvBinding;
import com.zomato.restaurantkit.databinding.SuspiciousReviewItemBinding;
import com.zomato.restaurantkit.databinding.EmptySectionBinding;
import com.zomato.restaurantkit.databinding.ResAboutBinding;
import com.zomato.restaurantkit.databinding.ResChainGroupOutletInfoBinding;
import com.zomato.restaurantkit.databinding.ItemResDetailCommonSubDataBinding;
import com.zomato.restaurantkit.databinding.ItemResDetailCuisineBinding;
import com.zomato.restaurantkit.databinding.ItemResDetailHighlightsBinding;
import com.zomato.restaurantkit.databinding.FeaturedMenuLogoBinding;
import com.zomato.restaurantkit.databinding.FireSafetyBinding;
import com.zomato.restaurantkit.databinding.ItemResInfoBarBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuSectionHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding;
import com.zomato.restaurantkit.databinding.UserReviewSnippetBinding;
import com.zomato.restaurantkit.newRestaurant.items.HeaderData2;
import com.zomato.restaurantkit.newRestaurant.items.MediaItem;
import com.zomato.restaurantkit.newRestaurant.items.ReviewItem;
import com.zomato.restaurantkit.newRestaurant.items.ReviewsItemViewModel;
import com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ActionButtonHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.AmenitiesHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.DailyMenuSectionHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.DescriptionHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ResMenuThumbHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ReviewRatingHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ReviewSummaryHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ServicesHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.SnippetHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ActionPairViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ContactViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.CuisineViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ExpandableTextViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ExpandableTextViewModel2;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ItemViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PaymentOffersViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MarkdownTextViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.DishesViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoStripViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingHistogramViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingStreakViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResMenuThumbsViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantCardViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewActionViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSummaryViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RichTextViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SidePaddingViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.TagListViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.TrustworthyViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.WebsiteLinkViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ItemListViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBreakdownViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FollowUserViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantTableCellViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantAddressViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewPromptViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.TagViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FeedHeaderViewModel;
import com.zomato.ui.android.binding.AddressBinding;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel;
import com.zomato.ui.android.mvvm.viewmodel.list.ViewHolderFactory;
import com.zomato.ui.android.nitro.header.view.SectionHeaderBinder;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Menu2;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.PhotoUrls;
import com.zomato.zdatakit.restaurantModals.Shareable;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides ViewHolder for rows in restaurant summary page
 */
public abstract class RestaurantSectionAdapter extends ItemAdapter<ListItem> {
  /**
   * Passed by reference into most view model constructors at creation time, so those view models
   * keep the listener that was current then. The callback objects from createCallbacks read this
   * field on every call and pick up later reassignment. No null check is made here or in the
   * constructor.
   */
  protected RestaurantPageListener listener;

  /**
   * Every bind, with or without payloads, is funnelled through bindItem so the subclass's payload
   * handling always gets first chance. The cast holds for holders made by getViewHolderByType,
   * since every branch returns an ItemViewHolder or one of its subtypes.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {

    bindItem((ItemViewHolder) holder, position, payloads);
  }

  /**
   * Only stores the listener; nothing is created until rows are requested, so a null listener
   * fails later, and only in the code paths that call it without checking.
   */
  public RestaurantSectionAdapter(RestaurantPageListener listener) {
    this.listener = listener;
  }

  /**
   * Called once per new holder; each call inflates a fresh row and creates a fresh view model, so
   * two rows of the same type never share a view model unless getSectionHelper hands back the same
   * object. The codes are matched against the type each ListItem reports, so a code here and the
   * type set on the item must stay equal or the row is never built. The cases are not in numeric
   * order and some codes in the range are absent, so adding one means checking it is not already
   * used.
   */
  @Override protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {

    switch (viewType) {
      case 101:
        return createRestaurantHeaderViewHolder(parent);
      case 105:
        return createOrderNowViewHolder(parent);
      case 118:
        return createMenuSectionHeaderViewHolder(parent);
      case 110:
        return createSectionFooterViewHolder(parent);
      case 111:
        return createItemHeaderViewHolder(parent);

      case 104:
        return createMenuThumbViewHolder(parent);
      case 106:
        return createPhotosVideosViewHolder(parent);
      case 109:
        return createHighlightsViewHolder(parent);
      case 103:
        return createAboutViewHolder(parent);

      case 107:
        return createAddressViewHolder(parent);
      case 152:
        return createDetailViewHolder(parent);
      case 150:
        return createCuisineViewHolder(parent);
      case 134:
        return createDualPhotoAlbumViewHolder(parent);
      case 153:
        return createSpacerViewHolder(parent);
      case 148:
        return createSubDataViewHolder(parent);

      case 159:
        return createPlaceholderSpaceViewHolder(parent);
      case 154:
        return createFunctionBookingViewHolder(parent);
      case 155:
        return createSeparatorViewHolder(parent);
      case 156:
        return createReportErrorViewHolder(parent);
      case 157:
        return createEmptySectionViewHolder(parent);

      case 158:
        return createRecommendedDishesViewHolder(parent);
      case 160:
        return createInfoBarViewHolder(parent);
      case 151:
        return createCftViewHolder(parent);
      case 132:
        return createBankOfferViewHolder(parent);
      case 133:
        return createFireSafetyViewHolder(parent);
      case 131:
        return createFeaturedMenuLogoViewHolder(parent);

      case 163:
        return createChainOutletViewHolder(parent);
      case 119:
        return createMvvmViewHolder(parent);
      case 126:
        return createTvViewHolder(parent);
      case 117:
        return createDailyMenuViewHolder(parent);

      case 116:
        return createNitroViewHolder(parent);
      case 120:
        return createLogoFooterViewHolder(parent);
      case 113:
        return createReviewHighlightsViewHolder(parent);
      case 115:
        return createUserReviewViewHolder(parent);
      case 114:
        return createCollectionViewHolder(parent);

      case 122:
        return createDishListViewHolder(parent);
      case 123:
        return createEventListViewHolder(parent);
      case 124:
        return createReviewListViewHolder(parent);

      case 165:
        return createRatingStreakViewHolder(parent);
      case 164:
        return createRatingHistogramViewHolder(parent);
      case 166:
        return createSuspiciousReviewViewHolder(parent);
      case 167:
        return createFakeAdvisoryViewHolder(parent);

      // Any view type not listed above yields a null holder; what happens next depends on the
      // inherited ItemAdapter.
      default:
        return null;
    }
  }

  /**
   * Factories below mostly follow the same steps: inflate with attachToRoot false so RecyclerView
   * can attach the row itself, obtain the generated binding for that root, set a new view model on
   * the binding, then wrap binding and view model in one holder. The binding setter name
   * (setViewModel, setModel, setItem, setData) must match the variable name declared in each
   * layout.
   */
  private ItemViewHolder createRatingStreakViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_rating_streak, parent, false);
    RatingStreakBinding binding = RatingStreakBinding.bind(root);
    RatingStreakViewModel viewModel = new RatingStreakViewModel();
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createRatingHistogramViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_rating_histogram, parent, false);
    RatingHistogramBinding binding = RatingHistogramBinding.bind(root);
    RatingHistogramViewModel viewModel = new RatingHistogramViewModel();
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createSuspiciousReviewViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_suspicious_review, parent, false);
    SuspiciousReviewItemBinding binding = SuspiciousReviewItemBinding.bind(root);
    SuspiciousReviewViewModel viewModel = new SuspiciousReviewViewModel();
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createFakeAdvisoryViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_fake_advisory, parent, false);
    // This row uses the generated inflate method on an already inflated root instead of bind, and
    // pairs the layout with a TagViewModel that is built without the listener.
    FakeAdvisoryBinding binding = FakeAdvisoryBinding.inflate(root);
    TagViewModel viewModel = new TagViewModel();
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createChainOutletViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_chain_group_outlet_info, parent, false);
    ResChainGroupOutletInfoBinding binding = ResChainGroupOutletInfoBinding.bind(root);
    // The listener is passed in here so taps in this row can reach the page; this and the function
    // booking factory use the raw ItemViewHolder constructor instead of the diamond form.
    ContactViewModel viewModel = new ContactViewModel(listener);
    binding.setModel(viewModel);
    return new ItemViewHolder(binding, viewModel);
  }

  private ItemViewHolder createInfoBarViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_info_bar, parent, false);
    ItemResInfoBarBinding binding = ItemResInfoBarBinding.bind(root);
     // The info bar view model receives the listener at creation, so it keeps whatever reference
     // the field held when this row was first built.
     ReviewsItemViewModel viewModel = new ReviewsItemViewModel(listener);
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createPlaceholderSpaceViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_place_holder_space, parent, false);
    ItemResPlaceHolderSpaceBinding binding = ItemResPlaceHolderSpaceBinding.bind(root);
    // A spacing row with no data to show, so the holder carries the binding and a null view model;
    // any code that binds this type must tolerate that null.
    return new ItemViewHolder<>(binding, null);
  }

  /**
   * If handlePayloads returns true the payloads are taken as fully applied and the full rebind is
   * skipped; on false the inherited bind runs with the same payloads. RecyclerView passes an empty
   * list when no payloads were queued, for example after notifyItemChanged without a payload, so
   * the subclass must return false for an empty list if it wants the row fully rebound.
   */
  public void bindItem(ItemViewHolder holder, int position, List<Object> payloads) {
    if (handlePayloads(payloads, holder, position) == false)
      super.onBindViewHolder(holder, position, payloads);
  }

  /**
   * Contract for subclasses: return true only when the payloads were applied to the holder at this
   * position and nothing else needs refreshing.
   */
  protected abstract boolean handlePayloads(List<Object> payloads, ItemViewHolder holder,
      int position);

  /**
   * Called each time a section footer holder is created; whether footers share state depends on
   * whether the subclass returns one instance or a new one per call.
   */
  protected abstract RestaurantSectionViewModel getSectionHelper();

  /**
   * The dishes view model is built without the listener, so this row has no route to page actions
   * through this factory.
   */
  private ItemViewHolder createRecommendedDishesViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_recommended_dishes, parent, false);
    RecommendedDishesBinding binding = RecommendedDishesBinding.bind(root);
    DishesViewModel viewModel = new DishesViewModel();
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createEmptySectionViewHolder(ViewGroup parent) {
    View row = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_empty_section, parent, false);
    EmptySectionBinding binding = EmptySectionBinding.inflate(row);
    // The empty section layout gets a ReviewPromptViewModel built with the listener, and the
    // binding comes from the generated inflate method called on the inflated row.
    ReviewPromptViewModel viewModel = new ReviewPromptViewModel(listener);
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createReportErrorViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_report_an_error, parent, false);
    ReportErrorBinding binding = ReportErrorBinding.bind(root);
    ReviewActionViewModel viewModel = new ReviewActionViewModel(listener);
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createSeparatorViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_separator, parent, false);
    ItemResSeparatorBinding binding = ItemResSeparatorBinding.bind(root);
    // The separator view model takes no listener; it is set through setItem, matching the
    // separator layout's variable.
    SidePaddingViewModel viewModel = new SidePaddingViewModel();
    binding.setItem(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createFunctionBookingViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_function_booking, parent, false);
    FunctionBookingBinding binding = FunctionBookingBinding.bind(root);
    TagListViewModel viewModel = new TagListViewModel(listener);
    binding.setModel(viewModel);
    return new ItemViewHolder(binding, viewModel);
  }

  private ItemViewHolder createSubDataViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_detail_common_sub_data, parent, false);
    ItemResDetailCommonSubDataBinding binding = ItemResDetailCommonSubDataBinding.bind(root);
    // Sub-data rows use a WebsiteLinkViewModel that keeps the listener so link taps can be
    // forwarded to the page.
    WebsiteLinkViewModel viewModel = new WebsiteLinkViewModel(listener);
    binding.setData(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createCuisineViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_detail_cuisine, parent, false);
    ItemResDetailCuisineBinding binding = ItemResDetailCuisineBinding.bind(root);
    CuisineViewModel viewModel = new CuisineViewModel(listener);
    binding.setData(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createCftViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_detail_cft, parent, false);
    ItemResDetailCftBinding binding = ItemResDetailCftBinding.bind(root);
    PaymentOffersViewModel viewModel = new PaymentOffersViewModel();
    binding.setData(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  /**
   * Uses the generated inflate(inflater, parent, false) overload, which inflates and binds in one
   * step; the outcome matches inflating the view and calling bind as other factories do.
   */
  private ItemViewHolder createDetailViewHolder(ViewGroup parent) {
    ItemResTrustworthyBinding binding = ItemResTrustworthyBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    TrustworthyViewModel viewModel = new TrustworthyViewModel();
    binding.setItem(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createAddressViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_new_res_address, parent, false);
    // The view model is created before the binding here, which is harmless because it is attached
    // to the binding only after bind returns.
    RestaurantAddressViewModel viewModel = new RestaurantAddressViewModel(listener);
    AddressBinding binding = AddressBinding.bind(root);
    binding.setData(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  /**
   * This code maps to the disclaimer layout, paired with a RestaurantInfoViewModel created without
   * the listener.
   */
  private ItemViewHolder createSpacerViewHolder(ViewGroup parent) {
    SectionDisclaimerBinding binding = SectionDisclaimerBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    RestaurantInfoViewModel viewModel = new RestaurantInfoViewModel();
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  /**
   * Returns a DailyMenuSectionHolder subclass that is given the root view as well as the binding
   * and view model.
   */
  private ItemViewHolder createDailyMenuViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_daily_menu_section, parent, false);
    DailyMenuSectionBinding binding = DailyMenuSectionBinding.inflate(root);
    ReviewSummaryViewModel viewModel = new ReviewSummaryViewModel();
    binding.setViewModel(viewModel);
    return new DailyMenuSectionHolder(root, binding, viewModel);
  }

  private ItemViewHolder createMenuSectionHeaderViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_menu_section_header, parent, false);
    ItemResMenuSectionHeaderBinding binding = ItemResMenuSectionHeaderBinding.bind(root);
    MenuSectionHeaderViewModel viewModel = new MenuSectionHeaderViewModel();
    binding.setViewModel(viewModel);

    // Uses the three-argument ItemViewHolder constructor, passing the inflated root explicitly
    // along with binding and view model.
    return new ItemViewHolder<>(root, binding, viewModel);
  }

  /**
   * Holder creation is handed entirely to SectionHeaderBinder, with the flag set to true and the
   * listener current at this moment.
   */
  private ItemViewHolder createNitroViewHolder(ViewGroup parent) {
    return SectionHeaderBinder.create(parent, true, listener);
  }

  private ItemViewHolder createOrderNowViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_order_now, parent, false);
    RestaurantTableCellViewModel viewModel = new RestaurantTableCellViewModel(listener);
    ItemResOrderNowBinding binding = ItemResOrderNowBinding.bind(root);
    binding.setViewModel(viewModel);
    // ActionButtonHolder receives the root, binding and table-cell view model; the view model
    // holds the listener captured when this row is created.
    return new ActionButtonHolder(root, binding, viewModel);
  }

  private ItemViewHolder createRestaurantHeaderViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_restaurant_header, parent, false);
    RestaurantSnippetViewModel viewModel = new RestaurantSnippetViewModel(listener);
    ItemRestaurantHeaderBinding binding = ItemRestaurantHeaderBinding.bind(root);
    binding.setItem(viewModel);
    // The header row uses SnippetHolder rather than the plain ItemViewHolder, carrying the root
    // view for holder-level work.
    return new SnippetHolder(root, binding, viewModel);
  }

  private ItemViewHolder createAboutViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_about, parent, false);
    ExpandableTextViewModel viewModel = new ExpandableTextViewModel();
    ResAboutBinding binding = ResAboutBinding.bind(root);
    binding.setModel(viewModel);
    // The about row's expandable text view model is built without the listener and wrapped in a
    // DescriptionHolder with the root view.
    return new DescriptionHolder(root, binding, viewModel);
  }

  private ItemViewHolder createMvvmViewHolder(ViewGroup parent) {
    // The loader row is built by the shared ViewHolderFactory around a new LoaderViewModel, so no
    // layout is inflated in this class.
    return ViewHolderFactory.create(parent, new LoaderViewModel());
  }

  private ItemViewHolder createTvViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_tv, parent, false);
    ItemResTvBinding binding = ItemResTvBinding.bind(root);
    MarkdownTextViewModel viewModel = new MarkdownTextViewModel();
    binding.setItem(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createFeaturedMenuLogoViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_featured_menu_logo, parent, false);
    FeaturedMenuLogoBinding binding = FeaturedMenuLogoBinding.bind(root);
    // The featured menu logo view model keeps the listener so a tap on the photo can be forwarded.
    PhotoViewModel viewModel = new PhotoViewModel(listener);
    binding.setItem(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createBankOfferViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_bank_offer, parent, false);
    ResBankOfferBinding binding = ResBankOfferBinding.bind(root);
    // Bank offer rows use ExpandableTextViewModel2, which, unlike ExpandableTextViewModel, is
    // constructed with the listener.
    ExpandableTextViewModel2 viewModel = new ExpandableTextViewModel2(listener);
    binding.setModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createFireSafetyViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_fire_safety, parent, false);
    FireSafetyBinding binding = FireSafetyBinding.bind(root);
    // Fire safety rows share the generic ItemViewModel, given the listener at construction.
    ItemViewModel viewModel = new ItemViewModel(listener);
    binding.setItem(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  private ItemViewHolder createDualPhotoAlbumViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_dual_photo_album, parent, false);
    DualPhotoAlbumBinding binding = DualPhotoAlbumBinding.bind(root);
    // The dual album row's action pair view model takes the listener so each of its two actions
    // can report back.
    ActionPairViewModel viewModel = new ActionPairViewModel(listener);
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(binding, viewModel);
  }

  /**
   * Each of the three list holders below receives its own newly built Callbacks object, while all
   * of them read the same adapter listener when events occur.
   */
  private AmenitiesHolder createDishListViewHolder(ViewGroup parent) {
    return AmenitiesHolder.create(parent, createCallbacks());
  }

  private ServicesHolder createEventListViewHolder(ViewGroup parent) {
    return ServicesHolder.create(parent, createCallbacks());
  }

  private ReviewSummaryHolder createReviewListViewHolder(ViewGroup parent) {
    return ReviewSummaryHolder.create(parent, createCallbacks());
  }

  /**
   * Replaces only the first row whose type equals the new item's type, then refreshes that one
   * position; later rows of the same type stay as they are. Example: with item types 101, 155,
   * 104, 155, replacing with a type-155 item changes index 1 only. When the list is null or empty,
   * or no type matches, nothing changes and no notification is sent. The argument must not be
   * null, since its type is read on every comparison.
   */
  public void replaceItem(ListItem item) {
    if (ListUtils.isNullOrEmpty(items)) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getType() == item.getType()) {
        items.set(i, item);
        // Sent without a payload, so bindItem receives an empty payload list and normally falls
        // through to a full rebind of that row.
        notifyItemChanged(i);
        break;
      }
    }
  }

  private ItemViewHolder createMenuThumbViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_menu_thumb, parent, false);
    ResMenuThumbsViewModel viewModel = new ResMenuThumbsViewModel(listener);
    ItemResMenuThumbBinding binding = ItemResMenuThumbBinding.bind(root);
    binding.setItem(viewModel);
    // Menu thumbnail rows use ResMenuThumbHolder, which is handed the root view along with the
    // binding and the listener-holding view model.
    return new ResMenuThumbHolder(root, binding, viewModel);
  }

  private ItemViewHolder createPhotosVideosViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_photos_videos, parent, false);
    PhotoStripViewModel viewModel = new PhotoStripViewModel(listener);
    ItemResPhotosVideosBinding binding = ItemResPhotosVideosBinding.bind(root);
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(root, binding, viewModel);
  }

  private ItemViewHolder createHighlightsViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_detail_highlights, parent, false);
    ItemListViewModel viewModel = new ItemListViewModel();
    ItemResDetailHighlightsBinding binding = ItemResDetailHighlightsBinding.bind(root);
    binding.setData(viewModel);
    return new ItemViewHolder<>(root, binding, viewModel);
  }

  private ItemViewHolder createSectionFooterViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_section_footer, parent, false);
    // The footer's view model comes from the subclass rather than being created here, so footer
    // state is owned by whatever getSectionHelper returns.
    RestaurantSectionViewModel viewModel = getSectionHelper();
    SectionFooterBinding binding = SectionFooterBinding.bind(root);
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(root, binding, viewModel);
  }

  private ItemViewHolder createItemHeaderViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_item_header, parent, false);
    RichTextViewModel viewModel = new RichTextViewModel(listener);
    ItemResItemHeaderBinding binding = ItemResItemHeaderBinding.bind(root);
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(root, binding, viewModel);
  }

  private ItemViewHolder createReviewHighlightsViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_review_highlights, parent, false);
    // Review highlight rows use a RatingBreakdownViewModel that keeps the listener captured at
    // creation.
    RatingBreakdownViewModel viewModel = new RatingBreakdownViewModel(listener);
    ReviewHighlightsBinding binding = ReviewHighlightsBinding.bind(root);
    binding.setViewModel(viewModel);
    return new ItemViewHolder<>(root, binding, viewModel);
  }

  private ItemViewHolder createCollectionViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_res_collection, parent, false);
    // Collection rows wrap a RestaurantCardViewModel with the listener, attached through setData.
    RestaurantCardViewModel viewModel = new RestaurantCardViewModel(listener);
    ItemResCollectionBinding binding = ItemResCollectionBinding.bind(root);
    binding.setData(viewModel);
    return new ItemViewHolder<>(root, binding, viewModel);
  }

  private ItemViewHolder createLogoFooterViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.zomato_logo_footer, parent, false);
    // Only the bottom padding is replaced, set to 60 percent of the screen width with the fraction
    // truncated by the int cast; a 1080 pixel wide screen gives 648 pixels. Left, top and right
    // padding are kept from the layout.
    root.setPadding(root.getPaddingLeft(),
        root.getPaddingTop(), root.getPaddingRight(),
        (int)(ViewUtils.getScreenWidth() * 0.6));
    // A static footer, so the holder has neither binding nor view model and nothing is bound into
    // it later.
    return new ItemViewHolder<>(root, null, null);
  }

  /**
   * The user review row is wrapped in ReviewRatingHolder, which is built from the binding alone,
   * without the root view.
   */
  @NonNull private ItemViewHolder createUserReviewViewHolder(ViewGroup parent) {
    View row = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.user_review_snippet, parent, false);
    FollowUserViewModel viewModel = new FollowUserViewModel(listener);
    UserReviewSnippetBinding binding = UserReviewSnippetBinding.inflate(row);
    binding.setViewModel(viewModel);
    return new ReviewRatingHolder(binding, viewModel);
  }

  /**
   * Supplies the filter labels for a ReviewItem change; onItemChanged passes the photos of the
   * item's Event.
   */
  protected abstract String[] getLabelsFromOffers(ArrayList<Photo> offers);

  /**
   * Supplies the filter labels for a MediaItem change; onItemChanged passes the pages of the
   * item's Menu2 highlight.
   */
  protected abstract String[] getLabelsFromReviews(ArrayList<PhotoUrls> take);

  /**
   * Builds a new callback object for each list holder. Its methods read listener when they run,
   * not when the object is built. Only onDataSelected returns early without a listener. The
   * header handlers call listener directly, so they expect one to be set by the time a header is
   * clicked.
   */
  private Callbacks createCallbacks() {
    return new Callbacks() {
      @Override
      public void onDataSelected(Shareable menu) {

        // Selection is dropped silently when no listener is set, unlike the other handlers in this
        // object.
        if (listener == null) {
          return;
        }
        listener.onDataSelected(menu);
      }

      @Override public void onPrimaryClick(HeaderData2 section) {

        // The section is dereferenced without a check, so a null section fails here.
        listener.showDialog(section.getHeaderTitle(), section.getHeaderSubtitle());
      }

      // These handlers are left empty, so restaurant, wishlist, user and follow events from the
      // list holders end here with no effect.
      @Override public void onItemChangedWithFlag(int itemPosition, ListItem listItem, boolean isReadMore) {

      }

      @Override
      public void onRestaurantClicked(com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData model) {

      }

      @Override
      public void onRestaurantWishlistChanged(com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData model, boolean isChecked) {

      }

      @Override
      public void onUserClicked(com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData model) {

      }

      @Override
      public void onUserFollowChanged(com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData model, boolean isChecked) {

      }

      @Override public void onSecondaryClick(HeaderData2 section) {

        listener.onShare(section.getHeaderTitle());
      }

      @Override public void onItemChanged(int position, ListItem item) {

        // Chooses the action by the item's runtime type. A MediaItem sends labels built from its
        // highlight's pages with the Menu string as the title; a ReviewItem sends labels from its
        // review's photos with the Event string. Any other item type is ignored, and a null
        // highlight or review ends the call before the listener is used. The position is forwarded
        // unchanged as the second argument.
        if (item instanceof MediaItem) {
          Menu2 section = ((MediaItem) item).highlight;
          if (section == null) return;
          listener.onFilterSelected(getLabelsFromReviews(section.getPages()), position,
              ResourceUtils.getString(R.string.Menu));
        } else if (item instanceof ReviewItem) {
          Event review = ((ReviewItem) item).review;
          if (review == null) return;
          listener.onFilterSelected(getLabelsFromOffers(review.getPhotos()), position,
              ResourceUtils.getString(R.string.Event));
        }
      }
    };
  }

  /**
   * Joins four listener interfaces into one type so a single object from createCallbacks satisfies
   * whatever each list holder factory expects.
   */
  private interface Callbacks
      extends ReviewViewModel.ReviewActionListener, EventViewModel.EventActionListener,
      FeedHeaderViewModel.FeedHeaderListener, AdapterInteractionListener {
  }
}
