// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * The app user part's endpoints (part: app user). Background location tracking: the geofence
 * configuration (GeoFenceNetworkInterface.syncGeoFenceConfiguration) and the transitions it reports
 * (sendGeoFenceDwellEvent). Data: user/geofences.json.
 */
public class UserRoutes implements Routes {

    private static final String GEOFENCES = "user/geofences.json";

    @Override
    public void register(StubServer.Router r) {
        r.get("geofence/get_configuration", this::geofenceConfiguration);
        r.get("geofence/visited_geofence", this::visitedGeofence);
    }

    /**
     * The app sends the version it holds: the same version answers is_latest_version without the
     * fences (the app keeps its own), any other the whole configuration.
     */
    private Reply geofenceConfiguration(Req req) {
        JsonObject config = Data.object(GEOFENCES).getAsJsonObject("config");
        String version = config.get("geofence_version").getAsString();
        boolean latest = version.equals(req.param("version", ""));
        config.addProperty("is_latest_version", latest ? 1 : 0);
        if (latest) config.remove("geofences");
        return Reply.json(Data.wrap("response", config));
    }

    /** Keeps the reported transition (fence id, enter / exit / dwell, user) and does not kill tracking. */
    private Reply visitedGeofence(Req req) {
        String fenceId = req.param("geofence_id", "");
        JsonObject config = Data.object(GEOFENCES).getAsJsonObject("config");
        if (Data.find(config.getAsJsonArray("geofences"), "geofence_id", fenceId) == null) {
            return Reply.notFound("Geofence", fenceId);
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("geofence_id", fenceId);
        visit.addProperty("event_type", req.param("event_type", ""));
        visit.addProperty("user_id", Users.currentId(req));
        JsonArray visits = Data.table(GEOFENCES, "visits");
        synchronized (visits) {
            visits.add(visit);
        }
        JsonObject killSwitch = new JsonObject();
        killSwitch.addProperty("kill_geofence", 0);
        return Reply.json(Data.wrap("response", killSwitch));
    }
}
