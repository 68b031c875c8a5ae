/*
 * Fetches one order tab from the network by its tab id, keeps the result in apiResponse, and turns
 * it into lists of typed items for an order tracking and rating screen. It also posts ratings,
 * reviews, delivery answers, refund requests and card applications back to the service.
 * fetchFromNetwork stores the returned ZTab and notifies OrderRepositoryListener, and many getters
 * and list builders read apiResponse afterwards, so several of them must only run after a
 * successful fetch. The timeline builders call a fixed sequence of add helpers on one shared list;
 * later helpers look at the list's size and last element to decide which plain TypedItem of type
 * 20, 23, 26, 27 or 28 to insert around their rows. Every post runs asynchronously through
 * Retrofit callbacks and reports back only through listener methods; the two rating posts first
 * wait half a second on a background HandlerThread and then return to the main thread.
 */
package com.library.zomato.ordering.crystal.repository;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.PreferencesManager;
import com.library.zomato.ordering.crystal.data.CardOfferData;
import com.library.zomato.ordering.crystal.data.CardOffersHeaderData;
import com.library.zomato.ordering.crystal.data.ChatData;
import com.library.zomato.ordering.crystal.data.CrystalImageData;
import com.library.zomato.ordering.crystal.data.CrystalModel;
import com.library.zomato.ordering.crystal.data.CrystalPageHeaderData;
import com.library.zomato.ordering.crystal.data.CrystalQuestionData;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.library.zomato.ordering.crystal.data.DeliveryDescriptionData;
import com.library.zomato.ordering.crystal.data.DeliveryRatingData;
import com.library.zomato.ordering.crystal.data.FoodRatingData;
import com.library.zomato.ordering.crystal.data.SuggestedRestaurantData;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.TimeLineData;
import com.library.zomato.ordering.crystal.data.TimerData;
import com.library.zomato.ordering.crystal.data.runnr.Customer;
import com.library.zomato.ordering.crystal.data.runnr.Restaurant;
import com.library.zomato.ordering.crystal.network.CrystalNetworkService;
import com.library.zomato.ordering.crystal.network.RefundAPI;
import com.library.zomato.ordering.crystal.network.data.ApplyCreditCardResponse;
import com.library.zomato.ordering.crystal.network.data.Card;
import com.library.zomato.ordering.data.CurrentStatus;
import com.library.zomato.ordering.data.RestaurantCallObject;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.order.placedorderflow.models.RefundPaymentResponse;
import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.model.TypedItem;

import retrofit2.Call;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Although it extends a list view model, the url handed to the superclass is not used for any
 * request here; the tab fetch is keyed only by tabID.
 */
public class OrderTabRepository extends BaseListViewModel<BaseListViewModel.ListListener> {

    /**
     * Sent as the review-type argument of the food review posted by postReview.
     */
    public static final String DELIVERY_REVIEW = "delivery_review";
    /**
     * Twelve-hour clock pattern with an AM/PM marker, used to print the estimated delivery time.
     */
    public static final String HH_MM_A = "hh:mm a";
    /**
     * Divisor that turns a whole number of hours into days in getTimeLeft.
     */
    public static final int HOURS_A_DAY = 24;
    /**
     * Compared against apiResponse.getStatus() in isOrderConfirmed.
     */
    public static final int TAB_CONFIRMED_ORDER = 2;
    /**
     * Compared against apiResponse.getStatus() in isOrderDelivered.
     */
    public static final int TAB_DELIVERED_ORDER = 6;
    /**
     * Compared against apiResponse.getDeliveryStatus(), not getStatus(), in isOrderEnroute.
     */
    public static final int TAB_ENROUTE = 3;
    /**
     * Bundle key read by the bundle constructor to set tabID.
     */
    public static final String TAB_ID = "tabId";
    /**
     * Holds the repository built by the most recent three-argument getInstance call; each such
     * call replaces it.
     */
    private static OrderTabRepository instance;
    /**
     * Joins the hours part and the minutes part in getTimeLeft.
     */
    private final String SPACE = " ";
    /**
     * Null until the first successful fetch, then replaced by each later successful fetch; failed
     * fetches leave the previous tab in place.
     */
    private ZTab apiResponse;
    private int currentRatingState = 0;
    private int currentRunnrRatingState = 0;
    /**
     * Stays 0 unless the bundle constructor ran; it is the id used for the tab fetch, the ratings
     * and the card application.
     */
    private int tabID;
    /**
     * Null when the repository is built through the params constructor.
     */
    private OrderRepositoryListener orderRepositoryListener;
    private String foodReviewText;
    /**
     * Set through setDeliveryReviewText and sent as the review text by both sendRunnrRatings and
     * postReviews.
     */
    private String deliveryReviewText;
    /**
     * Stored by sendRunnrRatings and reused by postRunnrReview, so it is 0 until a delivery rating
     * has been sent.
     */
    private int runnrReviewRating;
    /**
     * Set to true when a rating post starts and set back to false on the main thread after the
     * delayed listener callback; read through isPostRatingRunning.
     */
    private boolean isSendRatingRunning;
    /**
     * Written by both sendCrystalRatings and setFoodReviewText; postReviews sends whichever value
     * was written last.
     */
    private float foodReviewRating;

    /**
     * Leaves tabID at 0, so a tab id must come from elsewhere before a fetch is useful.
     */
    public OrderTabRepository(String url, OrderRepositoryListener orderRepositoryListener) {
        super(url);
        this.orderRepositoryListener = orderRepositoryListener;
    }

    /**
     * Leaves both the listener and tabID unset; listener callbacks are then skipped where they are
     * null-checked.
     */
    public OrderTabRepository(String url, Map<String, String> params) {
        super(url, params);
    }

    /**
     * Bundle.getInt returns 0 when TAB_ID is absent, so a bundle without the key gives tab id 0.
     */
    public OrderTabRepository(String url, OrderRepositoryListener orderRepositoryListener, Bundle bundle) {
        super(url, bundle);
        this.orderRepositoryListener = orderRepositoryListener;
        tabID = bundle.getInt(TAB_ID);
    }

    /**
     * Always builds a new repository and overwrites the shared instance, so earlier holders keep
     * their old object while getInstance() returns the new one.
     */
    public static OrderTabRepository getInstance(String url, OrderRepositoryListener orderRepositoryListener, Bundle bundle) {
        instance = new OrderTabRepository(url, orderRepositoryListener, bundle);
        return instance;
    }

    /**
     * Returns the last repository built by the three-argument getInstance and throws
     * RepositoryNotInitializedException if none has been built yet.
     */
    public static OrderTabRepository getInstance() throws RepositoryNotInitializedException {
        if (instance == null) {
            throw new RepositoryNotInitializedException();
        }
        return instance;
    }

    @Override
    public void provideData() {
        // fetchFromCache has an empty body, so only the network call does work; the empty maps
        // passed here are not read by either method.
        fetchFromCache(url, new HashMap<>(1));
        fetchFromNetwork(url, new HashMap<>(1));
    }

    @Override
    protected void fetchFromCache(String url, Map<String, String> params) {
    }


    @Override
    protected void fetchFromNetwork(String url, Map<String, String> params) {
        // A new service proxy is created for each call; the request takes only tabID, not the url
        // or the params map.
        CrystalNetworkService crystalNetworkService = getCrystalService();
        crystalNetworkService.getTabDetails(tabID).enqueue(
                new LoggingCallback<TabResponse>() {
                    @Override
                    public void onResponseImpl(Call<TabResponse> call, Response<TabResponse> response) {
                        // Success needs an HTTP success code, a body and a ZTab inside it; any
                        // missing piece is routed to onFailureImpl so the listener gets
                        // onDataFetchFailed instead.
                        if (response.isSuccessful() && response.body() != null && response.body().getZtab() != null) {
                            // Replacing this reference changes what every later getter and list
                            // builder returns.
                            apiResponse = response.body().getZtab();
                            if (orderRepositoryListener != null) {
                                orderRepositoryListener.onDataFetchedFromNetwork();
                            }
                        } else {
                            onFailureImpl(call, new Exception("response was null"));
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<TabResponse> call, Throwable t) {
                        if (orderRepositoryListener != null) {
                            orderRepositoryListener.onDataFetchFailed();
                        }
                    }
                }
        );
    }

    /**
     * Builds a fresh Retrofit service through RetrofitProvider on each call rather than caching
     * one.
     */
    private CrystalNetworkService getCrystalService() {
        return RetrofitProvider.createService(CrystalNetworkService.class);
    }

    /**
     * Posts the food rating for tabID, passing it both as a string and as an int. On a successful
     * response or a transport failure it sleeps 500 ms on a new background HandlerThread and then,
     * on the main thread, calls the listener and clears isSendRatingRunning; only success also
     * saves the rating as the last order rating.
     */
    public void sendCrystalRatings(final int rating) {
        isSendRatingRunning = true;
        foodReviewRating = rating;
        getCrystalService().postRating(String.valueOf(tabID), String.valueOf(rating), NetworkUtils.getLocaleParams(), rating).enqueue(new LoggingCallback<Object>() {
            @Override
            public void onResponseImpl(Call<Object> call, final Response<Object> response) {
                if (response.isSuccessful()) {
                    // A separate HandlerThread is started for each response so that the 500 ms
                    // sleep does not block the thread delivering the callback.
                    HandlerThread waitForAnimationToFinishThread = new HandlerThread("waitForAnimationToFinishThread", Process.THREAD_PRIORITY_BACKGROUND);
                    waitForAnimationToFinishThread.start();
                    new Handler(waitForAnimationToFinishThread.getLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The 500 ms pause happens before the listener is told, which
                                // delays the success callback by at least that long.
                                Thread.sleep(500);
                                postUpdateOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        orderRepositoryListener.onPostFoodRatingSuccessfull();
                                        PreferencesManager.setLastOrderRating(rating);
                                        isSendRatingRunning = false;
                                    }
                                });
                                // Quitting stops this background looper; the runnable was already
                                // posted to the main looper, so it still runs there.
                                waitForAnimationToFinishThread.quit();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailureImpl(Call<Object> call, Throwable t) {
                // The failure path uses the same delay and main-thread handoff as success, but it
                // never saves a rating.
                HandlerThread waitForAnimationToFinishThread = new HandlerThread("waitForAnimationToFinishThread2", Process.THREAD_PRIORITY_BACKGROUND);
                waitForAnimationToFinishThread.start();
                new Handler(waitForAnimationToFinishThread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            postUpdateOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    orderRepositoryListener.onPostFoodRatingFailed();
                                    isSendRatingRunning = false;
                                }
                            });
                            waitForAnimationToFinishThread.quit();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * Posts the delivery rating with the current deliveryReviewText, so setDeliveryReviewText has
     * to be called first for the text to be included; the callbacks follow the same 500 ms
     * background wait and main-thread handoff as sendCrystalRatings.
     */
    public void sendRunnrRatings(final int rating) {
        isSendRatingRunning = true;
        runnrReviewRating = rating;
        getCrystalService().postRunnrReview(deliveryReviewText, tabID, rating, NetworkUtils.getLocaleParamsMap()).enqueue(new LoggingCallback<Object>() {
            @Override
            public void onResponseImpl(Call<Object> call, final Response<Object> response) {
                if (response.isSuccessful()) {
                    HandlerThread waitForAnimationToFinishThread = new HandlerThread("waitForAnimationToFinishThread", Process.THREAD_PRIORITY_BACKGROUND);
                    waitForAnimationToFinishThread.start();
                    new Handler(waitForAnimationToFinishThread.getLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                postUpdateOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        orderRepositoryListener.onPostRunnrRatingSuccessfull();
                                        isSendRatingRunning = false;
                                    }
                                });
                                waitForAnimationToFinishThread.quit();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailureImpl(Call<Object> call, Throwable t) {
                HandlerThread waitForAnimationToFinishThread = new HandlerThread("waitForAnimationToFinishThread2", Process.THREAD_PRIORITY_BACKGROUND);
                waitForAnimationToFinishThread.start();
                new Handler(waitForAnimationToFinishThread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            postUpdateOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    orderRepositoryListener.onPostRunnrRatingFailed();
                                    isSendRatingRunning = false;
                                }
                            });
                            waitForAnimationToFinishThread.quit();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Creates a Handler on the main looper and queues the runnable, so it runs later on the UI
     * thread rather than inside this call.
     */
    private void postUpdateOnMainThread(Runnable runnable) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }

    /**
     * Without a tab or restaurant it returns a header of four empty strings; with one, a null
     * restaurant name becomes an empty string.
     */
    public CrystalPageHeaderData getCrystalPageHeaderData() {
        if (apiResponse != null && apiResponse.getRestaurant() != null) {
            return new CrystalPageHeaderData(apiResponse.getRestaurant().getName() != null ? apiResponse.getRestaurant().getName() : "",
                    ResourceUtils.getString(R.string.order_view_order_summary), apiResponse.getId(), getRestaurantPhoneNumber());
        } else {
            return new CrystalPageHeaderData("", "", "", "");
        }
    }

    /**
     * Expects apiResponse and its restaurant to be non-null, which getCrystalPageHeaderData checks
     * first. Only the first phone entry is used: for a list of an empty string followed by a
     * number, the result is an empty string.
     */
    private String getRestaurantPhoneNumber() {
        if (ListUtils.isNullOrEmpty(apiResponse.getRestaurant().getPhoneList())) {
            return "";
        }
        String phoneNum = apiResponse.getRestaurant().getPhoneList().get(0);
        return TextUtils.isEmpty(phoneNum) ? "" : phoneNum;
    }

    /**
     * False before any fetch; true only when the tab's isRunnr field equals 1.
     */
    public boolean isRunnr() {
        return (apiResponse != null && apiResponse.getIsRunnr() == 1);
    }

    /**
     * Sends the on-time answer for tabID; both callbacks ignore the result, so callers get no
     * feedback.
     */
    public void sendDeliveryOnTimeResponse(int isOrderDeliveredOnTime) {

        getCrystalService().postDeliveryOnTimeResponse(String.valueOf(tabID), isOrderDeliveredOnTime, NetworkUtils.getLocaleParams())
                .enqueue(new LoggingCallback<Object>() {
                    @Override
                    public void onResponseImpl(Call<Object> call, Response<Object> response) {
                        //do nothing
                    }

                    @Override
                    public void onFailureImpl(Call<Object> call, Throwable t) {
                        //do nothing

                    }
                });
    }

    /**
     * Skipped entirely before a fetch. It uses the tab id from the response rather than tabID, and
     * sends the answer both as a string and as an int.
     */
    public void sendWasOrderDeliveredResponse(final int wasOrderDelivered) {
        if (apiResponse != null) {
            getCrystalService().postOrderDeliveredResponse(apiResponse.getId(), String.valueOf(wasOrderDelivered), wasOrderDelivered)
                    .enqueue(new LoggingCallback<Object>() {
                        @Override
                        public void onResponseImpl(Call<Object> call, Response<Object> response) {
                            //do nothing
                        }

                        @Override
                        public void onFailureImpl(Call<Object> call, Throwable t) {
                            //do nothing

                        }
                    });
        }
    }

    /**
     * Runs RefundAPI for tabID; a response is wrapped into a CrystalRefundData item for the
     * listener, and a failure produces no callback.
     */
    public void makeCallToRefund(String comment) {
        new RefundAPI(String.valueOf(tabID), comment) {

            @Override
            public void onAPIResponse(RefundPaymentResponse response) {
                orderRepositoryListener.onCrystalRefundAPISuccessful(getUpdatedRefundView(response));
            }

            @Override
            public void onAPIFailure() {
            }
        }.execute();
    }

    private TypedItem getUpdatedRefundView(RefundPaymentResponse refundPaymentResponse) {
        return new CrystalRefundData(refundPaymentResponse);
    }

    /**
     * Reads apiResponse without a null check, so it needs a fetched tab.
     */
    public boolean isOrderConfirmed() {
        return apiResponse.getStatus() == TAB_CONFIRMED_ORDER;
    }

    /**
     * Returns 0 before a fetch; once a tab exists, it reads its crystal data without a null check.
     */
    public long getShowPopupTime() {
        return apiResponse != null ? apiResponse.getCrystalData().getShowPopupAt() : 0;
    }

    /**
     * Uses the delivery status, not the order status, and needs a fetched tab.
     */
    public boolean isOrderEnroute() {
        return apiResponse.getDeliveryStatus() == TAB_ENROUTE;
    }

    /**
     * False before any fetch, so it is the one member of this group of answer checks that can be
     * called early.
     */
    public boolean wasUserOrderDeliveredResponseGiven() {
        return apiResponse != null && apiResponse.isWasUserOrderDeliveredResponseGiven();
    }

    /**
     * True only when the stored response equals 1; needs a fetched tab.
     */
    public boolean wasUserOrderDelivered() {
        return apiResponse.getWasUserOrderDeliveredResponse() == 1;
    }

    /**
     * Needs a fetched tab.
     */
    public boolean wasUserOrderDeliveredLate() {
        return apiResponse.isWasUserOrderDeliveredLateResponse();
    }

    /**
     * Needs a fetched tab.
     */
    public boolean wasUserOrderDeliveredLateResponseGiven() {
        return apiResponse.isWasUserOrderDeliveredLateResponseGiven();
    }

    public int getCurrentTabID() {
        return tabID;
    }

    /**
     * The timer row is added only when isStaticDeliveryTime is true; the question item is always
     * added after it.
     */
    public List<TypedItem> getRecvdStateData(boolean isStaticDeliveryTime) {
        List<TypedItem> recvd = new ArrayList<>();
        if (isStaticDeliveryTime) {
            getListWithTimerData(recvd);
        }
        recvd.add(new CrystalQuestionData(ResourceUtils.getString(R.string.order_restaurant_should_have_delivered), ResourceUtils.getString(R.string.order_positive_button),
                ResourceUtils.getString(R.string.order_negative_button), "fsfs", "fss", 3));
        return recvd;
    }

    /**
     * Appends one TimerData whose title is the delivery-time label followed by the ETA, and whose
     * subtitle wraps how late the order is between a prefix and a suffix. When the ETA has not
     * passed, the middle part is empty, so the subtitle is just the prefix followed by the suffix.
     */
    private void getListWithTimerData(List<TypedItem> recvd) {
        recvd.add(getTimerData(ResourceUtils.getString(R.string.order_delivery_time) + getEstimatedDeliveryTimeInString(),
                ResourceUtils.getString(R.string.order_delivery_time_prefix) + getDeliveryPastCurrentTime() + ResourceUtils.getString(R.string.order_delivery_time_suffix), isTrackingEnabled()));
    }

    private TimerData getTimerData(String title, String subtitle, boolean isTrackingEnabled) {
        return new TimerData(title, subtitle, isTrackingEnabled);
    }

    /**
     * Returns the time since the ETA in readable form, or an empty string while the current time
     * is at or before the ETA.
     */
    private String getDeliveryPastCurrentTime() {
        long time = System.currentTimeMillis();
        if (time > getEstimatedDeliveryTime()) {
            return getTimeLeft(time - getEstimatedDeliveryTime());
        } else {
            return "";
        }
    }

    /**
     * Splits the duration into whole hours and leftover minutes. For example, 5,400,000 ms gives 1
     * hour and 90 - 60 = 30 minutes, so both parts are returned. From 24 hours on only days are
     * shown: 50 hours gives 2 days with the plural string, and 24 to 47 hours give 1 day with the
     * singular one. Under an hour only minutes are shown, including 0.
     */
    private String getTimeLeft(long milliSeconds) {
        long hours = TimeUnit.MILLISECONDS.toHours(milliSeconds);
        long mins = TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds));

        if (hours > 0) {
            if (hours > 23) {
                int days = (int) (hours / HOURS_A_DAY);
                return ResourceUtils.getFormattedString(days > 1 ? R.string.crystal_days : R.string.crystal_day, days);
            }

            if (mins > 0) {
                return ResourceUtils.getFormattedString(R.string.crystal_hours, hours) + SPACE + ResourceUtils.getFormattedString(R.string.crystal_minutes, mins);
            } else {
                return ResourceUtils.getFormattedString(R.string.crystal_hours, hours);
            }
        } else {
            return ResourceUtils.getFormattedString(R.string.crystal_minutes, mins);
        }
    }

    /**
     * SimpleDateFormat built this way uses the device's default locale and time zone, so the same
     * timestamp can print differently on different devices.
     */
    private String getEstimatedDeliveryTimeInString() {
        Date time = new Date(getEstimatedDeliveryTime());
        return new SimpleDateFormat(HH_MM_A).format(time);
    }

    /**
     * The tab stores the delivery time in seconds; multiplying by the long literal 1000L gives
     * milliseconds as a long, so 1,000 seconds becomes 1,000,000 ms. Without a tab it returns 0.
     */
    public long getEstimatedDeliveryTime() {
        return apiResponse != null ? apiResponse.getDeliveryTimestamp() * 1000L : 0L;
    }

    /**
     * Always starts with the timer row, then adds a question that has only a positive button
     * label.
     */
    public List<TypedItem> weCallingRestaurantStateData() {
        List<TypedItem> weCallingRest = new ArrayList<>();
        getListWithTimerData(weCallingRest);
        weCallingRest.add(new CrystalQuestionData(ResourceUtils.getString(R.string.order_we_calling_res_manager), ResourceUtils.getString(R.string.order_received_my_order), "",
                "", "", 5));
        return weCallingRest;
    }

    /**
     * Always starts with the timer row, then adds the on-time question with both button labels.
     */
    public List<TypedItem> wasItOnTimeStateData() {
        List<TypedItem> wasItOnTime = new ArrayList<>();
        getListWithTimerData(wasItOnTime);
        wasItOnTime.add(new CrystalQuestionData(ResourceUtils.getString(R.string.order_was_order_delivered_on_time), ResourceUtils.getString(R.string.order_positive_button),
                ResourceUtils.getString(R.string.order_negative_button), "", "", 4));
        return wasItOnTime;
    }

    /**
     * With a tab, it first asks the listener to show chat in the toolbar, which needs a non-null
     * listener. For runnr orders it adds an optional rider placeholder, then the tip and
     * delivery-rating rows, then the food rating. Other orders get only the food rating. Without a
     * tab it reports no connectivity and returns an empty list.
     */
    public List<TypedItem> ratingStateData() {
        List<TypedItem> ratings = new ArrayList<>();
        if (apiResponse != null) {
            orderRepositoryListener.showChatInToolbar();
            if (apiResponse.getIsRunnr() == 1) {
                if (apiResponse.getRiderPlaceHolder() != null) {
                    DeliveryDescriptionData riderData = new DeliveryDescriptionData();
                    riderData.setTitle(apiResponse.getRiderPlaceHolder().getTitle());
                    riderData.setRestaurantImage(apiResponse.getRiderPlaceHolder().getImage());
                    riderData.setTagText(apiResponse.getRiderPlaceHolder().getTag());
                    riderData.setPhoneNumber(apiResponse.getRiderPlaceHolder().getPhoneNumber());
                    // An item of type 20 goes before the rider placeholder even when it is the
                    // first row.
                    ratings.add(new TypedItem(20));
                    ratings.add(riderData);
                }
                addTipAndDeliveryRatingData(ratings);
                if (apiResponse.getShouldAskFoodRating()) {
                    // The type 20 item is added only when earlier rows exist, so a food rating
                    // that comes first has nothing before it.
                    if (ratings.size() > 0) {
                        ratings.add(new TypedItem(20));
                    }
                    ratings.add(getFoodRatingData());
                }

            } else {
                if (apiResponse.getShouldAskFoodRating()) {
                    // For orders that are not runnr, the food rating is always preceded by a type
                    // 20 item.
                    ratings.add(new TypedItem(20));
                    ratings.add(getFoodRatingData());
                }

            }
        } else {
            if (orderRepositoryListener != null) {
                orderRepositoryListener.onNoInternetConnectionAvailable();
            }
        }
        return ratings;
    }

    /**
     * Needs a fetched tab. A tip with no amount list becomes the paid-tip row of type 19, and a
     * tip with amounts becomes the selectable row of type 24; each tip row and the delivery-rating
     * row is preceded by a type 23 item.
     */
    void addTipAndDeliveryRatingData(List<TypedItem> ratings) {
        if (apiResponse.getTip() != null) {
            if (ListUtils.isNullOrEmpty(apiResponse.getTip().getTipAmount())) {
                ratings.add(new TypedItem(23));
                ratings.add(getTipPaidData());
            } else {
                ratings.add(new TypedItem(23));
                ratings.add(getTipData());
            }
        }
        if (apiResponse.getShouldAskDeliveryBoyRating()) {
            ratings.add(new TypedItem(23));
            ratings.add(getDeliveryRatingData());
        }
    }

    /**
     * Builds the food rating card from the tab's review fields, with an initial rating of 0.
     */
    public FoodRatingData getFoodRatingData() {
        return new FoodRatingData(apiResponse.getReviewHeading(), apiResponse.getCrystalReviewInfo(), apiResponse.getCrystalReviewImage(), 0);
    }

    /**
     * Builds the delivery rating card from the tab's delivery feedback fields, with an initial
     * rating of 0.
     */
    public DeliveryRatingData getDeliveryRatingData() {
        return new DeliveryRatingData(apiResponse.getCrystalDeliveryFeedbackTitle(), apiResponse.getCrystalDeliverySubtext(), apiResponse.getCrystalDeliveryFeedbackImage(), 0);
    }

    /**
     * Needs a fetched tab with a non-null rider; it copies the name, description, image and rating
     * into a new DeliveryDescriptionData.
     */
    public DeliveryDescriptionData getRiderData() {
        DeliveryDescriptionData riderData = new DeliveryDescriptionData();
        riderData.setTitle(apiResponse.getRider().getName());
        riderData.setSubtitle(apiResponse.getRider().getDescription());
        riderData.setRiderImage(apiResponse.getRider().getImage());
        riderData.setRating(apiResponse.getRider().getRating());
        return riderData;
    }

    public TipData getTipPaidData() {
        // No amounts are passed, and the type is set to 19 right after construction.
        TipData tipPaidData = new TipData(apiResponse.getTip().getTitle(), apiResponse.getTip().getSubTitle(), null, null, apiResponse.getTip().getImage(), false);
        tipPaidData.setType(19);
        return tipPaidData;
    }


    /**
     * Needs a tip with a currency. Each integer amount becomes one TipAmount that shares the same
     * symbol and suffix flag, so amounts 20, 30 and 50 give three entries in that order; the item
     * type is then set to 24.
     */
    public TipData getTipData() {
        List<Integer> tipAmountList = apiResponse.getTip().getTipAmount();
        ArrayList<TipData.TipAmount> tipAmounts = new ArrayList<>();
        for (Integer amount : tipAmountList) {
            tipAmounts.add(new TipData.TipAmount(amount, apiResponse.getTip().getCurrency().getSymbol(), isSuffix(apiResponse.getTip().getCurrency().getAffix())));
        }
        TipData tipData = new TipData(apiResponse.getTip().getTitle(), apiResponse.getTip().getSubTitle(), tipAmounts, null, apiResponse.getTip().getImage(), false);
        tipData.setType(24);
        return tipData;
    }

    /**
     * Only the exact, case-sensitive string "suffix" counts; null or any other value means the
     * symbol goes before the amount.
     */
    public boolean isSuffix(String affix) {
        return affix != null && affix.equals("suffix");
    }

    /**
     * Builds one timeline here and a model through getCrystalData, which builds its own timeline,
     * then replaces the model's list with the one built here; both come from the same apiResponse.
     */
    public CrystalModel getTimeUpdatedState(String newTime) {
        List<TypedItem> crystalData = getCrystalTimeLineData();
        CrystalModel crystalModel = getCrystalData();
        crystalModel.setTimelineList(crystalData);
        return crystalModel;
    }

    /**
     * The order of the helpers matters because later ones check the list's size and last item to
     * choose their leading and trailing items. Returns an empty list without a tab or its crystal
     * data.
     */
    private List<TypedItem> getCrystalTimeLineData() {
        ArrayList<TypedItem> crystalData = new ArrayList<>();

        if (apiResponse != null && apiResponse.getCrystalData() != null) {
            addImageData(crystalData);
            addTabStatus(crystalData);
            addRestaurantCallOrRiderPlaceholder(crystalData);
            addTipAndDeliveryRatingData(crystalData);
            addLoyaltyObject(crystalData);
            addChatObject(crystalData);
            addRefundStuffAndCardPromos(crystalData);
        }

        return crystalData;
    }

    /**
     * Runs only when chat support has a non-empty title. A trailing type 20 or 23 item is removed
     * first, then a type 27 item goes before the chat row if anything remains, and a type 26 item
     * always follows it. For example, a list ending in the loyalty row and its trailing type 20
     * item loses that item and then gets the type 27 item, the chat row and the type 26 item.
     */
    private void addChatObject(List<TypedItem> crystalData) {
        if (apiResponse.getChatSupport() != null && !TextUtils.isEmpty(apiResponse.getChatSupport().getTitle())) {
            if ((crystalData != null) && (crystalData.size() > 0) && (crystalData.get(crystalData.size() - 1).getType() == 20 || crystalData.get(crystalData.size() - 1).getType() == 23)) {
                crystalData.remove(crystalData.size() - 1);
            }
            if (crystalData.size() > 0) {
                crystalData.add(new TypedItem(27));
            }
            crystalData.add(new ChatData(apiResponse.getChatSupport().getTitle(), apiResponse.getChatSupport().getSubtitle(), apiResponse.getChatSupport().getImage()));
            crystalData.add(new TypedItem(26));
        }
    }

    /**
     * The top separator flag is set only when a status image exists, which addImageData appends
     * just before this row in the full timeline.
     */
    private void addTabStatus(List<TypedItem> crystalData) {
        if (apiResponse.getCrystalData().getCurrentStatus() != null) {
            CurrentStatus status = apiResponse.getCrystalData().getCurrentStatus();
            TimeLineData t = new TimeLineData(status.getTitle(), status.getSubTitle(), "", status.getState(), true, true, 1, "", false, null, status.getStatusString(), status.getMessage(), status.getMessageColor());
            t.setShowTopSeparator(!TextUtils.isEmpty(apiResponse.getCrystalData().getCurrentStatusImage()));
            crystalData.add(t);
        }
    }

    /**
     * Adds the status image only when its URL string is non-empty, which makes it the first row of
     * either timeline.
     */
    private void addImageData(List<TypedItem> crystalData) {
        if (!TextUtils.isEmpty(apiResponse.getCrystalData().getCurrentStatusImage())) {
            crystalData.add(new CrystalImageData(apiResponse.getCrystalData().getCurrentStatusImage()));
        }
    }

    /**
     * The loyalty row is typed 16 and carries the deeplink text in the rider-tip field. It is
     * preceded by a type 20 item when earlier rows exist or by a type 28 item when it is first,
     * and it is always followed by a type 20 item, which addChatObject may later remove.
     */
    private void addLoyaltyObject(List<TypedItem> crystalData) {
        if (apiResponse.getLoyaltyObject() != null) {
            DeliveryDescriptionData loyaltyObjectData = new DeliveryDescriptionData();
            loyaltyObjectData.setTitle(apiResponse.getLoyaltyObject().getTitle());
            loyaltyObjectData.setSubtitle(apiResponse.getLoyaltyObject().getSubtitle());
            loyaltyObjectData.setRestaurantImage(apiResponse.getLoyaltyObject().getImage());
            loyaltyObjectData.setRiderTip(apiResponse.getLoyaltyObject().getDeeplinkText());
            loyaltyObjectData.setDeeplink(apiResponse.getLoyaltyObject().getDeeplink());
            loyaltyObjectData.setPhoneNumber("");
            loyaltyObjectData.setType(16);
            if (crystalData.size() > 0) {
                crystalData.add(new TypedItem(20));
            } else if (crystalData.size() == 0) {
                crystalData.add(new TypedItem(28));
            }
            crystalData.add(loyaltyObjectData);
            crystalData.add(new TypedItem(20));
        }
    }

    /**
     * Sets the timeline image only when it is non-empty, always builds the full timeline including
     * the status row, hides submit and attaches the page header.
     */
    public CrystalModel getCrystalData() {
        CrystalModel crystalModel = new CrystalModel();
        if ((apiResponse != null) && (apiResponse.getCrystalData() != null) && (!TextUtils.isEmpty(apiResponse.getCrystalData().getCrystalImage()))) {
            crystalModel.setCrystalTimelineImage(apiResponse.getCrystalData().getCrystalImage());
        }
        crystalModel.setTimelineList(getCrystalTimeLineData());
        crystalModel.setSubmitVisible(false);
        crystalModel.setCrystalPageHeaderData(getCrystalPageHeaderData());
        return crystalModel;
    }

    /**
     * Same steps as getTimeUpdatedState: the freshly built timeline replaces the list built inside
     * getCrystalData.
     */
    public CrystalModel getRunnrTimeUpdatedState() {
        List<TypedItem> crystalData = getCrystalTimeLineData();
        CrystalModel crystalModel = getCrystalData();
        crystalModel.setTimelineList(crystalData);
        return crystalModel;
    }

    /**
     * Tracking needs both a trackable order and a runnr order, and is false before a fetch.
     */
    private boolean isTrackingEnabled() {
        return (apiResponse != null && apiResponse.isOrderTrackable() && apiResponse.getIsRunnr() == 1);
    }

    /**
     * Unlike isTrackingEnabled, this ignores the runnr flag and only needs the tab to be
     * trackable.
     */
    public boolean canOrderBeTracked() {
        if (apiResponse != null) {
            return apiResponse.isOrderTrackable();
        } else {
            return false;
        }
    }

    /**
     * Passes the settings string straight to the listener, which must be non-null.
     */
    public void getChatSettings(String appSettings) {
        orderRepositoryListener.openChatHelper(appSettings);
    }

    /**
     * True only when the delivered flag equals 1; needs a fetched tab.
     */
    public boolean isRunnrDelieveredMarked() {
        return apiResponse.getDeliveryBoyDelivered() == 1;
    }

    /**
     * Changes the cached tab in place, so the mark lasts until the next successful fetch replaces
     * apiResponse.
     */
    public void setRunnrDeliveryMarked(boolean isDelivered) {
        apiResponse.setDeliveryBoyDelivered(isDelivered);
    }

    /**
     * False before a fetch; otherwise compares the order status with TAB_DELIVERED_ORDER.
     */
    public boolean isOrderDelivered() {
        return apiResponse != null && apiResponse.getStatus() == TAB_DELIVERED_ORDER;
    }

    public void setDeliveryReviewText(String reviewText) {
        this.deliveryReviewText = reviewText;
    }

    /**
     * Stores the text and rating that postReviews sends later; this overwrites any rating left by
     * sendCrystalRatings.
     */
    public void setFoodReviewText(String reviewText, int rating) {
        this.foodReviewText = reviewText;
        foodReviewRating = rating;
    }

    /**
     * The food review is always attempted, subject to postReview's own checks, while the delivery
     * review is sent only with non-empty text; the two requests are independent and their
     * callbacks can arrive in either order.
     */
    public void postReviews() {
        postReview(foodReviewText, foodReviewRating);
        if (!TextUtils.isEmpty(deliveryReviewText)) {
            postRunnrReview(deliveryReviewText);
        }
    }


    /**
     * Parses the tab's id string as an int, so a non-numeric id throws NumberFormatException
     * before any request is made. The rating is whatever sendRunnrRatings stored last, or 0.
     */
    private void postRunnrReview(String runnrReviewText) {
        getCrystalService().postRunnrReview(runnrReviewText, Integer.parseInt(apiResponse.getId()), runnrReviewRating, NetworkUtils.getLocaleParamsMap()).enqueue(new LoggingCallback<Object>() {
            @Override
            public void onResponseImpl(Call<Object> call, Response<Object> response) {
                // The runnr review reports success through its own callback, while failures share
                // the review failure callback.
                if (orderRepositoryListener != null) {
                    orderRepositoryListener.onPostRunnrReviewSuccessful();
                }
            }

            @Override
            public void onFailureImpl(Call<Object> call, Throwable t) {
                if (orderRepositoryListener != null) {
                    // Connectivity is checked again after the failure to choose between the
                    // review-failed and no-connection callbacks.
                    if (NetworkUtils.isNetworkConnected(OrderSDK.getInstance().getMainApplicationContext())) {
                        orderRepositoryListener.onPostReviewFailed();
                    } else {
                        orderRepositoryListener.onNoInternetConnectionAvailable();
                    }
                }
            }
        });
    }

    /**
     * Needs a fetched tab with a restaurant. It does nothing, with no callback, when the
     * restaurant id or stored user id is 0, and reports no connectivity before sending if offline.
     * Otherwise it signals that posting has started and sends the review for tabID.
     */
    private void postReview(final String review, final float rating) {
        int resId = apiResponse.getRestaurant().getId();
        int userId = PreferencesManager.getUserID();
        if (resId != 0 && userId != 0) {
            if (NetworkUtils.isNetworkConnected(OrderSDK.getInstance().getMainApplicationContext())) {
                if (orderRepositoryListener != null) {
                    orderRepositoryListener.onPostReviewStarted();
                }
                getCrystalService().postReview(review, resId, rating, userId, DELIVERY_REVIEW, tabID, NetworkUtils.getLocaleParamsMap()).enqueue(new LoggingCallback<Object>() {
                    @Override
                    public void onResponseImpl(Call<Object> call, Response<Object> response) {
                        if (orderRepositoryListener != null) {
                            orderRepositoryListener.onPostReviewSuccessful();
                        }
                        // Math.round on a float rounds half up to an int, so 3.5 is stored as 4
                        // and 2.4 as 2.
                        PreferencesManager.setLastOrderRating(Math.round(rating));
                    }

                    @Override
                    public void onFailureImpl(Call<Object> call, Throwable t) {
                        if (orderRepositoryListener != null) {
                            // Connectivity is checked again to tell an offline failure apart from
                            // other failures.
                            if (NetworkUtils.isNetworkConnected(OrderSDK.getInstance().getMainApplicationContext())) {
                                orderRepositoryListener.onPostReviewFailed();
                            } else {
                                orderRepositoryListener.onNoInternetConnectionAvailable();
                            }
                        }
                    }
                });
            } else {
                if (orderRepositoryListener != null) {
                    orderRepositoryListener.onNoInternetConnectionAvailable();
                }
            }
        }
    }

    /**
     * Reflects only the two rating posts; reviews sent through postReviews do not set this flag.
     */
    public boolean isPostRatingRunning() {
        return isSendRatingRunning;
    }

    /**
     * Always returns true whatever the tab state.
     */
    public boolean shouldStayOnCrystal() {
        return true;
    }

    /**
     * Applies for the card on behalf of tabID. A cancelled call, a non-success code, an empty body
     * or a transport failure all end silently, with no listener callback.
     */
    public void callInternalCardApplicationAPI(String cardID) {
        getCrystalService().applyForCreditCard(tabID, cardID).enqueue(new LoggingCallback<ApplyCreditCardResponse>() {
            @Override
            public void onResponseImpl(Call<ApplyCreditCardResponse> call, Response<ApplyCreditCardResponse> response) {
                if (!call.isCanceled() && response.isSuccessful() && response.body() != null) {
                    updateCardOfferSuccess(response.body());
                }
            }

            @Override
            public void onFailureImpl(Call<ApplyCreditCardResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Copies the response's title, body and id into a new Card and hands a one-element list to the
     * listener, which must be non-null.
     */
    private void updateCardOfferSuccess(ApplyCreditCardResponse applyCreditCardResponse) {
        final List<TypedItem> item = new ArrayList<>(1);
        Card card = new Card();
        card.setTitle(applyCreditCardResponse.getTitle());
        card.setBody(applyCreditCardResponse.getBody());
        card.setId(applyCreditCardResponse.getID());
        item.add(new CardOfferData(card));
        orderRepositoryListener.onApplyCardSuccessful(item);
    }

    /**
     * Repeats only the network fetch; the listener learns the outcome through
     * onDataFetchedFromNetwork or onDataFetchFailed.
     */
    public void refreshData() {
        fetchFromNetwork(url, new HashMap<>(1));
    }

    /**
     * Same steps as getTimeUpdatedState: the timeline built here replaces the one built inside
     * getCrystalData.
     */
    public CrystalModel getStaticDeliveryTime(String formattedDeliveryTime) {
        List<TypedItem> crystalData = getCrystalTimeLineData();
        CrystalModel crystalModel = getCrystalData();
        crystalModel.setTimelineList(crystalData);
        return crystalModel;
    }

    /**
     * Returns an empty string both before a fetch and when the map string is empty.
     */
    public String getShortMapEtaText() {
        return (apiResponse != null && !TextUtils.isEmpty(apiResponse.getArrivedStateMapString())) ? apiResponse.getArrivedStateMapString() : "";
    }

    /**
     * True selects the full timeline with the status row; false selects the timeline built without
     * it. The image, submit flag and header are set the same way as in getCrystalData().
     */
    public CrystalModel getCrystalData(boolean isStaticDeliveryTime) {
        CrystalModel crystalModel = new CrystalModel();
        if ((apiResponse != null) && (apiResponse.getCrystalData() != null) && (!TextUtils.isEmpty(apiResponse.getCrystalData().getCrystalImage()))) {
            crystalModel.setCrystalTimelineImage(apiResponse.getCrystalData().getCrystalImage());
        }

        if (isStaticDeliveryTime) {
            crystalModel.setTimelineList(getCrystalTimeLineData());
        } else {
            crystalModel.setTimelineList(getCrystalTimeLineDataWithoutStatus());
        }
        crystalModel.setSubmitVisible(false);
        crystalModel.setCrystalPageHeaderData(getCrystalPageHeaderData());
        return crystalModel;
    }

    /**
     * Same helper order as getCrystalTimeLineData minus addTabStatus, so the restaurant call or
     * rider row directly follows the image row.
     */
    private List<TypedItem> getCrystalTimeLineDataWithoutStatus() {
        ArrayList<TypedItem> crystalData = new ArrayList<>();

        if (apiResponse != null && apiResponse.getCrystalData() != null) {
            addImageData(crystalData);
            addRestaurantCallOrRiderPlaceholder(crystalData);
            addTipAndDeliveryRatingData(crystalData);
            addLoyaltyObject(crystalData);
            addChatObject(crystalData);
            addRefundStuffAndCardPromos(crystalData);
        }
        return crystalData;
    }

    /**
     * Adds up to three blocks in order: a header and refund card when a refund model exists, a
     * header with an empty phone and suggested restaurants when the list is non-empty, and a
     * header followed by one CardOfferData per card. Card offers need both a non-empty title and a
     * non-empty card list. The first two blocks read the restaurant without a null check.
     */
    private void addRefundStuffAndCardPromos(List<TypedItem> crystalData) {
        if ((apiResponse.getCrystalData() != null) && (apiResponse.getCrystalData().getCrystalRefundModel() != null)) {
            crystalData.add(new CrystalPageHeaderData(apiResponse.getReviewHeading(), apiResponse.getCrystalReviewInfo(), apiResponse.getId(), apiResponse.getRestaurant().getPhone()));
            crystalData.add(new CrystalRefundData(apiResponse.getCrystalData().getCrystalRefundModel()));
        }
        if (!(ListUtils.isNullOrEmpty(apiResponse.getSimilarRestaurants()))) {
            crystalData.add(new CrystalPageHeaderData(apiResponse.getReviewHeading(), apiResponse.getCrystalReviewInfo(), apiResponse.getId(), ""));
            crystalData.add(new SuggestedRestaurantData(apiResponse.getSimilarRestaurants(), ResourceUtils.getFormattedString(R.string.crystal_place_order_again, apiResponse.getRestaurant().getName())));
        }
        if ((apiResponse.getCardOffers() != null) && (!TextUtils.isEmpty(apiResponse.getCardOffers().getTitle())) && (!ListUtils.isNullOrEmpty(apiResponse.getCardOffers().getCards()))) {
            crystalData.add(new CardOffersHeaderData(apiResponse.getCardOffers().getTitle()));
            for (Card card : apiResponse.getCardOffers().getCards()) {
                crystalData.add(new CardOfferData(card));
            }
        }
    }

    /**
     * A restaurant call object takes precedence; the rider placeholder is used only when there is
     * none and the order is runnr. Either row gets a type 20 item before it when earlier rows
     * exist, and the placeholder carries no subtitle.
     */
    private void addRestaurantCallOrRiderPlaceholder(List<TypedItem> crystalData) {
        if (apiResponse.getRestaurantCallObject() != null) {
            RestaurantCallObject restaurantCallObject = apiResponse.getRestaurantCallObject();
            DeliveryDescriptionData riderData = new DeliveryDescriptionData();
            riderData.setTitle(restaurantCallObject.getTitle());
            riderData.setSubtitle(restaurantCallObject.getSubtitle());
            riderData.setRestaurantImage(restaurantCallObject.getImage());
            riderData.setPhoneNumber(restaurantCallObject.getPhoneNumber());
            if (crystalData.size() > 0) {
                crystalData.add(new TypedItem(20));
            }
            crystalData.add(riderData);
        } else {
            if (apiResponse.getRiderPlaceHolder() != null && apiResponse.getIsRunnr() == 1) {
                DeliveryDescriptionData riderData = new DeliveryDescriptionData();
                riderData.setTitle(apiResponse.getRiderPlaceHolder().getTitle());
                riderData.setRestaurantImage(apiResponse.getRiderPlaceHolder().getImage());
                riderData.setTagText(apiResponse.getRiderPlaceHolder().getTag());
                riderData.setPhoneNumber(apiResponse.getRiderPlaceHolder().getPhoneNumber());
                if (crystalData.size() > 0) {
                    crystalData.add(new TypedItem(20));
                }
                crystalData.add(riderData);
            }
        }
    }

    /**
     * Needs a fetched tab; without a user address the builder gets no fields before build.
     */
    public Customer getCustomer() {
        Customer.Builder customerBuilder = new Customer.Builder();
        if (apiResponse.getUserAddress() != null) {
            customerBuilder.withAddress(apiResponse.getUserAddress().getAddressText()).withLatitude(apiResponse.getUserAddress().getLatitude()).withLongitude(apiResponse.getUserAddress().getLongitude());
        }
        return customerBuilder.build();
    }

    /**
     * Coordinates are turned into strings with Double.toString, so a latitude of 12.5 becomes
     * "12.5"; without a restaurant the builder gets no fields.
     */
    public Restaurant getRestaurant() {
        Restaurant.Builder restaurantBuilder = new Restaurant.Builder();
        if (apiResponse.getRestaurant() != null) {
            restaurantBuilder.withLatitude(Double.toString(apiResponse.getRestaurant().getLatitude())).withLongitude(Double.toString(apiResponse.getRestaurant().getLongitude())).
                    withName(apiResponse.getRestaurant().getName());
        }
        return restaurantBuilder.build();
    }

    /**
     * Returns the route stored on the tab; needs a fetched tab.
     */
    public TabGooglePath getRouteResponse() {
        return apiResponse.getTabGooglePath();
    }

    /**
     * Returns the raw order status, which the TAB_ constants are compared against; needs a fetched
     * tab.
     */
    public int getStatus() {
        return apiResponse.getStatus();
    }

    /**
     * Callbacks through which every asynchronous result of this repository is reported; only the
     * rating callbacks are explicitly moved to the main thread here.
     */
    public interface OrderRepositoryListener extends ListListener {

        void onPostReviewSuccessful();

        void onPostReviewFailed();

        void showChatInToolbar();

        void openChatHelper(String url);

        void onPostRunnrReviewSuccessful();

        void onPostRunnrReviewFailed();

        void onNoInternetConnectionAvailable();

        void onPostReviewStarted();

        void onCrystalRefundAPISuccessful(TypedItem typedItem);

        void onApplyCardSuccessful(List<TypedItem> typedItem);

        void onPostFoodRatingFailed();

        void onPostFoodRatingSuccessfull();

        void onPostRunnrRatingFailed();

        void onPostRunnrRatingSuccessfull();


    }
}
