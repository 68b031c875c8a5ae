/*
 * Loads live tracking data for one order tab, keeps the latest reply in a static field and reports
 * each fetch to observers through four Observable singletons. provideData announces the start and
 * fires a network request. A good reply is stored and announced, then used to start or stop a
 * background polling loop, and it sends a tab broadcast when the rider status reads COMPLETE. The
 * polling loop runs on its own HandlerThread but posts each fetch back to the main thread. Because
 * apiResponse is static, every instance, including those from either getInstance, reads whichever
 * reply arrived last.
 */
package com.library.zomato.ordering.crystal.repository;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.data.MapData;
import com.library.zomato.ordering.crystal.data.RiderData;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.runnr.Eta;
import com.library.zomato.ordering.crystal.data.runnr.TrackOrderResponse;
import com.library.zomato.ordering.crystal.network.OrderTabService;
import com.library.zomato.ordering.data.CurrentStatus;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

public class CrystalMapRepository extends BaseListViewModel<BaseListViewModel.ListListener> {
    /**
     * Shared by all instances. getPollingFrequency and the map, eta, status and rider-data getters
     * use it without a null check, so they need a successful fetch first; isApiResponseAvailable
     * tells whether one has happened.
     */
    static TrackOrderResponse apiResponse;
    /**
     * Bundle key that fetchFromNetwork uses for the tab id; getTabId reads the same literal
     * directly.
     */
    public static String TAB_ID="tab_id";

    public CrystalMapRepository(Bundle pageInfo) {
        super(pageInfo);
    }

    /**
     * Passes no page bundle, unlike the public constructor; getTabId and fetchFromNetwork both
     * read that bundle.
     */
    private CrystalMapRepository() {
    }

    /**
     * Announces that a fetch has begun. Like the three classes below it, this is a lazily created
     * singleton whose getInstance has no locking.
     */
    public static class DataFetchStarted extends Observable {
        static DataFetchStarted instance;

        public static DataFetchStarted getInstance() {

            if (instance == null)
                instance = new DataFetchStarted();

            return instance;
        }

        @Override
        public synchronized void deleteObservers() {

            super.deleteObservers();

            // Removing all observers also drops the singleton. The next getInstance then returns a
            // fresh Observable, and an observer still registered on the old one no longer receives
            // broadcasts.
            if (this.countObservers() == 0) {
                instance = null;
            }
        }

        private void broadcastEvent() {
            // setChanged is needed because java.util.Observable.notifyObservers does nothing
            // unless the changed flag is set; notifying clears the flag again.
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Announces a fetch that came back with an unusable reply or failed outright.
     */
    public static class DataFetchFailed extends Observable {
        static DataFetchFailed instance;

        public static DataFetchFailed getInstance() {

            if (instance == null)
                instance = new DataFetchFailed();

            return instance;
        }

        @Override
        public synchronized void deleteObservers() {

            super.deleteObservers();

            if (this.countObservers() == 0) {
                instance = null;
            }
        }

        private void broadcastEvent() {
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Announces that apiResponse has just been replaced by a network reply.
     */
    public static class DataFetchedFromNetwork extends Observable {

        static DataFetchedFromNetwork instance;

        public static DataFetchedFromNetwork getInstance() {

            if (instance == null)
                instance = new DataFetchedFromNetwork();

            return instance;
        }

        @Override
        public synchronized void deleteObservers() {

            super.deleteObservers();

            if (this.countObservers() == 0) {
                instance = null;
            }
        }

        void broadcastEvent() {
            setChanged();
            notifyObservers();
        }
    }


    /**
     * Announces a cache fetch; fetchFromCache loads no data and only sends this event.
     */
    public static class DataFetchedFromCache extends Observable {
        static DataFetchedFromCache instance;

        public static DataFetchedFromCache getInstance() {

            if (instance == null)
                instance = new DataFetchedFromCache();

            return instance;
        }

        @Override
        public synchronized void deleteObservers() {

            super.deleteObservers();

            if (this.countObservers() == 0) {
                instance = null;
            }
        }

        private void broadcastEvent() {
            setChanged();
            notifyObservers();
        }
    }


    @Override
    public void provideData() {
        DataFetchStarted.getInstance().broadcastEvent();
        // fetchFromNetwork ignores both the empty url and the map, and keys the request only by
        // the bundle's tab id.
        fetchFromNetwork("", new HashMap<>(1));
    }

    @Override
    protected void fetchFromCache(String url, Map<String, String> queryParams) {
        DataFetchedFromCache.getInstance().broadcastEvent();
    }

    @Override
    protected void fetchFromNetwork(String url, Map<String, String> queryParams) {
        // If the bundle has no tab_id, getLong returns 0 and the request is made for tab 0.
        RetrofitProvider.createService(OrderTabService.class).getTrackingInfo(bundle.getLong(TAB_ID)).enqueue(new LoggingCallback<TrackOrderResponse>() {
            @Override
            public void onResponseImpl(Call<TrackOrderResponse> call, Response<TrackOrderResponse> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    apiResponse = response.body();
                    DataFetchedFromNetwork.getInstance().broadcastEvent();
                    // Runs after every good reply. With a positive frequency it starts a loop only
                    // when no live thread exists, so replies that arrive during polling do not
                    // stack threads.
                    checkPollingStatus();
                    // A rider status of COMPLETE, in any letter case, sends the tab broadcast on
                    // every reply that carries it, polled replies included.
                    if (shouldGoBackToCrystal()) {
                        broadcastToCrystalFlow();
                    }
                }else{
                    // A null response, an error status or an empty body is reported the same way
                    // as a transport failure.
                    DataFetchFailed.getInstance().broadcastEvent();
                }

            }

            @Override
            public void onFailureImpl(Call<TrackOrderResponse> call, Throwable t) {
                DataFetchFailed.getInstance().broadcastEvent();
            }
        });
    }

    /**
     * Requires getResponse() to be non-null; it checks only apiResponse, the rider and the rider's
     * status.
     */
    private boolean shouldGoBackToCrystal() {
        return apiResponse != null && apiResponse.getResponse().getRider() != null &&
                apiResponse.getResponse().getRider().getStatus() != null &&
                "COMPLETE".equalsIgnoreCase(apiResponse.getResponse().getRider().getStatus());
    }

    private void broadcastToCrystalFlow() {
        ZUtil.sendTabBroadcast(OrderSDK.getInstance().getMainApplicationContext(), getTabId());
    }


    HandlerThread pollingThread;

    public int getRiderRating() {
        // Returns 0 when there is no reply or no rider.
        return apiResponse != null && apiResponse.getResponse().getRider() != null ? apiResponse.getResponse().getRider().getRating() : 0;
    }

    public boolean getRiderTipStatus() {
        // Returns false unless a stored reply has a tip object whose status is true.
        return apiResponse != null && apiResponse.getResponse().getTipObject() != null && apiResponse.getResponse().getTipObject().getStatus();
    }

    public String getRiderTipString() {
        return apiResponse != null && apiResponse.getResponse().getTipObject() != null ? apiResponse.getResponse().getTipObject().getTitle() : "";
    }

    public boolean isApiResponseAvailable() {
        return apiResponse != null && apiResponse.getResponse() != null;
    }

    /**
     * Example: a frequency of 10 seconds becomes 10000 ms. With no thread or a dead one, a loop
     * starts and its first fetch comes 10000 ms later. With a live thread nothing changes. A
     * frequency of 0 or less quits any live loop.
     */
    public void checkPollingStatus() {
        if (pollingThread == null && getPollingFrequency() > 0) {
            startPolling(getPollingFrequency());
        } else if (pollingThread != null && !pollingThread.isAlive() && getPollingFrequency() > 0) {
            startPolling(getPollingFrequency());
        } else if (getPollingFrequency() <= 0) {
            stopPolling();
        }
    }

    void startPolling(long millis) {
        // Each call creates a new thread and overwrites the field; checkPollingStatus calls this
        // only when no live thread exists.
        pollingThread = new HandlerThread("mPollingThread", Process.THREAD_PRIORITY_DEFAULT);
        pollingThread.start();
        Handler handler = new Handler(pollingThread.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fetch is started from the main thread rather than from the polling thread.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        fetchFromNetwork(url, new HashMap<>(1));
                    }
                });
                // The interval is read again on every tick, so a new server frequency takes effect
                // at the next delay, and a value of 0 or less quits the thread here.
                if (getPollingFrequency() > 0) {
                    handler.postDelayed(this, getPollingFrequency());
                } else {
                    pollingThread.quit();
                }

            }
        }, millis);
    }

    public long getPollingFrequency() {
        // The server value is in seconds, so 15 becomes 15000 ms. This needs a stored reply.
        return TimeUnit.SECONDS.toMillis(apiResponse.getResponse().getPollingFrequency());
    }

    void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Both factories return a new instance on every call; only apiResponse is shared between
     * instances.
     */
    static public CrystalMapRepository getInstance(Bundle bundle) {
        return new CrystalMapRepository(bundle);
    }

    static public CrystalMapRepository getInstance() {
        return new CrystalMapRepository();
    }

    /**
     * Builds a new MapData from the customer, restaurant, rider, rider path and map error text of
     * the current reply.
     */
    public MapData getMapData() {
        MapData mapData = new MapData();
        mapData.setCustomer(apiResponse.getResponse().getCustomer());
        mapData.setRestaurant(apiResponse.getResponse().getRestaurant());
        mapData.setRider(apiResponse.getResponse().getRider());
        mapData.setRiderPath(apiResponse.getResponse().getRiderPath());
        mapData.setMapErrorMessage(apiResponse.getResponse().getMapErrorMessage());
        return mapData;
    }

    public Eta getEta() {
        return apiResponse.getResponse().getEta();
    }

    public String getTabId() {
        // Falls back to 0 when the bundle has no tab_id, which gives "0"; a stored 4021 gives
        // "4021".
        return String.valueOf(bundle.getLong("tab_id", 0));
    }

    public TabGooglePath getTabGooglePath() {
        return apiResponse.getResponse().getTabGooglePath();
    }

    public CurrentStatus getCurrentStatus() {
        return apiResponse.getResponse().getCurrentStatus();
    }

    public boolean isMapTrackable() {
        // Only the value 1 counts as trackable; any other number means the map cannot be tracked.
        return apiResponse.getResponse().getIsOrderTrackable() == 1;
    }

    public String getMapNotTrackableErrorMessage() {
        return apiResponse.getResponse().getErrorMessage();
    }

    public RiderData getRiderData() {
        return new RiderData(apiResponse.getResponse().getEta(), apiResponse.getResponse().getRider());
    }

    public void stopPolling() {
        // Quits only a live thread. The field keeps the dead thread, so a later checkPollingStatus
        // with a positive frequency starts a fresh loop.
        if (pollingThread != null && pollingThread.isAlive()) {
            pollingThread.quit();
        }
    }
}
