/*
 * Turns a list of typed items into RecyclerView rows for an order screen: a header with a call
 * button, timer, timeline, question cards, refund, restaurant suggestions, card offers, image,
 * delivery descriptions, rider and food ratings, tips, chat, and several separator or spacer rows.
 * getViewHolderByType maps each integer view type to an inflated layout and a holder. It also
 * wires every holder's callbacks to the one OnPostDeliveryFlowInteraction passed to the
 * constructor. onBindViewHolder later reads the item at a position, switches on its type and casts
 * both the item and the holder, so an item's type must name the same row kind its holder was
 * created for. updateCardItem replaces a single card offer in the shared item list and refreshes
 * only that row.
 */
package com.library.zomato.ordering.crystal.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CardOfferData;
import com.library.zomato.ordering.crystal.data.CardOffersHeaderData;
import com.library.zomato.ordering.crystal.data.ChatData;
import com.library.zomato.ordering.crystal.data.CrystalDataType;
import com.library.zomato.ordering.crystal.data.CrystalImageData;
import com.library.zomato.ordering.crystal.data.CrystalPageHeaderData;
import com.library.zomato.ordering.crystal.data.CrystalQuestionData;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.library.zomato.ordering.crystal.data.CrystalViewAllRestaurantsData;
import com.library.zomato.ordering.crystal.data.DeliveryDescriptionData;
import com.library.zomato.ordering.crystal.data.DeliveryRatingData;
import com.library.zomato.ordering.crystal.data.FoodRatingData;
import com.library.zomato.ordering.crystal.data.SuggestedRestaurantData;
import com.library.zomato.ordering.crystal.data.TimeLineData;
import com.library.zomato.ordering.crystal.data.TimerData;
import com.library.zomato.ordering.crystal.data.TipPaidData;
import com.library.zomato.ordering.crystal.network.RatingStateListener;
import com.library.zomato.ordering.crystal.view.TimeLineItem;
import com.library.zomato.ordering.crystal.viewholder.ChatViewHolder;
import com.library.zomato.ordering.crystal.viewholder.CrystalCardOfferViewHolder;
import com.library.zomato.ordering.crystal.viewholder.CrystalHeaderViewHolder;
import com.library.zomato.ordering.crystal.viewholder.CrystalImageViewHolder;
import com.library.zomato.ordering.crystal.viewholder.CrystalOfferHeaderViewHolder;
import com.library.zomato.ordering.crystal.viewholder.CrystalQuestionViewHolder;
import com.library.zomato.ordering.crystal.viewholder.CrystalSuggestedRestViewHolder;
import com.library.zomato.ordering.crystal.viewholder.CrystalViewAllRestaurantsViewHolder;
import com.library.zomato.ordering.crystal.viewholder.DeliveryDescriptionViewHolder;
import com.library.zomato.ordering.crystal.viewholder.DeliveryRatingViewHolder;
import com.library.zomato.ordering.crystal.viewholder.FoodRatingViewHolder;
import com.library.zomato.ordering.crystal.viewholder.RefundViewHolder;
import com.library.zomato.ordering.crystal.viewholder.TimeLineViewHolder;
import com.library.zomato.ordering.crystal.viewholder.TimerViewHolder;
import com.library.zomato.ordering.crystal.viewholder.TipPaidViewHolder;
import com.library.zomato.ordering.crystal.viewmodel.OnPostDeliveryFlowInteraction;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TipViewHolder;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.model.TypedAdapter;

import java.util.Objects;

public class CrystalAdapter extends TypedAdapter implements CrystalDataType {

    /**
     * Receives every user action raised by the rows; it is set once in the constructor and shared
     * by all the listener objects built below.
     */
    OnPostDeliveryFlowInteraction listener;

    /**
     * Only the restaurant suggestion callback checks listener for null; every other callback calls
     * it directly, so a null argument makes those clicks throw NullPointerException.
     */
    public CrystalAdapter(OnPostDeliveryFlowInteraction listener){
        this.listener = listener;
    }

    /**
     * Builds the holder for one view type. Types without a case here, such as 8, 10, 15 and 18,
     * reach the default branch and get an empty View. Most layouts are inflated against parent
     * with attachToRoot false, so they carry layout params generated by the RecyclerView, which
     * extend MarginLayoutParams; that is what lets the margin casts below succeed.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // The phone string handed up by the header's call button goes straight to
            // onRestaurantCallClicked.
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_heading_with_call, parent, false);
                return new CrystalHeaderViewHolder(view, new CrystalHeaderViewHolder.CrystalHeaderInteraction() {
                    @Override
                    public void onHeaderCallClicked(String phone) {
                        listener.onRestaurantCallClicked(phone);
                    }
                });
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_time_layout, parent, false);
                // The click handler ignores which view was clicked and always calls trackOrder.
                return new TimerViewHolder(view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.trackOrder();
                    }
                });
            case 2:
                // The timeline row is a TimeLineItem built in code rather than inflated from a
                // layout.
                return new TimeLineViewHolder(new TimeLineItem(parent.getContext()));

            case 3:
                // Types 3, 4 and 5 inflate the same question layout and are bound the same way;
                // they differ only in which listener calls the positive and negative buttons make,
                // chosen by the helper each case uses.
                return getHaveRecvdStateViewHolder(parent);

            case 4:
                return getWasOnTimeStateViewHolder(parent);

            case 5:
                return getWeCallingRestaurantStateViewHolder(parent);

            case 6:
                return getRestSuggestionViewHolder(parent);

            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_refund_layout, parent, false);
                return new RefundViewHolder(view, new RefundViewHolder.RefundListener() {
                    @Override
                    public void onCrystalRefundClicked(CrystalRefundData data) {
                        // The refund data the holder passes back is not forwarded; the listener
                        // only learns that refund was tapped.
                        listener.onCrystalRefundClicked();
                    }
                });

            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_view_all_restaurants_layout, parent, false);
                return new CrystalViewAllRestaurantsViewHolder(view, getViewAllRestaurantsClickListener());

            case 11:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_card_offer_header, parent, false);
                return new CrystalOfferHeaderViewHolder(view);

            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_card_offer_layout, parent, false);
                // Offer clicks split two ways in getCardOfferListener: deeplinks go to
                // triggerWebviewDeeplink and internal ids go to callInternalCardApplicationAPI.
                return new CrystalCardOfferViewHolder(view, getCardOfferListener());

            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_image, parent, false);
                return new CrystalImageViewHolder(view);

            case 14:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_description, parent, false);
                return new DeliveryDescriptionViewHolder(view, getDeliveryDescInteractionListener());

            case 17:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rider_rating, parent, false);
                // Indents the rider rating row by the large left margin; the chosen rating value
                // goes to onRunnrRatingClicked.
                rightShiftView(view);
                return new DeliveryRatingViewHolder(view, new DeliveryRatingViewHolder.RiderRatingViewHolderClickListener() {
                    @Override
                    public void onRatingClicked(int rating) {
                        listener.onRunnrRatingClicked(rating);
                    }
                });

            case 19:
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tips_text_and_image, parent, false);
                // Gets the same left indent as the rider rating row, but this holder receives no
                // click listener.
                rightShiftView(layout);
                return new TipPaidViewHolder(layout);

            case 20:
                // A plain separator whose top and bottom margins come from the same dimension;
                // requestLayout makes the changed params take effect. It carries no data, so
                // onBindViewHolder has no case for type 20.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                params.bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                view.requestLayout();
                return new RecyclerView.ViewHolder(view) {
                };

            case 21:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_rating, parent, false);
                return new FoodRatingViewHolder(view, new FoodRatingViewHolder.FoodRatingViewHolderClickListener() {
                    @Override
                    public void onRatingClicked(int rating) {
                        listener.onRatingClicked(rating);
                    }

                    @Override
                    public void onResetClicked() {

                    }
                });

            case 16:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_description, parent, false);
                return new DeliveryDescriptionViewHolder(view, getLoyaltyInteractionListener());

            case 23:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false);
                // This is the type 20 separator with an added indent. rightShiftView writes only
                // leftMargin, so the vertical margins set next do not overwrite the indent.
                rightShiftView(view);
                ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params3.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                params3.bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                view.requestLayout();
                return new RecyclerView.ViewHolder(view) {
                };

            case 24:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_tip, parent, false);
                rightShiftView(view);
                ViewGroup.MarginLayoutParams params4 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Clears any top and bottom margin from the inflated layout and keeps only the
                // left indent just applied.
                params4.topMargin = params4.bottomMargin = 0;
                view.requestLayout();
                return new TipViewHolder(view, new TipViewHolder.TipsClickListener() {
                    @Override
                    public void onTipsClick(double tip) {
                        // The chosen tip amount is forwarded to the listener; reset clicks are
                        // ignored.
                        listener.onTipClicked(tip);
                    }

                    @Override
                    public void onResetClick() {

                    }
                });

            case 25:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
                // The handler is set on the whole inflated row before it is wrapped, so a tap
                // anywhere on the chat row calls onChatClicked, whatever ChatData is bound later.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onChatClicked();
                    }
                });
                return new ChatViewHolder(view);

            case 26:
                // Uses the no-padding separator with zero vertical margins, inset on the left and
                // right by the same dimension.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator_no_padding, parent, false);
                ViewGroup.MarginLayoutParams params5 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params5.topMargin = params5.bottomMargin = 0;
                params5.leftMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                params5.rightMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                return new RecyclerView.ViewHolder(view) {
                };

            case 27:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator_no_padding, parent, false);
                // This params is the variable declared under case 20; its scope is the whole
                // switch block, and it is assigned afresh here, so case 20 never needs to have run
                // first.
                params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                params.bottomMargin = 0;
                params.leftMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                params.rightMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
                return new RecyclerView.ViewHolder(view) {
                };

            case 28:
                // A bare View with WRAP_CONTENT height and no content measures to zero height, so
                // this spacer's visible gap comes only from its top margin.
                view = new View(parent.getContext());
                view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                margin.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8);
                return new RecyclerView.ViewHolder(view) {
                };

            case 22:
                // Third use of the delivery description layout, after types 14 and 16. Here call
                // taps do nothing, and a tip tap reports a tip of 0 to onTipClicked without
                // passing on the tipUrl string.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_description, parent, false);
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                view.requestLayout();
                return new DeliveryDescriptionViewHolder(view, new DeliveryDescriptionViewHolder.DeliveryDescriptionInteractionListener(){

                    @Override
                    public void onCallClicked(String phoneNumber) {

                    }

                    @Override
                    public void onTipClicked(String tipUrl) {
                        listener.onTipClicked(0);
                    }
                });

            // Unknown types get an empty View in an anonymous holder. No bind case matches such a
            // type, so the row stays blank.
            default:

                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    /**
     * Sets only the left margin, to the large left padding dimension, leaving the other margins
     * untouched, then requests a new layout. The view must already carry MarginLayoutParams, as
     * rows inflated against parent do; a view with no layout params would fail here with
     * NullPointerException.
     */
    void rightShiftView(View view) {
        ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params3.leftMargin = ResourceUtils.getDimensionOffset(R.dimen.left_padding_large);
        view.requestLayout();
    }

    /**
     * Listener for type 16 rows: the holder's tip callback carries a deeplink that goes to
     * triggerWebviewDeeplink, while call taps are ignored.
     */
    private DeliveryDescriptionViewHolder.DeliveryDescriptionInteractionListener getLoyaltyInteractionListener() {
        return new DeliveryDescriptionViewHolder.DeliveryDescriptionInteractionListener() {
            @Override
            public void onCallClicked(String phoneNumber) {

            }

            @Override
            public void onTipClicked(String deeplink) {
                listener.triggerWebviewDeeplink(deeplink);
            }
        };
    }

    @NonNull
    private DeliveryDescriptionViewHolder.DeliveryDescriptionInteractionListener getDeliveryDescInteractionListener() {
        return new DeliveryDescriptionViewHolder.DeliveryDescriptionInteractionListener() {
            @Override
            public void onCallClicked(String clickedPhoneNumber) {
                listener.onRestaurantCallClicked(clickedPhoneNumber);
            }

            @Override
            public void onTipClicked(String tipDeeplink) {

            }
        };
    }

    /**
     * Each offer holder gets its own anonymous listener, and all of them forward to the shared
     * listener field.
     */
    private CrystalCardOfferViewHolder.CardOfferEventListener getCardOfferListener() {
        return new CrystalCardOfferViewHolder.CardOfferEventListener() {
            @Override
            public void onDeeplinkClicked(String deeplink) {
                listener.triggerWebviewDeeplink(deeplink);
            }

            @Override
            public void onInternalClicked(String internalId) {
                listener.callInternalCardApplicationAPI(internalId);
            }
        };
    }

    private CrystalViewAllRestaurantsViewHolder.OnViewAllRestaurantsInteractionListener getViewAllRestaurantsClickListener() {
        return new CrystalViewAllRestaurantsViewHolder.OnViewAllRestaurantsInteractionListener() {
            @Override
            public void onViewAllRestaurantsClicked() {
                listener.onViewAllRestaurantsClicked();
            }
        };
    }

    /**
     * Adapts the shared listener to RatingStateListener by forwarding each of its eight callbacks
     * with the same arguments. setDeliveryReview is the one routed to a differently named method,
     * setRunnrReview.
     */
    private RatingStateListener getCrystalRatingListener() {
        RatingStateListener listener1 = new RatingStateListener() {
            @Override
            public void onRatingClicked(int foodRating) {
                listener.onRatingClicked(foodRating);
            }

            @Override
            public void showDoneInToolbar() {
                listener.showDoneInToolbar();
            }

            @Override
            public void showPostInToolbar(String text, String orderId, int navBackType) {
                listener.showPostInToolbar(text, orderId, navBackType);
            }

            @Override
            public void hideAllActionsOnToolbar() {
                listener.hideAllActionsOnToolbar();
            }

            @Override
            public void setDeliveryReview(String deliveryReview) {
                listener.setRunnrReview(deliveryReview);
            }

            @Override
            public void setFoodReview(String foodReview, int rating) {
                listener.setFoodReview(foodReview, rating);
            }

            @Override
            public void onRunnrRatingClicked(int rating) {
                listener.onRunnrRatingClicked(rating);
            }

            @Override
            public void reviewsCleared() {
                listener.reviewsCleared();
            }
        };
        return listener1;
    }

    /**
     * A new horizontal LinearLayoutManager is made for each suggestion holder rather than shared
     * between holders.
     */
    private RecyclerView.ViewHolder getRestSuggestionViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_suggested_rest_layout, parent, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return new CrystalSuggestedRestViewHolder(itemView, getRestSuggestionListener(), layoutManager);
    }

    private CrystalSuggestedRestViewHolder.RestSuggestionListener getRestSuggestionListener() {

        return new CrystalSuggestedRestViewHolder.RestSuggestionListener() {
            @Override
            public void restaurantClicked(Restaurant restaurant) {
                if (listener != null)
                    listener.restaurantClickedHelper(restaurant);
            }
        };
    }

    @NonNull
    private RecyclerView.ViewHolder getWeCallingRestaurantStateViewHolder(ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_question_view, parent, false);
        return new CrystalQuestionViewHolder(view, new CrystalQuestionViewHolder.OnCrystalQuestionInteracted() {
            @Override
            public void onPositiveButtonClicked(String action) {
                listener.onIHaveReceivedMyOrderTapped();
            }

            @Override
            public void onNegativeButtonClicked(String action) {

            }
        });
    }

    @NonNull
    private RecyclerView.ViewHolder getWasOnTimeStateViewHolder(ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_question_view, parent , false);
        return new CrystalQuestionViewHolder(view, new CrystalQuestionViewHolder.OnCrystalQuestionInteracted() {
            @Override
            public void onPositiveButtonClicked(String action) {
                listener.onWasOrderOnTimeInteractedNo();
            }

            @Override
            public void onNegativeButtonClicked(String action) {
                listener.onWasOrderOnTimeInteractedYes();
            }
        });

    }

    @NonNull
    private RecyclerView.ViewHolder getHaveRecvdStateViewHolder(ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crystal_question_view, parent, false);
        return new CrystalQuestionViewHolder(view, new CrystalQuestionViewHolder.OnCrystalQuestionInteracted() {
            @Override
            public void onPositiveButtonClicked(String action) {
                listener.onHaveReceivedOrderTappedYes(System.currentTimeMillis());
            }

            @Override
            public void onNegativeButtonClicked(String action) {
                listener.onHaveReceivedOrderTappedNo();
            }
        });
    }




    /**
     * Binds by the item's type. An item whose type names a different holder class than the one
     * created for that position fails with ClassCastException at the casts. Types with no case,
     * including the separators and spacer, keep the state they were created with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypedItem item = getItemAtPosition(position);
        switch (item.getType()) {
            case 0:
                CrystalPageHeaderData headerData = (CrystalPageHeaderData) item;
                CrystalHeaderViewHolder headerViewHolder = (CrystalHeaderViewHolder) holder;
                headerViewHolder.bind(headerData);
                break;
            case 1:
                TimerData timerData = (TimerData) item;
                TimerViewHolder timerViewHolder = (TimerViewHolder) holder;
                timerViewHolder.bind(timerData);
                break;
            case 2:
                TimeLineData timeLineData = (TimeLineData) item;
                TimeLineViewHolder timeLineViewHolder = (TimeLineViewHolder) holder;
                timeLineViewHolder.bind(timeLineData);
                break;
            // The three question types share one bind; their different button behaviour was fixed
            // when each holder was created.
            case 3:
            case 5:
            case 4:
                CrystalQuestionData crystalQuestionData = (CrystalQuestionData) item;
                CrystalQuestionViewHolder crystalQuestionViewHolder = (CrystalQuestionViewHolder) holder;
                crystalQuestionViewHolder.bind(crystalQuestionData);
                break;
            case 6:
                SuggestedRestaurantData suggestedRestaurantData = (SuggestedRestaurantData) item;
                CrystalSuggestedRestViewHolder crystalSuggestedRestViewHolder = (CrystalSuggestedRestViewHolder) holder;
                crystalSuggestedRestViewHolder.bind(suggestedRestaurantData);
                break;
            case 7:
                CrystalRefundData crystalRefundData = (CrystalRefundData) item;
                RefundViewHolder refundViewHolder = (RefundViewHolder) holder;
                refundViewHolder.bind(crystalRefundData);
                break;
            case 9:
                CrystalViewAllRestaurantsData data = (CrystalViewAllRestaurantsData) item;
                CrystalViewAllRestaurantsViewHolder viewHolder = (CrystalViewAllRestaurantsViewHolder) holder;
                viewHolder.bind(data);
                break;
            case 11:
                CardOffersHeaderData cardOffersHeaderData = (CardOffersHeaderData) item;
                CrystalOfferHeaderViewHolder cardOfferViewHolder = (CrystalOfferHeaderViewHolder) holder;
                cardOfferViewHolder.bind(cardOffersHeaderData);
                break;
            case 12:
                CardOfferData cardOfferData = (CardOfferData) item;
                CrystalCardOfferViewHolder crystalCardOfferViewHolder = (CrystalCardOfferViewHolder) holder;
                crystalCardOfferViewHolder.bind(cardOfferData);
                break;
            case 13:
                CrystalImageData imageData = (CrystalImageData) item;
                CrystalImageViewHolder crystalImageViewHolder = (CrystalImageViewHolder) holder;
                crystalImageViewHolder.bind(imageData);
                break;
            // Types 14, 16 and 22 all bind DeliveryDescriptionData the same way; only the
            // listeners they received at creation differ.
            case 14:
                DeliveryDescriptionData desc = (DeliveryDescriptionData) item;
                DeliveryDescriptionViewHolder descriptionViewHolder = (DeliveryDescriptionViewHolder) holder;
                descriptionViewHolder.bind(desc);
                break;

            case 17:
                DeliveryRatingData data1 = (DeliveryRatingData) item;
                DeliveryRatingViewHolder viewHolder1 = (DeliveryRatingViewHolder) holder;
                viewHolder1.bind(data1);
                break;

            case 19:
                TipPaidData data4 = (TipPaidData) item;
                TipPaidViewHolder viewHolder4 = (TipPaidViewHolder) holder;
                viewHolder4.bind(data4);
                break;

            case 21:
                FoodRatingData data2 = (FoodRatingData) item;
                FoodRatingViewHolder viewHolder2 = (FoodRatingViewHolder) holder;
                viewHolder2.bind(data2);
                break;

            // Tip rows reuse the cart's TipViewHolder through its bindFromCrystal entry point
            // rather than bind.
            case 24:
                TipData tipData = (TipData)item;
                TipViewHolder viewHolder3 = (TipViewHolder) holder;
                viewHolder3.bindFromCrystal(tipData);
                break;

            case 25:
                ChatData chatData = (ChatData) item;
                ChatViewHolder viewHolder6 = (ChatViewHolder) holder;
                viewHolder6.bind(chatData);
                break;

            case 16:
                DeliveryDescriptionData data12 = (DeliveryDescriptionData) item;
                DeliveryDescriptionViewHolder viewHolder12 = (DeliveryDescriptionViewHolder) holder;
                viewHolder12.bind(data12);
                break;

            case 22:
                DeliveryDescriptionData data22 = (DeliveryDescriptionData) item;
                DeliveryDescriptionViewHolder viewHolder22 = (DeliveryDescriptionViewHolder) holder;
                viewHolder22.bind(data22);
                break;
        }
    }

    /**
     * Finds the first CardOfferData in the item list whose id equals the new offer's id under
     * Objects.equals, where two null ids count as equal, replaces it and notifies just that
     * position. Example: for items [header, offer id A, offer id B], an update with id B replaces
     * index 2 and calls notifyItemChanged(2). If no offer matches, nothing changes and no
     * notification is sent.
     */
    public void updateCardItem(CardOfferData cardOfferData) {
        for(int i=0; i<recyclerViewData.size(); i++) {
            // The instanceof test runs first, so the cast is only applied to offer items.
            // cardOfferData must be non-null, because its getId is called for each offer checked.
            if (recyclerViewData.get(i) instanceof CardOfferData
                    && Objects.equals(((CardOfferData) recyclerViewData.get(i)).getId(), cardOfferData.getId())) {
                recyclerViewData.set(i, cardOfferData);
                notifyItemChanged(i);
                // Stops at the first match, so a later offer with the same id is left unchanged.
                return;
            }
        }
    }
}
