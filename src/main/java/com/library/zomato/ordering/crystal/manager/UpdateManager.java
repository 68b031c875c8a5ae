/*
 * Drives the order-tracking screen. It reads an OrderTabRepository, picks a live map, a static map
 * or no map, and pushes page data and view-state codes to a subclass through the abstract methods.
 * It also forwards the user's post-delivery actions back to the repository. doYoThang is the
 * central refresh; it runs from the constructor and after a fetch started by the tab-notification
 * receiver completes, and it may schedule one data refresh a minute later on a background thread.
 * Background HandlerThreads post their work back to the main looper. onDestroy has to be called to
 * undo the broadcast, login and observer registrations and to stop the threads.
 */
package com.library.zomato.ordering.crystal.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.data.CrystalModel;
import com.library.zomato.ordering.crystal.data.CrystalPageHeaderData;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.runnr.Customer;
import com.library.zomato.ordering.crystal.data.runnr.Eta;
import com.library.zomato.ordering.crystal.repository.OrderTabRepository;
import com.library.zomato.ordering.crystal.viewmodel.OnPostDeliveryFlowInteraction;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.loginless.UserLoggedInCallBack;
import com.library.zomato.ordering.loginless.UserLoggedInCallBackListener;
import com.library.zomato.ordering.utils.AppRatingManager;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.notifications.Notification2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class UpdateManager implements OnPostDeliveryFlowInteraction, Observer {

    /**
     * These codes are passed as the state argument of setViewState. Some mark screen states;
     * others mark one-off actions such as the rate-app popup, opening app home or a review toast.
     */
    public static final int STATE_AWAITING_CONFIRMATION = 101;
    public static final int STATE_PAYMENT_RECVD = 100;
    public static final int STATE_REJECTED_ORDER_CREDITS = 103;
    public static final int STATE_REJECTED_ORDER_CASH = 104;
    public static final int STATE_IN_KITCHEN = 105;
    public static final int STATE_ON_ITS_WAY = 106;
    public static final int STATE_WE_CALLING_RESTAURANT = 108;
    public static final int STATE_CALLING_RESTAURANT = 102;
    public static final int STATE_OPEN_CHAT = 111;
    public static final int STATE_RATING = 109;
    public static final int SHOW_RATE_APP_POPUP = 999;
    public static final int STATE_REFUND_SUCCESSFUL = 115;
    public static final int OPEN_APP_HOME = 12121;
    public static final int SHOW_REVIEW_SUCCESSFUL_TOAST = 2222;
    public static final int STATE_APPLY_CARD_SUCCESSFUL = 333;
    /**
     * 60 * 1000 = 60000 ms. This is both the delay of the one-minute wait and the interval at
     * which the timer runnable reposts itself.
     */
    public static final int DELAY_ONE_MINUTE = 60 * 1000;
    public final String SPACE = " ";
    /**
     * Kept as a field so onDestroy can remove the same instance the constructor registered.
     */
    private final UserLoggedInCallBack userLoggedInCallBack;
    /**
     * For a tab push notification whose tab id equals the current tab, replaces the repository
     * with a new one for that tab and asks it for data. Of the new listener's callbacks, only
     * onDataFetchedFromNetwork reruns doYoThang; the others either send a view state or do
     * nothing.
     */
    private BroadcastReceiver tabNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = new Bundle();
            int tabID = extractTabID(intent);
            // extractTabID returns 0 on any parse failure. In that case the check below passes
            // only if the current tab id is also 0.
            bundle.putInt("tabId", tabID);
            if (tabID == repository.getCurrentTabID()) {
                // Assigning the field means every later read of repository in this class,
                // including inside these callbacks, reaches the new instance.
                repository = new OrderTabRepository("", new OrderTabRepository.OrderRepositoryListener() {
                    @Override
                    public void onDataFetchedFromCache() {
                    }

                    @Override
                    public void onDataFetchedFromNetwork() {
                        // Exceptions from the refresh are printed and swallowed, so they do not
                        // propagate out of the repository's network callback.
                        try {
                            doYoThang();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataFetchStarted() {
                    }

                    @Override
                    public void onDataFetchFailed() {
                    }

                    @Override
                    public void onNoInternetConnectionAvailable() {
                    }


                    @Override
                    public void onPostReviewSuccessful() {
                        setViewState(SHOW_REVIEW_SUCCESSFUL_TOAST, null, repository.getCrystalPageHeaderData());

                    }

                    @Override
                    public void onPostReviewFailed() {

                    }

                    @Override
                    public void onPostRunnrReviewSuccessful() {

                    }
                    @Override
                    public void onPostRunnrReviewFailed() {

                    }


                    @Override
                    public void onCrystalRefundAPISuccessful(TypedItem item) {
                        // The single refund item is wrapped in a one-element list because
                        // setViewState takes a list.
                        List<TypedItem> list = new ArrayList<>(1);
                        list.add(item);
                        setViewState(STATE_REFUND_SUCCESSFUL, list, repository.getCrystalPageHeaderData());
                    }

                    @Override
                    public void onApplyCardSuccessful(List<TypedItem> list) {

                        setViewState(STATE_APPLY_CARD_SUCCESSFUL, list, repository.getCrystalPageHeaderData());

                    }

                    @Override
                    public void onPostReviewStarted() {

                        // OPEN_APP_HOME is sent with both the list and the header data null.
                        setViewState(OPEN_APP_HOME, null, null);


                    }

                    @Override
                    public void onPostFoodRatingSuccessfull() {

                    }

                    @Override
                    public void onPostFoodRatingFailed() {

                    }

                    @Override
                    public void onPostRunnrRatingFailed() {

                    }

                    @Override
                    public void onPostRunnrRatingSuccessfull() {

                    }

                    @Override
                    public void showChatInToolbar() {

                    }

                    @Override
                    public void openChatHelper(String url) {

                    }
                }, bundle);
                // The fetch starts only after the field is assigned, so callbacks that read
                // repository see this new instance.
                repository.provideData();
            }
        }
    };
    OrderTabRepository repository;
    private HandlerThread waitForMinuteThread;
    private HandlerThread timeUpdatingThread;
    /**
     * Passed to getCrystalData. setupMapStuff sets it to false for the live map and true for the
     * route-based static map. The short-ETA static map leaves it unchanged, and it starts as true.
     */
    private boolean shouldUseTabStatus = true;
    private String waitForMinuteThreadName;
    private String timeUpdaterThreadName;
    /**
     * Bound to timeUpdatingThread's looper. stopAllStaleTimerTasks clears its queue so the
     * self-reposting timer runnable stops.
     */
    private Handler handler;
    /**
     * Set when "No" is tapped without an access token, so chat settings are fetched once after
     * login completes. The login callback clears it, so later logins do not fetch again.
     */
    private boolean userLoginInitiatedForChat;

    /**
     * Registers the local broadcast receiver and, only when the order can be tracked, the
     * delivered-mark observer. It then registers the login callback and runs doYoThang once.
     * doYoThang calls the abstract methods before the subclass constructor body runs, so those
     * overrides must not rely on fields the subclass constructor sets.
     */
    public UpdateManager(OrderTabRepository orderTabRepository) {
        repository = orderTabRepository;


        LocalBroadcastManager.getInstance(OrderSDK.getInstance().getMainApplicationContext())
                .registerReceiver(tabNotificationReceiver, new IntentFilter("gcm-push-tab-notification"));

        if (orderTabRepository.canOrderBeTracked()) {
            RunnrMarkDeliveredObservable.getInstance().addObserver(this);
        }

        userLoggedInCallBack = new UserLoggedInCallBack() {
            @Override
            public void userHasLoggedIn() {
                if (userLoginInitiatedForChat) {
                    userLoginInitiatedForChat = false;
                    repository.getChatSettings("crystal");
                }

            }

            @Override
            public UserLoggedInAction getUserLoggedInAction() {
                return UserLoggedInAction.REFRESH;
            }
        };
        UserLoggedInCallBackListener.addUserLoggedInCallBack(userLoggedInCallBack);

        doYoThang();
    }

    @Override
    public void onHaveReceivedOrderTappedYes(long interactionTime) {
        repository.sendWasOrderDeliveredResponse(1);
        setViewState(STATE_RATING, repository.ratingStateData(), repository.getCrystalPageHeaderData());
    }

    @Override
    public void onHaveReceivedOrderTappedNo() {
        if (ZUtil.checkAccessToken()) {
            repository.getChatSettings("crystal_no");
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_login", true);
            userLoginInitiatedForChat = true;
            OrderSDK.getInstance().initiateLogin(OrderSDK.getInstance().getMainApplicationContext(), bundle);
        }

        repository.sendWasOrderDeliveredResponse(0);
        setViewState(STATE_WE_CALLING_RESTAURANT, repository.weCallingRestaurantStateData(), repository.getCrystalPageHeaderData());
    }

    @Override
    public void onIHaveReceivedMyOrderTapped() {
        repository.sendWasOrderDeliveredResponse(1);
        setViewState(STATE_RATING, repository.ratingStateData(), repository.getCrystalPageHeaderData());
    }

    @Override
    public void onWasOrderOnTimeInteractedYes() {
        // On-time Yes sends 0 and No sends 1 to the repository; both then show the rating state.
        repository.sendDeliveryOnTimeResponse(0);
        setViewState(STATE_RATING, repository.ratingStateData(), repository.getCrystalPageHeaderData());
    }

    @Override
    public void onWasOrderOnTimeInteractedNo() {
        repository.sendDeliveryOnTimeResponse(1);
        setViewState(STATE_RATING, repository.ratingStateData(), repository.getCrystalPageHeaderData());

    }

    @Override
    public void onRatingClicked(int rating) {
        repository.sendCrystalRatings(rating);
    }

    @Override
    public void onRunnrRatingClicked(int rating) {
        repository.sendRunnrRatings(rating);
    }

    @Override
    public void triggerWebviewDeeplink(String deeplink) {

    }

    @Override
    public void onViewAllRestaurantsClicked() {

    }

    @Override
    public void onCrystalRefundClicked() {
        repository.makeCallToRefund("original");
    }

    @Override
    public void onPostReviewTapped() {
        repository.postReviews();
    }

    @Override
    public void setRunnrReview(String tagsOptionLdsItem) {
        repository.setDeliveryReviewText(tagsOptionLdsItem);
    }

    @Override
    public void setFoodReview(String foodReviewString, int feedbackStatus) {
        repository.setFoodReviewText(foodReviewString, feedbackStatus);
    }

    @Override
    public boolean isPostRatingRunning() {
        return repository.isPostRatingRunning();
    }

    @Override
    public void refreshData() {
        repository.refreshData();
    }

    @Override
    public void showDoneInToolbar() {

    }

    @Override
    public void showPostInToolbar(String callBackWhenYouAreDone, String title, int type) {

    }

    @Override
    public void hideAllActionsOnToolbar() {

    }

    @Override
    public void restaurantClickedHelper(Restaurant restaurant) {

    }

    @Override
    public void callInternalCardApplicationAPI(String tabID) {
        repository.callInternalCardApplicationAPI(tabID);
    }


    /**
     * True when interactionTime lies from 10 minutes to one hour after the estimated delivery
     * time, both ends inclusive. For an estimate T, T+600000 through T+3600000 ms give true;
     * T+599999 gives false.
     */
    private boolean interactedSoonEnough(long interactionTime) {
        long tenMinAfterDeliveringTime = repository.getEstimatedDeliveryTime() + (10 * DateUtils.MINUTE_IN_MILLIS);
        long oneHourAfterDeliveringTime = repository.getEstimatedDeliveryTime() + DateUtils.HOUR_IN_MILLIS;
        return interactionTime >= tenMinAfterDeliveringTime && interactionTime <= oneHourAfterDeliveringTime;
    }

    /**
     * Returns the first path segment as an int. The target must have scheme zomato or
     * zomatodelivery and host delivery or t. Returns 0 when extras, notification or target are
     * missing, when the scheme or host does not match, or when the first segment is not numeric.
     */
    private int extractTabID(Intent intent) {
        int tabID = 0;
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("tabNotification")) {
            if (extras.get("tabNotification") != null) {
                // The extra is cast to Notification2, so an extra of another type under this key
                // throws ClassCastException here.
                Notification2 notification = (Notification2) extras.get("tabNotification");
                if (notification != null) {
                    if (notification.getTarget() != null && notification.getTarget().trim().length() > 0) {
                        Uri targetUri = Uri.parse(notification.getTarget());
                        if (targetUri != null && ("zomato".equals(targetUri.getScheme()) ||
                                "zomatodelivery".equals(targetUri.getScheme())) &&
                                ("delivery".equals(targetUri.getHost()) ||
                                        "t".equals(targetUri.getHost()))) {
                            List<String> segments = targetUri.getPathSegments();
                            if (segments != null && segments.size() > 0) {
                                String tabIDStr = segments.get(0);
                                if (tabIDStr != null && tabIDStr.trim().length() > 0) {
                                    try {
                                        // A first segment such as "12345" gives 12345. A value
                                        // beyond int range also throws NumberFormatException and
                                        // yields 0.
                                        tabID = Integer.parseInt(tabIDStr);
                                    } catch (NumberFormatException e) {
                                        tabID = 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return tabID;
    }

    /**
     * The map is set up first because setupMapStuff sets shouldUseTabStatus, which getCrystalData
     * reads next. Stale timers are stopped before any new wait starts. Then, if the order is
     * delivered, it chooses between the ETA map and rating. If the order is confirmed and the
     * app-rating checks pass, it requests the rate-app popup.
     */
    public void doYoThang() {
        setupMapStuff();
        stopAllStaleTimerTasks();
        setCrystalData(repository.getCrystalData(shouldUseTabStatus));
        if (repository.isOrderDelivered()) {
            decideWhichStateToShow();
        }
        if (repository.isOrderConfirmed() && AppRatingManager.getNewInstance(OrderSDK.getInstance().getMainApplicationContext()).isPopupConditionsValidated()) {
            setViewState(SHOW_RATE_APP_POPUP, null, repository.getCrystalPageHeaderData());
        }
        // For status 2 or below, one refresh is scheduled a minute later. stopAllStaleTimerTasks
        // above has already quit any earlier wait thread, and quitting its looper drops that
        // thread's pending delayed runnable.
        if (repository.getStatus() <= 2)
            waitForOneMinute();
    }

    /**
     * Non-runnr orders hide the map. A runnr order with short ETA text gets a static map with only
     * the customer and status, without restaurant or route. Otherwise a trackable order gets the
     * live map, and an untracked one gets the static map with restaurant and route.
     */
    private void setupMapStuff() {
        if (repository.isRunnr()) {

            if (!TextUtils.isEmpty(repository.getShortMapEtaText())) {
                Customer cc = repository.getCustomer();
                // The text is wrapped in a new Eta because the customer setter takes an Eta, not a
                // string.
                Eta eta = new Eta();
                eta.setmDisplayText(repository.getShortMapEtaText());
                cc.setShortMapEtaText(eta);
                showStaticMap(cc, null, null, repository.getStatus());

            } else {
                if (repository.canOrderBeTracked()) {
                    showLiveTrackingMap(repository.getCustomer(), repository.getRestaurant());
                    shouldUseTabStatus = false;

                } else {
                    showStaticMap(repository.getCustomer(), repository.getRestaurant(), repository.getRouteResponse(), repository.getStatus());
                    shouldUseTabStatus = true;
                }
            }
        } else
            hideMap();
    }

    /**
     * Every minute, a background thread compares the time left until the estimated delivery with
     * the popup threshold. At or below the threshold, the main thread runs decideWhichStateToShow
     * and stops the thread. Above it, the main thread goes to rating if a runnr order is marked
     * delivered, and otherwise publishes a minutes-left update. For example, with 600000 ms left
     * and a threshold of 300000 ms, about five ticks publish updates before the switch.
     */
    private void startTimerUpdatesTillDeliveryTime() {
        timeUpdaterThreadName = "TimeUpdatingThread";
        timeUpdatingThread = new HandlerThread(timeUpdaterThreadName, Process.THREAD_PRIORITY_BACKGROUND);
        timeUpdatingThread.start();
        handler = new Handler(timeUpdatingThread.getLooper());
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long timeLeftInMillis = repository.getEstimatedDeliveryTime() - System.currentTimeMillis();
                if (timeLeftInMillis <= repository.getShowPopupTime()) {
                    postUpdateOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            decideWhichStateToShow();
                            timeUpdatingThread.interrupt();
                            timeUpdatingThread.quit();

                        }
                    });
                } else {
                    postUpdateOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (repository.isRunnr() && repository.isRunnrDelieveredMarked()) {
                                navigateToRating();
                                timeUpdatingThread.interrupt();
                                timeUpdatingThread.quit();
                            } else {
                                publishTimerUpdate(repository.getTimeUpdatedState(getTimeLeft(timeLeftInMillis)));
                            }
                        }
                    });

                }
                // The repost is queued on the background thread right after the main-thread work
                // is posted, without waiting for it. Quitting the looper from that main-thread
                // work then drops this queued repost.
                handler.postDelayed(this, DELAY_ONE_MINUTE);
            }
        };
        handler.post(runnable);
    }

    /**
     * Short ETA text present means the map and page data are rebuilt instead of showing rating.
     */
    private void decideWhichStateToShow() {
        if (!TextUtils.isEmpty(repository.getShortMapEtaText())) {
            setupMapStuff();
            setCrystalData(repository.getCrystalData(shouldUseTabStatus));

        } else
            navigateToRating();
    }

    private void navigateToRating() {
        hideMap();
        setViewState(STATE_RATING, repository.ratingStateData(), repository.getCrystalPageHeaderData());
    }


    /**
     * The time left is read again from the clock at call time and rounded up to whole minutes. For
     * example, 90 s gives ceil(1.5) = 2, and 30 s gives 1.
     */
    private String getTimeLeft(long timeLeftInMillis) {

        return getMinutesString(Math.ceil((repository.getEstimatedDeliveryTime() - System.currentTimeMillis()) / (60 * 1000d)));
    }

    @NonNull
    private String getMinutesString(double i) {
        // The singular string is used only for exactly 1. The cast to int loses nothing because
        // the caller has already applied ceil.
        return ResourceUtils.getFormattedString(i == 1d ? R.string.crystal_minute : R.string.crystal_minutes, (int) i);
    }

    /**
     * Starts a fresh background thread. After one minute it has the main thread call provideData
     * on whichever repository the field holds at that moment, then quit the thread.
     */
    private void waitForOneMinute() {
        waitForMinuteThreadName = "WaitsForAMinute";
        waitForMinuteThread = new HandlerThread(waitForMinuteThreadName, Process.THREAD_PRIORITY_BACKGROUND);
        waitForMinuteThread.start();
        Handler handler1 = new Handler(waitForMinuteThread.getLooper());
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                postUpdateOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        repository.provideData();
                        waitForMinuteThread.interrupt();
                        waitForMinuteThread.quit();
                    }
                });
            }
        };
        handler1.postDelayed(runnable, DELAY_ONE_MINUTE);

    }

    private void postUpdateOnMainThread(Runnable runnable) {
        // A new Handler on the main looper each time. Repository and view calls from the worker
        // threads run on the main thread this way.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    protected abstract void setCrystalData(CrystalModel crystalData);

    /**
     * list and data may be null; OPEN_APP_HOME passes both as null, and SHOW_RATE_APP_POPUP passes
     * a null list.
     */
    protected abstract void setViewState(int state, List<TypedItem> list, CrystalPageHeaderData data);

    /**
     * Called once per timer tick with the repository's model built from the minutes-left text.
     */
    protected abstract void publishTimerUpdate(CrystalModel crystalModel);

    protected abstract void hideMap();

    protected abstract void showLiveTrackingMap(Customer customer, com.library.zomato.ordering.crystal.data.runnr.Restaurant restaurant);

    protected abstract void showStaticMap(Customer customer, com.library.zomato.ordering.crystal.data.runnr.Restaurant restaurant, TabGooglePath gmapPath, int status);

    /**
     * Acts only on the delivered-mark observable: it stops the timers and fetches again. It runs
     * on whatever thread calls broadCast, because Observable notifies synchronously.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof UpdateManager.RunnrMarkDeliveredObservable) {
            stopAllStaleTimerTasks();
            repository.provideData();
        }
    }

    /**
     * quit stops each looper and drops its pending messages. removeCallbacksAndMessages(null)
     * clears everything queued on the timer handler. The fields still point to the finished
     * threads afterwards.
     */
    private void stopAllStaleTimerTasks() {
        if (timeUpdatingThread != null) {
            timeUpdatingThread.interrupt();
            timeUpdatingThread.quit();
        }
        if (waitForMinuteThread != null) {
            waitForMinuteThread.interrupt();
            waitForMinuteThread.quit();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Undoes each registration from the constructor and stops the threads. After this, no
     * broadcast, login or delivered signal reaches this instance.
     */
    public void onDestroy() {
        UserLoggedInCallBackListener.removeCallBack(userLoggedInCallBack);
        RunnrMarkDeliveredObservable.getInstance().deleteObserver(this);
        stopAllStaleTimerTasks();
        LocalBroadcastManager.getInstance(OrderSDK.getInstance().getMainApplicationContext()).unregisterReceiver(tabNotificationReceiver);
    }

    @Override
    public void onRestaurantCallClicked(String phoneNumber) {

    }

    /**
     * A process-wide instance created on first use. broadCast calls setChanged first because
     * notifyObservers does nothing unless the observable is marked changed; it then calls every
     * registered UpdateManager on the caller's thread.
     */
    public static class RunnrMarkDeliveredObservable extends Observable {
        static RunnrMarkDeliveredObservable runnrMarkDeliveredObservable;

        public void broadCast() {
            setChanged();
            notifyObservers();
        }

        public static RunnrMarkDeliveredObservable getInstance() {
            if (runnrMarkDeliveredObservable == null)
                runnrMarkDeliveredObservable = new RunnrMarkDeliveredObservable();
            return runnrMarkDeliveredObservable;
        }
    }

}
