/*
 * Fetches the user's geofences from the server on the service's worker thread, replaces the
 * locally stored geofences with the returned list, and passes that list to the result dispatcher.
 * It logs a sync event at the start and another on success or on failure. Every failure, whether a
 * network error, a rejected response or a runtime error, goes through one catch block that reports
 * it to the dispatcher's onLoadError.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.GeofencingEventType;
import com.application.zomato.exact.userLocationTracking.errors.LocationException;
import com.application.zomato.exact.userLocationTracking.errors.ResponseChecker;
import com.application.zomato.exact.userLocationTracking.services.geofence.dispatchers.GeofenceResultDispatcher;
import com.application.zomato.exact.userLocationTracking.services.geofence.network.GeofenceListResponse;
import com.application.zomato.exact.userLocationTracking.services.geofence.network.GeofenceNetworkInterface;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;

public class GeofenceSyncIntentService extends IntentService {
  private static final String tag = GeofenceSyncIntentService.class.getSimpleName();
  
  public GeofenceSyncIntentService(final String name) {
    super(name);
  }
  
  /**
   * The system creates a declared service through a no-argument constructor, so this one supplies
   * the class's simple name as the worker thread name.
   */
  public GeofenceSyncIntentService() {
    super(tag);
  }
  
  @Override
  protected void onHandleIntent(@Nullable final Intent intent) {
    ExactEventLogger.logEvent(new GeofencingEventType("GeofenceSyncInitiated"));
    GeofenceNetworkInterface networkInterface =
        RetrofitProvider.createService(GeofenceNetworkInterface.class);
    Call<GeofenceListResponse> call = networkInterface.getUsersGeofences();
    try {
      // execute() blocks until the response arrives, which is acceptable only because
      // onHandleIntent runs off the main thread.
      Response response = call.execute();
      ResponseChecker.checkResponse(response);
      // Non-2xx codes become a RuntimeException so they share the failure path below, e.g. a 500
      // surfaces as "Response code = 500".
      if (!response.isSuccessful()) {
        throw new RuntimeException("Response code = " + response.code());
      }
      ExactEventLogger.logEvent(new GeofencingEventType("GeofenceSyncSuccessfull") {
        @Override
        public boolean isSuccess() {
          return true;
        }
      });
      GeofenceListResponse listResponse = (GeofenceListResponse) response.body();
      // Clearing before saving leaves the store holding exactly the latest server list, so
      // geofences the server no longer returns are dropped.
      LocationDatabase.GeofenceStore.clear();
      LocationDatabase.GeofenceStore.save(listResponse.getGeofences());
      GeofenceResultDispatcher.getInstance().onGeofencesLoaded(listResponse.getGeofences());
    } catch (RuntimeException | IOException | LocationException e) {
      CrashlyticsLogger.logException(e);
      ExactEventLogger.logEvent(new GeofencingEventType("GeofenceSyncFailed", e.getMessage()));
      GeofenceResultDispatcher.getInstance().onLoadError(e);
    }
  }
}
