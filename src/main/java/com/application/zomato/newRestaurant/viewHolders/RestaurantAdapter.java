/*
 * Builds the view holders for a restaurant page list on top of RestaurantSectionAdapter, and
 * pushes targeted updates into rows that are already shown. getViewHolderByType first asks the
 * superclass, and only types it leaves unhandled reach this class's factory methods. Each factory
 * method inflates a layout, binds a fresh view model wired to the page view, and wraps both in a
 * holder. The public update methods scan the shared items list by type code and call
 * notifyItemChanged, sometimes with a payload. handlePayloads then turns that payload into a
 * partial rebind on the matching holder type.
 */
package com.application.zomato.newRestaurant.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.databinding.ChefDetailItemBinding;
import com.application.zomato.databinding.ItemResHyperpureBinding;
import com.application.zomato.databinding.ItemResRatingBinding;
import com.application.zomato.databinding.ItemResRecommendedByCardBinding;
import com.application.zomato.databinding.ItemResStatusCardUiBinding;
import com.application.zomato.databinding.ItemResStatusCardWithoutCtaBinding;
import com.application.zomato.databinding.ItemResTableBookingBinding;
import com.application.zomato.databinding.ItemUserRecommendationBinding;
import com.application.zomato.databinding.MagicCellBinding;
import com.application.zomato.databinding.RestaurantItemBinding;
import com.application.zomato.databinding.ResBeenHereBinding;
import com.application.zomato.databinding.ResBrowserReviewItemBinding;
import com.application.zomato.databinding.ResEditorialReviewFooterBinding;
import com.application.zomato.databinding.ResEditorialReviewHeaderBinding;
import com.application.zomato.databinding.ResHygieneRatingBinding;
import com.application.zomato.databinding.UpcomingTableBookingBinding;
import com.application.zomato.databinding.VideoRecyclerViewBinding;
import com.application.zomato.newRestaurant.HorizontalSpacingDecoration;
import com.application.zomato.newRestaurant.editorialReview.viewholder.EditorialReviewViewHolder;
import com.application.zomato.newRestaurant.items.BeenHereItem;
import com.application.zomato.newRestaurant.items.IndexedItem;
import com.application.zomato.newRestaurant.items.RestaurantItem;
import com.application.zomato.newRestaurant.items.UtilityItem;
import com.application.zomato.newRestaurant.presenter.RestaurantPageView;
import com.application.zomato.newRestaurant.ui.holder.IndexedItemViewHolder;
import com.application.zomato.newRestaurant.ui.holder.UtilityViewHolder;
import com.application.zomato.newRestaurant.viewmodel.BookingDetailsViewModel;
import com.application.zomato.newRestaurant.viewmodel.ChefDetailViewModel;
import com.application.zomato.newRestaurant.viewmodel.ContactInfoViewModel;
import com.application.zomato.newRestaurant.viewmodel.DeliveryRatingViewModel;
import com.application.zomato.newRestaurant.viewmodel.HyperPureViewModel2;
import com.application.zomato.newRestaurant.viewmodel.HygieneRatingViewModel;
import com.application.zomato.newRestaurant.viewmodel.ListAdapterViewModel;
import com.application.zomato.newRestaurant.viewmodel.RatingInfoViewModel;
import com.application.zomato.newRestaurant.viewmodel.RecommendedByViewModel;
import com.application.zomato.newRestaurant.viewmodel.RestaurantActionHandler;
import com.application.zomato.newRestaurant.viewmodel.RestaurantInfoViewModel2;
import com.application.zomato.newRestaurant.viewmodel.ReviewVoteViewModel;
import com.application.zomato.newRestaurant.viewmodel.StatusViewModel;
import com.application.zomato.newRestaurant.viewmodel.TableFinderViewModel;
import com.application.zomato.newRestaurant.viewmodel.TitleViewModel;
import com.application.zomato.newRestaurant.info.review.ReviewSummaryViewModel;
import com.application.zomato.user.profile.viewholder.GenericPostViewHolder;
import com.application.zomato.views.customViews.nitro.NitroItemViewModel;
import com.library.zomato.ordering.nitro.home.StartSnapHelper;
import com.library.zomato.ordering.video.toro.CacheManager;
import com.library.zomato.ordering.video.toro.PlayerSelector;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.FollowerItem;
import com.zomato.restaurantkit.newRestaurant.items.SuggestionType;
import com.zomato.restaurantkit.newRestaurant.menu.adapter.RestaurantSectionAdapter;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ReviewRatingHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantWishlistViewModel;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.view.RecyclerViewHolder;
import com.zomato.ui.android.rating.DeliveryRating;
import com.zomato.zdatakit.restaurant.Indicator;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.PhotoUrls;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdapter extends RestaurantSectionAdapter {
    /**
     * Holds the same listener that is passed to the superclass, kept here with its
     * RestaurantPageView type so view models, callbacks and the section helper can use
     * page-specific calls. It is whatever the caller passes in and is not checked for null here.
     */
    RestaurantPageView pageView;

    public RestaurantAdapter(RestaurantPageView listener) {
        super(listener);
        this.pageView = listener;
    }

    /**
     * The superclass gets the first chance at every type, so a type code it handles never reaches
     * the switch below. The nested switches act as one lookup: each listed code returns its own
     * holder, and any code not listed returns null. The only exception is 1006, which breaks out
     * of the switch and falls through to the generic post holder at the end. For example, type 112
     * yields the restaurant wishlist row, 1006 yields a GenericPostViewHolder, and 150 yields
     * null.
     */
    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int type) {
        ItemViewHolder viewHolder = super.getViewHolderByType(parent, type);
        if (viewHolder != null) {
            return viewHolder;
        }
        switch (type) {
            case 127:
                return createAddressViewHolder(parent);
            case 128:
                return createSpacerViewHolder(parent);
            case 129:
                return createDailyMenuViewHolder(parent);
            case 130:
                return createMenuSectionHeaderViewHolder(parent);
            default:
                switch (type) {
                    case 112:
                        return createRatingStreakViewHolder(parent);
                    case 121:
                        return createCftViewHolder(parent);
                    case 125:
                        return createDetailViewHolder(parent);
                    case 1006:
                        break;
                    default:
                        switch (type) {
                            case 136:
                                return createSubDataViewHolder(parent);
                            case 137:
                                return createFunctionBookingViewHolder(parent);
                            case 138:
                                return createSeparatorViewHolder(parent);
                            case 139:
                                return createReportErrorViewHolder(parent);
                            default:
                                switch (type) {
                                    case 141:
                                        return createEmptySectionViewHolder(parent);
                                    case 142:
                                        return createRecommendedDishesViewHolder(parent);
                                    case 143:
                                        return createSuspiciousReviewViewHolder(parent);
                                    case 144:
                                        return createPlaceholderSpaceViewHolder(parent);
                                    case 145:
                                        return createFakeAdvisoryViewHolder(parent);
                                    case 146:
                                        return createInfoBarViewHolder(parent);
                                    case 147:
                                        return createChainOutletViewHolder(parent);
                                    default:
                                        switch (type) {
                                            case 161:
                                                return createCuisineViewHolder(parent);
                                            case 162:
                                                return createRatingHistogramViewHolder(parent);
                                            default:
                                                return null;
                                        }
                                }
                        }
                }
        }
        // Reached only for type 1006, because every other path inside the switch returns.
        return GenericPostViewHolder.Companion.create(parent, this.pageView);
    }

    /**
     * Uses the item_res_recommended_by_card layout with a RecommendedByViewModel for type 162. It
     * is the only factory here whose view model receives neither the page view nor a listener.
     */
    private ItemViewHolder createRatingHistogramViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_recommended_by_card, parent, false);
        ItemResRecommendedByCardBinding binding = ItemResRecommendedByCardBinding.bind(view);
        RecommendedByViewModel viewModel = new RecommendedByViewModel();
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Builds the type 143 row as a nested RecyclerView backed by a list view model. It adds top
     * padding equal to the side padding, plus horizontal spacing between items. For example, with
     * a side padding of 16 px and an icon size of 24 px, the decoration receives 2 * 16 + 24 = 56
     * and 16. The decoration-count guard means a RecyclerView that already has a decoration gets
     * no second one from this method, so spacing cannot stack.
     */
    private ItemViewHolder createSuspiciousReviewViewHolder(ViewGroup parent) {
        RecyclerViewHolder viewHolder = RecyclerViewHolder.create(parent, new ListAdapterViewModel(this.pageView));
        RecyclerView recyclerView = viewHolder.getRecyclerView();
        int padding = ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding);
        recyclerView.setPadding(0, padding, 0, 0);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalSpacingDecoration(padding * 2 + ResourceUtils.getDimensionSize(R.dimen.list_action_item_left_icon_size), padding));
        }
        return viewHolder;
    }

    /**
     * Type 145 uses the editorial review header layout with a TitleViewModel, which takes no page
     * view. Any content it shows must come from later binding.
     */
    private ItemViewHolder createFakeAdvisoryViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_editorial_review_header, parent, false);
        ResEditorialReviewHeaderBinding binding = ResEditorialReviewHeaderBinding.bind(view);
        TitleViewModel viewModel = new TitleViewModel();
        binding.setModel(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Type 147 uses the editorial review footer layout bound to a RatingInfoViewModel that can
     * call back into the page view.
     */
    private ItemViewHolder createChainOutletViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_editorial_review_footer, parent, false);
        ResEditorialReviewFooterBinding binding = ResEditorialReviewFooterBinding.bind(view);
        RatingInfoViewModel viewModel = new RatingInfoViewModel(this.pageView);
        binding.setModel(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Type 146 is a video-capable nested list. The container receives its cache manager and player
     * selector before the view model is attached to the binding. A RecyclerViewHolder is returned
     * instead of a plain ItemViewHolder, so list-specific holder behaviour applies to this row.
     */
    private ItemViewHolder createInfoBarViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_recycler_view, parent, false);
        VideoRecyclerViewBinding binding = VideoRecyclerViewBinding.bind(view);
        binding.videoContainer.setCacheManager(CacheManager.DEFAULT);
        binding.videoContainer.setPlayerSelector(PlayerSelector.NONE);
        ListAdapterViewModel viewModel = new ListAdapterViewModel(this.pageView);
        binding.setViewModel(viewModel);
        return new RecyclerViewHolder<>(view, viewModel);
    }

    /**
     * Type 144 row. updateItemStatus looks for this same type code and casts the item to
     * BeenHereItem, so items of type 144 must be BeenHereItem instances.
     */
    private ItemViewHolder createPlaceholderSpaceViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_res_been_here, parent, false);
        ResBeenHereBinding binding = ResBeenHereBinding.bind(view);
        StatusViewModel viewModel = new StatusViewModel(this.pageView);
        binding.setItem(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Type 142 uses the status card layout without a call-to-action, bound to a
     * ContactInfoViewModel that has no page view.
     */
    private ItemViewHolder createRecommendedDishesViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_status_card_without_cta, parent, false);
        ItemResStatusCardWithoutCtaBinding binding = ItemResStatusCardWithoutCtaBinding.bind(view);
        ContactInfoViewModel viewModel = new ContactInfoViewModel();
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Type 141 uses the status card layout bound to a RestaurantInfoViewModel2 that is wired to
     * the page view.
     */
    private ItemViewHolder createEmptySectionViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_status_card_ui, parent, false);
        ItemResStatusCardUiBinding binding = ItemResStatusCardUiBinding.bind(view);
        RestaurantInfoViewModel2 viewModel = new RestaurantInfoViewModel2(this.pageView);
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Type 139 passes the page view through a setter rather than the constructor. The setter runs
     * before the binding receives the view model, so the listener is already in place when the
     * binding first reads it.
     */
    private ItemViewHolder createReportErrorViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chef_detail_item, parent, false);
        ChefDetailItemBinding binding = ChefDetailItemBinding.bind(view);
        ChefDetailViewModel viewModel = new ChefDetailViewModel();
        viewModel.setListener(this.pageView);
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    // Applies a partial update to the holder based on the first payload
    @Override
    protected boolean handlePayloads(List<Object> payloads, ItemViewHolder holder, int position) {
        if (ListUtils.isNullOrEmpty(payloads)) {
            return false;
        }
        // An Indicator payload comes from updateRestaurantPayload and rebinds only the rating on a
        // ReviewRatingHolder.
        if ((payloads.get(0) instanceof Indicator) && (holder instanceof ReviewRatingHolder)) {
            ((ReviewRatingHolder) holder).bindRating((Indicator) payloads.get(0));
            return true;
        } else if (payloads.get(0).equals("BEEN_HERE") && (holder instanceof UtilityViewHolder)) {
            ((UtilityViewHolder) holder).onShown();
            return true;
        } else if (payloads.get(0).equals("BOOKMARK") && (holder instanceof UtilityViewHolder)) {
            ((UtilityViewHolder) holder).onHidden();
            return true;
        } else if (!(payloads.get(0) instanceof Integer) || !(holder instanceof IndexedItemViewHolder)) {
            return false;
        } else {
            ((IndexedItemViewHolder) holder).setIndex(((Integer) payloads.get(0)).intValue());
            return true;
        }
    }

    /**
     * Type 138 is the only factory here that returns an IndexedItemViewHolder. That is why Integer
     * payloads sent by updateSelectedIndex for type 138 reach the setIndex branch in
     * handlePayloads.
     */
    private ItemViewHolder createSeparatorViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_recommendation, parent, false);
        ItemUserRecommendationBinding binding = ItemUserRecommendationBinding.bind(view);
        ReviewVoteViewModel viewModel = new ReviewVoteViewModel(this.pageView);
        binding.setViewModel(viewModel);
        return new IndexedItemViewHolder(view, binding, viewModel);
    }

    /**
     * Type 137 delegates all inflation and binding to EditorialReviewViewHolder, which receives
     * the context and page view directly.
     */
    private ItemViewHolder createFunctionBookingViewHolder(ViewGroup parent) {
        return new EditorialReviewViewHolder(parent.getContext(), this.pageView);
    }

    /**
     * Type 136 uses the hygiene rating layout with a view model wired to the page view.
     */
    private ItemViewHolder createSubDataViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_hygiene_rating, parent, false);
        ResHygieneRatingBinding binding = ResHygieneRatingBinding.bind(view);
        HygieneRatingViewModel viewModel = new HygieneRatingViewModel(this.pageView);
        binding.setModel(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Type 161 uses the item_res_hyperpure layout bound through setItem.
     */
    private ItemViewHolder createCuisineViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_hyperpure, parent, false);
        ItemResHyperpureBinding binding = ItemResHyperpureBinding.bind(view);
        HyperPureViewModel2 viewModel = new HyperPureViewModel2(this.pageView);
        binding.setItem(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Type 112 restaurant row. Its two listeners forward wishlist changes and section actions to
     * the page view, each only when a page view exists. updateWishlistFlag relies on this type
     * code and casts matching items to RestaurantItem.
     */
    protected ItemViewHolder createRatingStreakViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_item, parent, false);
        RestaurantWishlistViewModel viewModel = new RestaurantWishlistViewModel();
        viewModel.setWishlistListener(new RestaurantWishlistViewModel.WishlistListener() {
            @Override
            public void onWishlistChanged(Restaurant2 restaurant, boolean isWishlisted) {
                // pageView is whatever the constructor received and may be null. The check keeps
                // wishlist changes from throwing in that case.
                if (RestaurantAdapter.this.pageView != null) {
                    RestaurantAdapter.this.pageView.onRestaurantUpdated(restaurant, isWishlisted);
                }
            }
        });
        RestaurantItemBinding binding = RestaurantItemBinding.bind(view);
        binding.setRestaurantModel(viewModel);
        ItemViewHolder holder = new ItemViewHolder<>(view, binding, viewModel);
        // The action listener is attached after the holder wraps the view model. It still takes
        // effect, because the holder keeps the same view model instance.
        viewModel.setActionListener(new RestaurantWishlistViewModel.RestaurantActionListener() {
            @Override
            public void onAction(Restaurant2 restaurant, SuggestionType type, int position) {
                if (RestaurantAdapter.this.pageView != null) {
                    RestaurantAdapter.this.pageView.onSectionAction(restaurant, type, position);
                }
            }
        });
        return holder;
    }

    /**
     * Type 121 rating row. Both listeners capture the local view model, which is why it is never
     * reassigned. Unlike the type 112 listeners, these call the page view without a null check.
     */
    private ItemViewHolder createCftViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_rating, parent, false);
        DeliveryRatingViewModel viewModel = new DeliveryRatingViewModel(this.pageView);
        viewModel.setRatingListener(new DeliveryRating.RatingListener() {
            @Override
            public void onRatingClicked(int rating) {
                // A click goes through when the clicked rating differs from the current one, or
                // when the photo count is exactly 4. In that case the view model's rating is set
                // to 2 and the page tab is switched to the clicked value. For example, with a
                // current rating of 3 and a photo count of 1, clicking 5 sets the rating to 2 and
                // selects tab 5, while clicking 3 does nothing.
                if (viewModel.getRating() != rating || viewModel.getPhotoCount() == 4) {
                    viewModel.setRating(2);
                    RestaurantAdapter.this.pageView.setSelectedTab(rating);
                }
            }
        });
        viewModel.setResetListener(new DeliveryRating.RatingAdapter() {
            @Override
            public void onResetClick() {
                // A reset always sets the rating to 2 before telling the page to reset, whatever
                // the current value is.
                viewModel.setRating(2);
                RestaurantAdapter.this.pageView.resetRating();
            }
        });
        ItemResRatingBinding binding = ItemResRatingBinding.bind(view);
        binding.setItem(viewModel);
        return new ItemViewHolder<>(view, binding, viewModel);
    }

    /**
     * Type 125. This holder and the ones for types 128 and 129 are built from the binding alone,
     * without a separate view argument.
     */
    private ItemViewHolder createDetailViewHolder(ViewGroup parent) {
        ResBrowserReviewItemBinding binding = ResBrowserReviewItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_browser_review, parent, false));
        ReviewSummaryViewModel viewModel = new ReviewSummaryViewModel(this.pageView);
        binding.setModel(viewModel);
        return new ItemViewHolder<>(binding, viewModel);
    }

    /**
     * Type 127 is a nested list with a StartSnapHelper attached, so horizontal scrolling settles
     * items against the start edge.
     */
    private ItemViewHolder createAddressViewHolder(ViewGroup parent) {
        RecyclerViewHolder viewHolder = RecyclerViewHolder.create(parent, new ListAdapterViewModel(this.pageView));
        new StartSnapHelper().attachToRecyclerView(viewHolder.getRecyclerView());
        return viewHolder;
    }

    private ItemViewHolder createSpacerViewHolder(ViewGroup parent) {
        MagicCellBinding binding = MagicCellBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_magic_cell, parent, false));
        NitroItemViewModel viewModel = new NitroItemViewModel(this.pageView);
        binding.setModel(viewModel);
        return new ItemViewHolder<>(binding, viewModel);
    }

    /**
     * Type 129 uses the upcoming table booking layout with a BookingDetailsViewModel.
     */
    private ItemViewHolder createDailyMenuViewHolder(ViewGroup parent) {
        UpcomingTableBookingBinding binding = UpcomingTableBookingBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming_table_booking, parent, false));
        BookingDetailsViewModel viewModel = new BookingDetailsViewModel(this.pageView);
        binding.setViewModel(viewModel);
        return new ItemViewHolder<>(binding, viewModel);
    }

    /**
     * Type 130 reads the view model back from the binding, so the holder and the binding hold the
     * same TableFinderViewModel instance.
     */
    private ItemViewHolder createMenuSectionHeaderViewHolder(ViewGroup parent) {
        ItemResTableBookingBinding binding = ItemResTableBookingBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_table_booking, parent, false));
        binding.setViewModel(new TableFinderViewModel(this.pageView));
        return new RecyclerViewHolder<>(binding, binding.getViewModel());
    }

    /**
     * Each call creates a new RestaurantActionHandler around the page view, so no state carries
     * over between calls.
     */
    @Override
    protected RestaurantSectionViewModel getSectionHelper() {
        return new RestaurantActionHandler(this.pageView);
    }

    /**
     * Despite its name, the boolean parameter is the wishlist state to apply. Every item is
     * scanned, and two kinds of rows can react. Type 112 restaurant rows with a matching id and a
     * different flag have the flag updated and get a full rebind. Type 102 utility rows whose
     * enabled state differs from the flag get a "BOOKMARK" payload, whatever their id. For
     * example, with items [type 112 id 5 not wishlisted, type 102 enabled] and a call of (5,
     * true), only the first item changes and is rebound.
     */
    public void updateWishlistFlag(int resId, boolean importInitialPref) {
        if (!ListUtils.isNullOrEmpty(this.items)) {
            for (int index = 0; index < this.items.size(); index++) {
                if (this.items.get(index).getType() == 112) {
                    RestaurantItem item = (RestaurantItem) this.items.get(index);
                    // The flag is written into the item before the notify call, so the rebind
                    // reads the new value.
                    if (item.getRestaurant().getId() == resId && item.getRestaurant().isUserWishlist() != importInitialPref) {
                        item.getRestaurant().setWishlistFlag(importInitialPref);
                        notifyItemChanged(index);
                    }
                }
                if (this.items.get(index).getType() == 102 && ((UtilityItem) this.items.get(index)).isEnabled() != importInitialPref) {
                    notifyItemChanged(index, "BOOKMARK");
                }
            }
        }
    }

    /**
     * Every type 115 FollowerItem whose review belongs to the given restaurant is notified with
     * the Indicator as its payload, and scanning continues past the first match. The instanceof
     * check guards the cast when other item classes share type 115.
     */
    public void updateRestaurantPayload(int resId, Indicator payload) {
        if (!ListUtils.isNullOrEmpty(this.items)) {
            for (int index = 0; index < this.items.size(); index++) {
                if (this.items.get(index).getType() == 115 && (this.items.get(index) instanceof FollowerItem) && ((FollowerItem) this.items.get(index)).getReview().getRestaurant().getId() == resId) {
                    notifyItemChanged(index, payload);
                }
            }
        }
    }

    /**
     * Only the first type 144 item is considered, and the method returns as soon as it is found,
     * whether or not anything changed. The count is written only together with a change of the
     * flag. For example, with the flag false and a count of 3, a call of (true, 4) stores 4 and
     * true and rebinds the row. A following call of (true, 5) changes nothing, and the count stays
     * 4.
     */
    public void updateItemStatus(boolean youHaveBeenHere, int count) {
        if (!ListUtils.isNullOrEmpty(this.items)) {
            for (int index = 0; index < this.items.size(); index++) {
                if (this.items.get(index).getType() == 144) {
                    BeenHereItem item = (BeenHereItem) this.items.get(index);
                    if (item.getYouHaveBeenHere() != youHaveBeenHere) {
                        item.setBeenHereCount(count);
                        item.setYouHaveBeenHere(youHaveBeenHere);
                        notifyItemChanged(index);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Finds the first type 138 item and stops there. If that item's index differs from the
     * requested one, the row is notified with the index as an Integer payload. handlePayloads then
     * calls setIndex instead of rebinding the whole row. For example, a stored index of 2 and a
     * call with 3 sends payload 3. A list with no type 138 item is scanned to the end without any
     * notification.
     */
    public void updateSelectedIndex(int index) {
        if (!ListUtils.isNullOrEmpty(this.items)) {
            int i = 0;
            while (true) {
                if (i >= this.items.size()) {
                    break;
                } else if (this.items.get(i).getType() == 138) {
                    if (((IndexedItem) this.items.get(i)).getIndex() != index) {
                        notifyItemChanged(i, Integer.valueOf(index));
                    }
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * Delegates to AppUtils.extractCuisineNames for the superclass's review labels.
     */
    @Override
    protected String[] getLabelsFromReviews(ArrayList<PhotoUrls> photoUrls) {
        return AppUtils.extractCuisineNames(photoUrls);
    }

    /**
     * Delegates to AppUtils.extractPhotoUrls for the superclass's offer labels.
     */
    @Override
    protected String[] getLabelsFromOffers(ArrayList<Photo> photoUrls) {
        return AppUtils.extractPhotoUrls(photoUrls);
    }
}
