/*
 * Builds and binds the rows of an ordering home list, mapping each integer view type to a view
 * holder and forwarding taps from those holders to a single NitroHomeRvListener. Rows live in the
 * inherited recyclerViewData list of TypedItem. getViewHolderByType creates a holder for each
 * type, and onBindViewHolder casts each item to the data class its type expects. Restaurant taps
 * pass through restaurantListener, OrderRestaurantClickHelper and homeVHInterface, which shifts
 * the position by firstRestaurantItem before it reaches the listener. A shared loader item and a
 * shared retry overlay item act as the paging footer: addMoreResults inserts pages just above the
 * last row, and the loader and retry methods swap one footer for the other.
 */
package com.library.zomato.ordering.nitro.home.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Banner;
import com.library.zomato.ordering.data.bankoffers.Offer;
import com.library.zomato.ordering.nitro.common.viewholder.ProgressViewHolder;
import com.library.zomato.ordering.nitro.home.HomePopularCuisinesData;
import com.library.zomato.ordering.nitro.home.HomeTrendingBrandsData;
import com.library.zomato.ordering.nitro.home.recyclerview.data.BankOffersRowViewHolderData;
import com.library.zomato.ordering.nitro.home.recyclerview.data.TagsRowViewHolderData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.BankOffersRowViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.BookmarksEducationViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.JokerMenuCardViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.LoyaltyIntroViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.LoyaltyMemberViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.PiggyImageViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.BannerVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.ImageViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.MosaicTilesViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantInteractionListener;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderResTileV2VH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderResTileVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderRestaurantClickHelper;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantPickUpVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.VHAnimationInterface;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.favourite.FavouriteFilterViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel;
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.PopularCuisinesViewHolder;
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.TagsRowViewHolder;
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.TrendingBrandsViewHolder;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.Bindable;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.nitroSearch.SearchTextListener;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlayViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Relies on TypedAdapter for the backing list and for the add, remove and inflate helpers. Some
 * callbacks check the listener for null, but several call it directly, so those rows need a
 * listener set before they are tapped.
 */
public class NitroHomeRvAdapter extends TypedAdapter {

    /**
     * View-type keys matched against each TypedItem's getType value in both getViewHolderByType
     * and onBindViewHolder. A new row kind needs a case in the first switch, and also in the
     * second unless it needs no binding.
     */
    public static final int ITEM_RESTAURANT_CELL = 1;
    public static final int ITEM_RESTAURANT_LOADER = 2;
    public static final int ITEM_CUISINE_FILTERS = 3;
    public static final int ITEM_DUMMY_VIEW = 4;
    public static final int ITEM_FAVOURITE_CELL = 5;
    public static final int ITEM_BANNER = 6;
    public static final int ITEM_BOOKMARKS_EDUCATION = 7;
    public static final int ITEM_RES_MEALS_HEADING = 8;
    public static final int ITEM_FULL_WIDTH_MENU_ITEM = 9;
    public static final int ITEM_JOKER_MENU_CARD = 10;
    public static final int ITEM_MOSAIC_LIST = 11;
    public static final int ITEM_RAILS = 12;
    public static final int ITEM_LOYALTY_INTRO = 13;
    public static final int ITEM_LOYALTY_MEMBER = 14;
    public static final int ITEM_PAYMENT_OFFER_RAILS = 16;
    public static final int ITEM_RESTAURANT_CELL_PICK_UP = 17;
    public static final int ITEM_IMAGE = 18;
    public static final int ITEM_GENERIC_CUISINE = 19;
    public static final int ITEM_GENERIC_TRENDING = 20;
    public static final int ITEM_GENERIC_PREVIOUSLY_ORDERED = 21;
    public static final int ITEM_INFO_VIEW = 22;
    /**
     * Only addTryAgainView stamps this type, onto the shared overlay item.
     */
    private static final int ITEM_LOAD_MORE_ERROR = 23;
    public static final int ITEM_TAGS_ROW = 24;
    public static final int ITEM_GREY_SPACE = 25;
    public static final int ITEM_RESTAURANT_CELL_V2 = 26;
    /**
     * Joins a scheme prefix with the integer id of a drawable resource, giving a string form of a
     * packaged image.
     */
    public static final String PLACE_HOLDER_IMAGE =
            "drawable://" + R.drawable
                    .icon_ads_place_holder;
    /**
     * Single loader instance reused as the paging footer. showProgressLoader, addTryAgainView and
     * removeTryAgainView find it with contains, indexOf or removeItem, so the same object must be
     * the one added and the one removed.
     */
    TypedItem loaderData = new TypedItem(ITEM_RESTAURANT_LOADER);
    /**
     * Single retry overlay reused across failures; addTryAgainView configures it again each time
     * before adding it.
     */
    NitroOverlayData nitroOverlayData = new NitroOverlayData();
    /**
     * Receives every forwarded event; stays null until setFilterItemInteractionListener is called.
     */
    NitroHomeRvListener listener;
    /**
     * Index of the first restaurant cell or meals heading in the last list passed to setDataList.
     * It is the origin for restaurant positions sent to the listener, and it marks which heading
     * hides its top separator. It keeps its earlier value (0 at first) when a new list contains
     * neither type.
     */
    private int firstRestaurantItem;
    /**
     * Last hop of restaurant taps: OrderRestaurantClickHelper calls into it, and it passes the
     * call on to the listener when one is set.
     */
    private RestaurantHomeVHInterface homeVHInterface = new RestaurantHomeVHInterface() {
        @Override
        public void trackResClick(int pos, RestaurantHomeVHData data) {
            if (listener != null) {
                listener.trackResClick(pos, data);
            }
        }

        @Override
        public void onRestaurantClickedViewHolder(int pos, int resId, String resType, int adapterPosition,
                                                  int itemViewType, ArrayList<RestaurantHomeVHData> restaurants, RestaurantHomeVHData data,
                                                  TrackingData trackingData, String h2hKey, ImageProperties imageProperties, boolean isBookmarked) {

            // pos is converted to a count from the first restaurant row. With firstRestaurantItem
            // at 3, a tap reported at pos 5 reaches the listener as 2. adapterPosition is passed
            // through unchanged.
            if (listener != null) {
                listener.onRestaurantClickedAdapter(pos - firstRestaurantItem, resId, resType, adapterPosition,
                        itemViewType, restaurants, data, trackingData,
                        h2hKey, imageProperties, isBookmarked);
            }
        }
    };

    /**
     * Height applied to the dummy row on bind. It is 0 until setDummyViewHeight is called, which
     * collapses that row.
     */
    private int dummyViewHeight;

    /**
     * Shared by the v1, v2 and pick-up restaurant tile holders, so every restaurant tap goes
     * through the same helper and then through homeVHInterface.
     */
    private OrderHomeRestaurantInteractionListener restaurantListener =
            new OrderHomeRestaurantInteractionListener() {
                @Override
                public void onItemClicked(RestaurantHomeVHData data, int position,
                                          ImageProperties imageProperties) {
                    OrderRestaurantClickHelper
                            .onHomeRestaurantClicked(data, position, homeVHInterface, imageProperties);
                }
            };

    public NitroHomeRvAdapter() {
    }

    /**
     * A view type with no case here leaves vh null. Each case builds or inflates the view, applies
     * padding where the row needs it, and wraps callbacks that forward to listener.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolderByType(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        switch (viewType) {
            case ITEM_RESTAURANT_CELL:
                vh = OrderResTileVH.get(parent, restaurantListener);
                break;
            case ITEM_RESTAURANT_CELL_V2:
                vh = OrderResTileV2VH
                        .Companion
                        .get(parent, restaurantListener);
                break;
            case ITEM_RESTAURANT_LOADER:
                View loader = inflateViewFromLayout(R.layout.layout_progress_temp, parent);
                vh = new ProgressViewHolder(loader);
                break;
            // Search row. A search tap notifies the listener and returns false. The close button
            // does nothing and returns false. The hint falls back to an empty string while no
            // listener is set.
            case ITEM_CUISINE_FILTERS:
                View view = inflateViewFromLayout(R.layout.new_search_layout, parent);
                vh = new OrderSearchVH(view, new SearchEditTextLayout.Interaction() {
                    @Override
                    public boolean onSearchClicked() {
                        if (listener != null) listener.onOrderSearchClicked();
                        return false;
                    }

                    @Override
                    public boolean onCloseButtonClicked() {
                        return false;
                    }

                    @Override
                    public void onFilterClicked() {
                        if (listener != null) listener.filter();
                    }

                    @Override
                    public String getHintText() {
                        return listener != null ? listener.getSearchHint() : "";
                    }

                    @Override
                    public SearchTextListener getSearchEditTextCallback() {
                        return null;
                    }
                });
                break;
            // Spacer created with a fixed dimension height; onBindViewHolder replaces its layout
            // params with dummyViewHeight each time it is bound.
            case ITEM_DUMMY_VIEW:
                View dummy = new View(parent.getContext());
                dummy.setClickable(false);
                dummy.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space)));
                vh = new RecyclerView.ViewHolder(dummy) {
                };
                break;
            case ITEM_FAVOURITE_CELL:
                View fav = inflateViewFromLayout(R.layout.item_favourite_cell, parent);
                vh = new FavouriteFilterViewHolder(fav, null);
                break;
            case ITEM_BANNER:
                View v = inflateViewFromLayout(R.layout.item_banner, parent);
                final BannerVH bannerVH = new BannerVH(v);

                // Reads the position at tap time, because the row can move after it is created.
                // Any exception in the lookup is caught, such as a NO_POSITION index or an item
                // that is not a Banner. The banner leaves the list only when a listener is set,
                // right after the listener is given its id.
                bannerVH.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int pos = bannerVH.getAdapterPosition();
                            Banner banner = (Banner) recyclerViewData.get(pos);
                            if (listener != null) {
                                listener.onBannerCancel(banner.getBannerId());
                                removeItem(pos);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                bannerVH.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the close button, this lookup has no try block. A tap that
                        // arrives without a valid position is ignored.
                        int pos = bannerVH.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        Banner banner = (Banner) recyclerViewData.get(pos);
                        // A tap on a banner without a deep link does nothing.
                        if (!TextUtils.isEmpty(banner.getDeepLink())) {
                            if (null != listener) {
                                listener.onBannerWithDeeplinkClicked(banner.getDeepLink());
                            }
                        }
                    }
                });
                vh = bannerVH;
                break;
            case ITEM_BOOKMARKS_EDUCATION:
                View education = inflateViewFromLayout(R.layout.item_bookmarks_education, parent);
                // The education card gets only left and right side padding; top and bottom keep
                // the layout values.
                setSidePaddingOnly(education);
                vh = new BookmarksEducationViewHolder(education);
                break;
            case ITEM_RES_MEALS_HEADING:
                View heading = inflateViewFromLayout(R.layout.item_restaurant_tile_home, parent);
                // Replaces the bottom padding with the side padding size, keeping start, top and
                // end from the layout.
                heading.setPadding(heading.getPaddingStart(), heading.getPaddingTop(), heading.getPaddingEnd(),
                        getSidePadding());
                // Created with the top separator shown. onBindViewHolder sets the separator again
                // on every bind, because holders are reused across positions.
                RestaurantHomeVH h = new RestaurantHomeVH(heading, null);
                h.showTopSeparator(true);
                h.removeRipple();
                vh = h;
                break;
            case ITEM_JOKER_MENU_CARD:
                View resCard = inflateViewFromLayout(R.layout.item_joker_menu_home, parent);
                vh = new JokerMenuCardViewHolder(resCard,
                        new JokerRestaurantViewModel.JokerRestaurantInteractionListener() {
                            @Override
                            public boolean onJokerRestaurantClicked(int pos, int itemViewType) {
                                if (listener != null) {
                                    listener.onJokerMenuClicked(pos, itemViewType);
                                }
                                // Always reports the click as handled, even when no listener is
                                // set.
                                return true;
                            }
                        });
                break;
            case ITEM_MOSAIC_LIST:
                // Unlike most rows, the click result comes back from the listener. The listener is
                // called with no null check, so it must be set before a mosaic tile is tapped.
                vh = MosaicTilesViewHolder
                        .Companion
                        .create(parent, new Function2<String, String, Boolean>() {
                            @Override
                            public Boolean invoke(String url, String type) {
                                return listener.onDeeplinkClicked(url, type);
                            }
                        });
                break;
            case ITEM_RAILS:
                // Uses the same layout and holder class as the joker menu card; only the rails
                // listener it receives sets it apart.
                View railsCardView = inflateViewFromLayout(R.layout.item_joker_menu_home, parent);
                vh = new JokerMenuCardViewHolder(railsCardView,
                        new JokerRestaurantViewModel.RailsTileInteractionListener() {
                            @Override
                            public void onRailsTileClicked(@NonNull RailNewData railItem, int position) {
                                if (listener != null) {
                                    listener.onRailsItemClicked(railItem);
                                }
                            }
                        }
                );
                break;
            case ITEM_LOYALTY_INTRO:
                View piggyImg = inflateViewFromLayout(R.layout.item_piggy_image, parent);
                // All three callbacks call the listener directly, so it must be set before this
                // card is used.
                vh = new PiggyImageViewHolder(piggyImg, new LoyaltyIntroViewHolder.InviteCodeListener() {

                    @Override
                    public void onCodeCheckClicked(String inviteCode) {
                        listener.validatePiggyInvite(inviteCode);
                    }

                    @Override
                    public void removeCard() {
                        listener.removeCard();
                    }

                    @Override
                    public void fireDeeplink(String url) {
                        listener.onDeeplinkClicked(url);
                    }
                });

                break;
            case ITEM_LOYALTY_MEMBER:
                View piggy = inflateViewFromLayout(R.layout.item_piggy_details, parent);
                piggy.setPadding(piggy.getPaddingStart(), piggy.getPaddingTop(), piggy.getPaddingEnd(),
                        getSidePadding());
                vh = new LoyaltyMemberViewHolder(
                        piggy,
                        new LoyaltyMemberViewHolder.LoyaltyMemberViewHolderClickListener() {

                            @Override
                            public void onDeeplinkClick(String deeplink, int bannerID) {
                                // The listener hears about every tap, but tracking fires only for
                                // a non-empty deep link.
                                listener.onDeeplinkClicked(deeplink);
                                if (!TextUtils.isEmpty(deeplink)) {
                                    ZTracker.trackHomeTopBannerTapped("z_loyalty", deeplink, bannerID);
                                }
                            }

                            @Override
                            public void onPromoCodeCopied(String promoCode, String message) {
                                listener.onLoyaltyPromoCopied(promoCode, message);
                            }
                        }

                );
                break;
            case ITEM_PAYMENT_OFFER_RAILS:
                View card = inflateViewFromLayout(R.layout.item_payment_offer_rails, parent);
                vh = new BankOffersRowViewHolder(
                        card,
                        parent.getContext(),
                        new BankOffersRowViewHolder.BankOfferClickListener() {
                            @Override
                            public void onOfferClicked(@NonNull Offer offer) {
                                if (listener != null) listener.onPaymentOfferClicked(offer);
                            }
                        }
                );
                break;
            case ITEM_RESTAURANT_CELL_PICK_UP:
                vh = RestaurantPickUpVH.getVH(parent, restaurantListener);
                break;
            case ITEM_IMAGE:
                // Image row built in code: full width and wrapped height. Its top margin and its
                // left and right padding all equal the side padding dimension, and it sits on the
                // home grid background color.
                View imageView = new ImageView(parent.getContext());
                RecyclerView.LayoutParams params =
                        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, getSidePadding(), 0, 0);
                setSidePaddingOnly(imageView);
                imageView.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_home_grid));
                imageView.setLayoutParams(params);
                // Reports every tap as handled after forwarding the url.
                vh = new ImageViewHolder(imageView, new Function1<String, Boolean>() {
                    @Override
                    public Boolean invoke(String url) {
                        listener.onDeeplinkClicked(url);
                        return true;
                    }
                });
                break;
            case ITEM_GENERIC_CUISINE:
                // The redirection url argument is not used. The data and label go to the
                // two-argument onDeeplinkClicked, and its result is discarded in favour of true.
                vh = PopularCuisinesViewHolder
                        .Companion
                        .create(parent,
                                new Function3<String, String, String, Boolean>() {
                                    @Override
                                    public Boolean invoke(String data, String label, String redirectionUrl) {
                                        listener.onDeeplinkClicked(data, label);
                                        return true;
                                    }
                                },
                                true,
                                true
                        );
                break;
            case ITEM_GENERIC_TRENDING:
                // Brand taps and deep link taps go to separate listener methods; both report the
                // tap as handled.
                vh = TrendingBrandsViewHolder.Companion.create(
                        parent,
                        new Function2<String, Integer, Boolean>() {
                            @Override
                            public Boolean invoke(String brand, Integer pos) {
                                listener.onBrandClicked(brand, pos);
                                return true;
                            }
                        },
                        new Function1<String, Boolean>() {
                            @Override
                            public Boolean invoke(String deeplink) {
                                listener.onDeeplinkClicked(deeplink);
                                return true;
                            }
                        }
                );
                break;
            case ITEM_INFO_VIEW:
                vh = OrderInfoVH.Companion.create(parent, new Function1<String, Boolean>() {
                    @Override
                    public Boolean invoke(String deeplink) {
                        listener.onDeeplinkClicked(deeplink);
                        return true;
                    }
                });
                break;
            case ITEM_LOAD_MORE_ERROR:
                // A retry tap first asks the listener to load again, then swaps the overlay back
                // to the loader footer through removeTryAgainView.
                NitroOverlayViewHolder nitroOverlayVh = new NitroOverlayViewHolder(parent.getContext());
                nitroOverlayVh.setClickListener(new NitroOverlay.OverlayClickListener() {
                    @Override
                    public void onRetryClicked(NitroOverlayData nitroOverlayData) {
                        listener.tryLoadMoreAgain();
                        removeTryAgainView();
                    }
                });
                vh = nitroOverlayVh;
                break;
            case ITEM_TAGS_ROW:
                vh = TagsRowViewHolder.Companion.create(
                        parent,
                        new Function2<String, String, Boolean>() {
                            @Override
                            public Boolean invoke(String url, String title) {
                                listener.onDeeplinkClicked(url, title);
                                return true;
                            }
                        });
                break;
            case ITEM_GREY_SPACE:
                // Empty spacer one side padding tall; there is no bind case for it below.
                View space = new View(parent.getContext());
                space.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)));
                vh = new ItemViewHolder<>(space, null);
                break;
        }
        return vh;
    }

    /**
     * Sets left and right padding to the side padding dimension, keeping top and bottom.
     */
    private void setSidePaddingOnly(View view) {
        view.setPadding(getSidePadding(), view.getPaddingTop(), getSidePadding(), view.getPaddingBottom());
    }

    /**
     * Reads the dimension on each call, so every padding in this adapter follows the current
     * resources.
     */
    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Acts only when the overlay is present and the loader is not, so repeated retries cannot add
     * a second loader. The overlay is removed before the loader is appended, keeping the loader as
     * the last row.
     */
    private void removeTryAgainView() {
        if (recyclerViewData.contains(nitroOverlayData) && !recyclerViewData.contains(loaderData)) {
            removeItem(nitroOverlayData);
            addSingleData(loaderData);
        }
    }

    /**
     * Looks up the item in the current dataset and casts both holder and item by view type. An
     * item whose class does not match its type therefore fails with ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder uncastedHolder, int position) {

        TypedItem item = getCurrentDataset().get(position);

        switch (getItemViewType(position)) {
            case ITEM_RESTAURANT_CELL:
            case ITEM_RESTAURANT_CELL_PICK_UP:
                OrderResTileVH restaurantViewHolder = (OrderResTileVH) uncastedHolder;
                RestaurantHomeVHData resData = (RestaurantHomeVHData) item;
                restaurantViewHolder.bind(resData);
                break;
            case ITEM_DUMMY_VIEW:
                RecyclerView.LayoutParams params =
                        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, dummyViewHeight);
                uncastedHolder.itemView.setLayoutParams(params);
                break;

            // These rows share the generic bind path, so the holder created for each of these
            // types must implement BindableViewHolder.
            case ITEM_CUISINE_FILTERS:
            case ITEM_FAVOURITE_CELL:
            case ITEM_BANNER:
            case ITEM_BOOKMARKS_EDUCATION:
            case ITEM_FULL_WIDTH_MENU_ITEM:
            case ITEM_JOKER_MENU_CARD:
            case ITEM_RAILS:
            case ITEM_LOYALTY_INTRO:
            case ITEM_LOYALTY_MEMBER:
            case ITEM_IMAGE:
                ((BindableViewHolder) uncastedHolder).bind(item);
                break;

            // Hides the separator only on the heading at firstRestaurantItem, so the first block
            // has no line above it, and every other heading shows one. The explicit else resets
            // recycled holders that were last bound at the first position.
            case ITEM_RES_MEALS_HEADING:
                if (position == firstRestaurantItem) {
                    ((RestaurantHomeVH) uncastedHolder).showTopSeparator(false);
                } else {
                    ((RestaurantHomeVH) uncastedHolder).showTopSeparator(true);
                }
                ((BindableViewHolder) uncastedHolder).bind(item);
                break;

            case ITEM_MOSAIC_LIST:
                ((Bindable) uncastedHolder).bind(item);
                break;

            case ITEM_PAYMENT_OFFER_RAILS:
                ((BankOffersRowViewHolder) uncastedHolder).bind((BankOffersRowViewHolderData) item);
                break;

            case ITEM_GENERIC_CUISINE:
                ((PopularCuisinesViewHolder) uncastedHolder).bind((HomePopularCuisinesData) item);
                break;

            case ITEM_GENERIC_TRENDING:
                ((TrendingBrandsViewHolder) uncastedHolder).bind((HomeTrendingBrandsData) item);
                break;

            case ITEM_INFO_VIEW:
                ((OrderInfoVH) uncastedHolder).bind(item);
                break;
            // Binds the overlay with the state set up in addTryAgainView.
            case ITEM_LOAD_MORE_ERROR:
                ((NitroOverlayViewHolder) uncastedHolder).bindOverlayData((NitroOverlayData) item);
                break;
            case ITEM_TAGS_ROW:
                ((TagsRowViewHolder) uncastedHolder).bind(((TagsRowViewHolderData) item));
                break;
            case ITEM_RESTAURANT_CELL_V2:
                ((OrderResTileV2VH)uncastedHolder).setItem((RestaurantHomeVHData)item);
                break;
            // Types such as the loader and the empty spacer need no binding.
            default:
                break;
        }
    }

    /**
     * Animation runs only while a holder is attached to the window. onViewDetachedFromWindow stops
     * it, so rows scrolled off screen do not keep animating.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VHAnimationInterface) {
            ((VHAnimationInterface) holder).startAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VHAnimationInterface) {
            ((VHAnimationInterface) holder).stopAnimation();
        }
    }

    /**
     * Inserts a page just before the last row, which is expected to be the footer (loader or retry
     * overlay), so the footer stays at the bottom. Example: with 21 rows, 10 new items take
     * indices 20 to 29 and the footer moves to 30. The list must not be empty, or the insert index
     * would be -1.
     */
    public void addMoreResults(ArrayList<TypedItem> newResults) {
        int previousDataCount = (recyclerViewData.size() - 1);
        recyclerViewData.addAll(previousDataCount, newResults);
        notifyItemRangeInserted(previousDataCount, newResults.size());

    }

    /**
     * With showLoader true, the loader is added only if neither the loader nor the retry overlay
     * is present. With it false, the loader is removed in one of two ways: when at the bottom, by
     * scanning for the first row of loader type; otherwise, by the index of the shared instance.
     */
    public void showProgressLoader(boolean showLoader, boolean isAtBottomOfRecylerview) {
        if (showLoader) {
            if (!recyclerViewData.contains(loaderData) && !recyclerViewData.contains(nitroOverlayData)) {
                addSingleData(loaderData);
            }
        } else {
            int pos = recyclerViewData.indexOf(loaderData);
            if (isAtBottomOfRecylerview) {
                Iterator<TypedItem> iterator = recyclerViewData.iterator();

                TypedItem recyclerViewModel;
                while (iterator.hasNext()) {
                    recyclerViewModel = iterator.next();


                    // Stops after the first match, so only one loader row is removed.
                    if (recyclerViewModel.getType() == ITEM_RESTAURANT_LOADER) {
                        removeLoader(iterator, recyclerViewModel);
                        return;
                    }
                }
            } else {
                removeItem(pos);
            }


        }
    }

    /**
     * Removes through the live iterator, which avoids a ConcurrentModificationException during the
     * scan in showProgressLoader. It then refreshes the whole list, since no single-row removal is
     * reported.
     */
    void removeLoader(Iterator<TypedItem> iterator, TypedItem recyclerViewModel) {
        int position = recyclerViewData.indexOf(recyclerViewModel);
        iterator.remove();
        notifyDataSetChanged();
    }

    /**
     * Swaps the loader footer for the retry overlay; nothing changes if the overlay is already
     * listed. The empty state type is chosen from connectivity at call time: 1 when a network is
     * connected, 0 otherwise. The type is set to ITEM_LOAD_MORE_ERROR so the adapter routes the
     * overlay to its overlay holder.
     */
    public void addTryAgainView() {
        if (!recyclerViewData.contains(nitroOverlayData)) {
            if (recyclerViewData.contains(loaderData))
                removeItem(loaderData);

            nitroOverlayData.setVisibilityState(1);

            if (NetworkUtils.isNetworkConnectedGlobal()) {
                nitroOverlayData.setEmptyStateType(1);
            } else {
                nitroOverlayData.setEmptyStateType(0);
            }

            nitroOverlayData.setSizeType(2);
            nitroOverlayData.setType(ITEM_LOAD_MORE_ERROR);

            addSingleData(nitroOverlayData);
        }
    }

    /**
     * This listener receives every event the adapter forwards, not only filter taps.
     */
    public void setFilterItemInteractionListener(NitroHomeRvListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect the next time a dummy row is bound; rows already on screen keep their old
     * height.
     */
    public void setDummyViewHeight(int height) {
        this.dummyViewHeight = height;
    }

    /**
     * Counts every row, including any loader, retry overlay or non-restaurant rows.
     */
    public int getLoadMoreCount() {
        return recyclerViewData.size();
    }

    /**
     * Returns rows from start (inclusive) to end (exclusive) as a view backed by the adapter's
     * list. It returns null when the list is empty or when either index lies outside 0 to size
     * minus 1. Because end must be below size, the last row is never included: with 12 rows, (2,
     * 11) returns rows 2 to 10.
     */
    public List<TypedItem> getListOfRestaurants(int start, int end) {
        if (recyclerViewData != null) {
            int size = recyclerViewData.size();
            if (size == 0) {
                return null;
            }
            if (start >= 0
                    && start < size
                    && end >= 0
                    && end < size) {
                return recyclerViewData.subList(start, end);
            }
        }
        return null;
    }

    /**
     * Alias that goes through setDataList, so firstRestaurantItem is recomputed.
     */
    public void setList(List<TypedItem> data) {
        this.setDataList(data);
    }

    /**
     * Hands the list to the inherited setter, then scans it for the first restaurant cell or meals
     * heading. Example: types [3, 6, 1, 1] set firstRestaurantItem to 2. Restaurant cells of the
     * V2 or pick-up types do not count.
     */
    public void setDataList(List<TypedItem> data) {

        setByAddingDataList(data);

        int cnt = data.size();
        for (int i = 0; i < cnt; i++) {
            TypedItem rvd = data.get(i);
            if (rvd.getType() == ITEM_RESTAURANT_CELL || rvd.getType() == ITEM_RES_MEALS_HEADING) {
                firstRestaurantItem = i;
                break;
            }
        }

    }

    /**
     * Row callbacks. Some are called only after a null check on the listener, others are called
     * directly.
     */
    public interface NitroHomeRvListener {
        void onOrderSearchClicked();

        String getSearchHint();

        void filter();

        void sort();

        void trackResClick(int pos, RestaurantHomeVHData resMealsList);

        /**
         * One-argument form, used by the loyalty, image, trending and info rows and by the piggy
         * card. The two-argument form below returns a result, which the mosaic row passes back to
         * its holder.
         */
        void onDeeplinkClicked(String deepLink);

        Boolean onDeeplinkClicked(String deeplink, String label);

        void onJokerMenuClicked(int pos, int itemViewType);

        void onRailsItemClicked(@NonNull RailNewData railItem);

        /**
         * pos is counted from firstRestaurantItem, while adapterPosition is the raw adapter index.
         */
        void onRestaurantClickedAdapter(int pos, int resId, String resTypeForTracking, int adapterPosition,
                                        int itemViewType, ArrayList<RestaurantHomeVHData> restaurants, RestaurantHomeVHData data,
                                        TrackingData trackingData, String h2hKey,
                                        ImageProperties imageProperties, boolean isBookmarked);

        void validatePiggyInvite(String code);

        void removeCard();

        void onLoyaltyPromoCopied(String promoCode, String message);

        void onBannerCancel(String bannerId);

        void onBrandClicked(@NonNull String deeplink, @NonNull Integer position);

        void onBannerWithDeeplinkClicked(String deepLink);

        void onPaymentOfferClicked(Offer offer);

        /**
         * Called from the retry overlay just before the overlay is swapped back to the loader.
         */
        void tryLoadMoreAgain();

    }
}
