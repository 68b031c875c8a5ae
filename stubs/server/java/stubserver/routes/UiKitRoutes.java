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
 * The UI kit's endpoints (part: ui kit): DataKitAPIService.sendFeedBack (the feedback page) and
 * CountryChooserApiService.getCountriesList. Data: support/feedback.json, support/countries.json.
 */
public class UiKitRoutes implements Routes {

    private static final String FEEDBACK = "support/feedback.json";

    @Override
    public void register(StubServer.Router r) {
        r.post("/v2/feedback.json?", this::feedback);
        r.get("countries.json", req -> Reply.file("support/countries.json"));
    }

    /**
     * Keeps the feedback (message, attachment, type, sender) and answers {"response": {"status": 1}},
     * the StatusResponse the page reads as sent; a blank message is a bad request.
     */
    private Reply feedback(Req req) {
        String message = req.param("message", "");
        if (message.trim().isEmpty()) return Reply.error(400, "Feedback message is empty");
        JsonObject entry = new JsonObject();
        entry.addProperty("message", message);
        entry.addProperty("attachment", req.param("attachment", ""));
        entry.addProperty("type", req.param("type", ""));
        entry.addProperty("user_id", Users.currentId(req));
        JsonArray table = Data.table(FEEDBACK, "feedback");
        synchronized (table) {
            entry.addProperty("id", Data.nextId(table, "id"));
            table.add(entry);
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", 1);
        status.addProperty("message", "Thanks for your feedback");
        return Reply.json(Data.wrap("response", status));
    }
}
