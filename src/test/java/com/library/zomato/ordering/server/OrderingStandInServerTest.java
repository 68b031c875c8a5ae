package com.library.zomato.ordering.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * The stand-in server's answers that the ordering jobs read: a placed order moving through the
 * tracking states (CrystalApi's NewTabResponse), reorder, favourites, hygiene, the chat token and
 * the account page. Plain HTTP as the app's services send it (X-Access-Token of asha, user 1001).
 */
public class OrderingStandInServerTest {

    private static final String TOKEN = "token-1001";
    private static String base;
    private final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void startServer() {
        base = StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    private JsonObject call(String method, String path, RequestBody body, String token) throws IOException {
        Request.Builder b = new Request.Builder().url(base + path);
        if (token != null) b.header("X-Access-Token", token);
        if ("POST".equals(method)) b.post(body == null ? new FormBody.Builder().build() : body);
        try (Response r = client.newCall(b.build()).execute()) {
            JsonObject o = new JsonParser().parse(r.body().string()).getAsJsonObject();
            o.addProperty("_http", r.code());
            return o;
        }
    }

    private int placeCashOrder() throws IOException {
        RequestBody form = new FormBody.Builder()
                .add("res_id", "5001")
                .add("order", "{\"items\":[{\"item_id\":\"500101\",\"quantity\":1}]}")
                .add("payment_method_type", "cash")
                .add("address_id", "301")
                .build();
        JsonObject placed = call("POST", "order/make_order.json", form, TOKEN);
        assertEquals("success", placed.get("status").getAsString());
        return placed.getAsJsonObject("tab").get("id").getAsInt();
    }

    private JsonObject track(int tabId) throws IOException {
        return call("POST", "order/order_details?tab_id=" + tabId, null, TOKEN).getAsJsonObject("response");
    }

    @Test
    public void placedOrderMovesThroughTrackingToItsSummary() throws IOException {
        int tabId = placeCashOrder();

        JsonObject confirmed = track(tabId);
        assertEquals(tabId, confirmed.get("tab_id").getAsInt());
        assertEquals("Order confirmed", confirmed.getAsJsonObject("order_status_details").get("header").getAsString());
        assertEquals(1, confirmed.getAsJsonObject("order_status_details").get("operation").getAsInt());
        assertNull(confirmed.get("order_track_details"));

        JsonObject onTheWay = track(tabId);
        assertEquals("On the way", onTheWay.getAsJsonObject("order_status_details").get("header").getAsString());
        JsonObject map = onTheWay.getAsJsonObject("order_track_details");
        assertNotNull("the rider is on the map while on the way", map);
        assertEquals("12.976", map.getAsJsonObject("customer").get("latitude").getAsString());
        assertNotNull(onTheWay.get("tip_details"));
        assertNotNull(onTheWay.get("delivery_details"));

        JsonObject delivered = track(tabId);
        assertEquals("Delivered", delivered.getAsJsonObject("order_status_details").get("header").getAsString());
        assertTrue(delivered.getAsJsonObject("food_rating_details").get("show_rating").getAsBoolean());
        assertNotNull(delivered.get("ask_if_delivered"));
        assertNull(delivered.get("order_summary"));

        RequestBody rating = new FormBody.Builder().add("tab_id", String.valueOf(tabId)).add("rating", "5").build();
        assertEquals("success", call("POST", "order/rating/rate_order.json", rating, TOKEN).get("status").getAsString());
        JsonObject afterRating = track(tabId);
        assertEquals(tabId, afterRating.getAsJsonObject("order_summary").get("order_id").getAsInt());
    }

    @Test
    public void anotherUsersOrderIsNotFound() throws IOException {
        JsonObject r = call("POST", "order/order_details?tab_id=70003", null, TOKEN);
        assertEquals(404, r.get("_http").getAsInt());
    }

    @Test
    public void reorderAnswersTheTabWithCodeZeroWhenAllItemsAreOnTheMenu() throws IOException {
        JsonObject r = call("GET", "order/reorder.json?tab_id=70002", null, TOKEN).getAsJsonObject("response");
        assertEquals("success", r.get("status").getAsString());
        assertEquals(0, r.get("code").getAsInt());
        assertEquals("70002", r.getAsJsonObject("tab").get("id").getAsString());
    }

    @Test
    public void favouritingAnOrderShowsItAmongTheFavourites() throws IOException {
        JsonObject before = call("GET", "order/account_details/orders?city_id=1", null, TOKEN).getAsJsonObject("response");
        assertEquals(1, before.get("favourite_orders_count").getAsInt());
        RequestBody fav = new FormBody.Builder().add("tab_id", "70002").add("favorite", "1").build();
        assertEquals("success", call("POST", "order/favorite.json", fav, TOKEN).get("status").getAsString());
        JsonObject after = call("GET", "order/account_details/orders?city_id=1", null, TOKEN).getAsJsonObject("response");
        assertEquals(2, after.get("favourite_orders_count").getAsInt());
        JsonObject history = call("GET", "order/alltabs.json?type=ONLINE_ORDER&start=0&count=10&filter=favorite", null, TOKEN)
                .getAsJsonObject("response");
        assertEquals(2, history.getAsJsonArray("tabs").size());
    }

    @Test
    public void hygieneAnswersTheAuditOrNoDataOrNotFound() throws IOException {
        JsonObject audited = call("GET", "hygiene_rating/5001", null, null);
        assertEquals(5, audited.getAsJsonObject("hygiene_data").getAsJsonObject("hygiene_rating").get("rating").getAsInt());
        assertEquals("Saffron Court", audited.getAsJsonObject("hygiene_data").getAsJsonObject("restaurant").get("name").getAsString());
        JsonObject notAudited = call("GET", "hygiene_rating/5003", null, null);
        assertEquals("success", notAudited.get("status").getAsString());
        assertFalse(notAudited.has("hygiene_data"));
        assertEquals(404, call("GET", "hygiene_rating/9999", null, null).get("_http").getAsInt());
    }

    @Test
    public void chatTokenNeedsASignedInUser() throws IOException {
        assertEquals("chat-1001", call("GET", "chat/get_access_token.json", null, TOKEN)
                .getAsJsonObject("response").get("token").getAsString());
        assertEquals(401, call("GET", "chat/get_access_token.json", null, null).get("_http").getAsInt());
    }

    @Test
    public void removingAnAddressAnswersInsideResponse() throws IOException {
        RequestBody form = new FormBody.Builder().add("address_id", "302").build();
        JsonObject r = call("POST", "order/address/remove_user_address.json", form, TOKEN);
        assertEquals("success", r.getAsJsonObject("response").get("status").getAsString());
        JsonObject account = call("GET", "order/account_details/address?city_id=1", null, TOKEN).getAsJsonObject("response");
        assertEquals(1, account.get("address_count").getAsInt());
    }

    @Test
    public void activeOrdersListThePlacedOneAndUnratedOnes() throws IOException {
        JsonObject before = call("GET", "order/minttabs.json", null, TOKEN).getAsJsonObject("response");
        assertEquals(0, before.getAsJsonArray("tabs").size());
        assertEquals(2, before.getAsJsonArray("unrated_orders").size());
        int tabId = placeCashOrder();
        JsonObject after = call("GET", "order/minttabs.json", null, TOKEN).getAsJsonObject("response");
        assertEquals(String.valueOf(tabId), after.getAsJsonArray("tabs").get(0).getAsJsonObject()
                .getAsJsonObject("tab").get("id").getAsString());
    }
}
