// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Payments (parts: payments, zcardkit; tips: ordering). Saved methods (payments/get_payment_methods,
 * offered for the missing PaymentsSDK fetch), cards (CardServices, APIService: add, edit, remove;
 * payments/tokenize_card offered for tokenizeCard's @Url), wallets, LazyPay OTP completion, order
 * tips (TipsApi) and refunds. Data: payment/methods.json.
 *
 * Nothing here takes or completes a payment: a payment answers pending / failed until a test
 * calls StubServer.markPaid("order" or "tip", id).
 */
public class PaymentRoutes implements Routes {

    @Override
    public void register(StubServer.Router r) {
        r.get("payments/get_payment_methods", this::methods);
        r.get("payments/get_card_validation_data", this::validation);
        r.post("payments/tokenize_card", this::tokenize);
        r.post("payments/add_card.json", this::addCard);
        r.post("payments/edit_card.json", this::editCard);
        r.post("payments/remove_card.json", req -> remove(req, "cards", "card_id"));
        r.post("payments/remove_wallet.json", req -> remove(req, "wallets", "wallet_id"));
        r.post("payments/payment_pref_override", req -> Reply.ok("Preference saved"));
        r.post("payments/complete_payment_via_otp", this::lazyPay);
        r.post("payments/resend_complete_payment_otp", req -> Reply.ok("OTP sent"));
        r.post("order/tip_call.json", this::tipCart);
        r.post("ztip/payment", this::tipPayment);
        r.post("ztip/status", this::tipStatus);
        r.get("payments/refund.json", this::refund);
    }

    private static JsonArray table(String key) {
        return Data.table("payment/methods.json", key);
    }

    /** {"status", "cards": [{"card": ...}], "wallets": [{"wallet": ...}]}: the user's saved methods. */
    private Reply methods(Req req) {
        String uid = String.valueOf(Users.currentId(req));
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        for (String key : new String[]{"cards", "wallets"}) {
            JsonArray list = new JsonArray();
            synchronized (table(key)) {
                for (JsonElement e : Data.where(table(key), "user_id", uid)) list.add(Data.wrap(key.substring(0, key.length() - 1), Data.copy(e)));
            }
            out.add(key, list);
        }
        return Reply.json(out);
    }

    /** CardValidationResponse: the card types accepted. */
    private Reply validation(Req req) {
        JsonObject r = new JsonObject();
        JsonArray types = new JsonArray();
        for (String t : new String[]{"visa", "mastercard", "amex"}) types.add(t);
        r.add("valid_card_types_data", types);
        r.addProperty("show_retain_card", 1);
        r.addProperty("default_retain_card_value", 1);
        r.addProperty("send_verification_value", 0);
        r.addProperty("card_info_payments_page", "Cards are saved as tokens");
        return Reply.json(Data.wrap("response", r));
    }

    /** CardTokenizeResponse: a token for a card number that passes the Luhn check; failed otherwise. */
    private Reply tokenize(Req req) {
        String number = req.param("card_number", req.param("number", "")).replaceAll("\\s", "");
        JsonObject out = new JsonObject();
        if (!luhn(number)) {
            out.addProperty("status", "failed");
            return Reply.json(out);
        }
        out.addProperty("status", "success");
        out.addProperty("token", "tok_" + number.substring(number.length() - 4) + "_" + Integer.toHexString(number.hashCode()));
        return Reply.json(out);
    }

    private static boolean luhn(String n) {
        if (!n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** CardResponse2: keeps the card (masked: last four of card_number, or of a token) for the user. */
    private Reply addCard(Req req) {
        int uid = Users.currentId(req);
        if (uid == 0) return Reply.error(401, "Please log in to save a card");
        String number = req.param("card_number", req.param("number", req.param("token", ""))).replaceAll("\\s", "");
        String digits = number.replaceAll("\\D", "");
        if (digits.length() < 4) return Reply.error(400, "Card number missing");
        String last4 = digits.substring(digits.length() - 4);
        JsonObject card = new JsonObject();
        synchronized (table("cards")) {
            card.addProperty("card_id", Data.nextId(table("cards"), "card_id"));
            card.addProperty("user_id", uid);
            card.addProperty("card_name", req.param("card_name", req.param("nickname", "Card " + last4)));
            card.addProperty("masked_number", "XXXX XXXX XXXX " + last4);
            card.addProperty("last_four", last4);
            card.addProperty("card_type", digits.startsWith("4") ? "visa" : digits.startsWith("5") ? "mastercard" : "card");
            card.addProperty("expiry", req.param("expiry", req.param("card_exp", "")));
            card.addProperty("is_default", 0);
            table("cards").add(card);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("card_id", card.get("card_id"));
        r.add("card", Data.copy(card));
        return Reply.json(Data.wrap("response", r));
    }

    /** Renames a card of the user (card_id, card_name). */
    private Reply editCard(Req req) {
        JsonObject card;
        synchronized (table("cards")) {
            card = Data.find(Data.where(table("cards"), "user_id", String.valueOf(Users.currentId(req))), "card_id", req.param("card_id"));
            if (card == null) return Reply.notFound("Card", req.param("card_id"));
            card.addProperty("card_name", req.param("card_name", req.param("nickname", card.get("card_name").getAsString())));
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.add("card_id", card.get("card_id"));
        r.add("card", Data.copy(card));
        return Reply.json(Data.wrap("response", r));
    }

    private Reply remove(Req req, String key, String idKey) {
        synchronized (table(key)) {
            JsonObject row = Data.find(Data.where(table(key), "user_id", String.valueOf(Users.currentId(req))), idKey, req.param(idKey));
            if (row == null) return Reply.notFound(idKey.replace("_id", ""), req.param(idKey));
            table(key).remove(row);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", "Removed");
        JsonObject out = Data.wrap("response", r);
        out.addProperty("status", "success");
        out.addProperty("message", "Removed");
        return Reply.json(out);
    }

    /** LazyPay OTP: the order of track_id is paid only when the test marked it; else failed. */
    private Reply lazyPay(Req req) {
        boolean paid = Data.isPaid("order", req.param("track_id", ""));
        JsonObject out = new JsonObject();
        out.addProperty("status", paid ? "success" : "failed");
        out.addProperty("message", paid ? "Payment successful" : "Payment not completed");
        return Reply.json(out);
    }

    private static double tipAmount(Req req) {
        double amount = req.doubleParam("tip_amount", req.doubleParam("amount", 0));
        return Math.max(0, amount);
    }

    /** CalculateTipsCartResponse: the tip amount as a cart. */
    private Reply tipCart(Req req) {
        double amount = tipAmount(req);
        JsonObject r = new JsonObject();
        r.addProperty("status", amount > 0 ? "success" : "failed");
        r.addProperty("message", amount > 0 ? "" : "Choose a tip amount");
        r.addProperty("total_cost", amount);
        r.addProperty("display_cost", String.format(java.util.Locale.US, "$%.2f", amount));
        return Reply.json(Data.wrap("response", r));
    }

    /** TipsMakeOrderResponse: pending (unpaid) with the tip's id = tab_id, until StubServer.markPaid("tip", tab_id). */
    private Reply tipPayment(Req req) {
        String tab = req.param("tab_id", "");
        if (tab.isEmpty()) return Reply.error(400, "tab_id missing");
        boolean paid = Data.isPaid("tip", tab);
        JsonObject out = new JsonObject();
        out.addProperty("status", paid ? "success" : "pending");
        out.addProperty("message", paid ? "Thanks for the tip" : "Payment pending");
        out.addProperty("track_id", tab);
        out.addProperty("checkout_url", "${BASE}payments/checkout?tip_id=" + tab);
        return Reply.json(out);
    }

    /** TipStatusResponse: success only after the test's markPaid("tip", tab_id). */
    private Reply tipStatus(Req req) {
        boolean paid = Data.isPaid("tip", req.param("tab_id", ""));
        JsonObject out = new JsonObject();
        out.addProperty("status", paid ? "success" : "pending");
        out.addProperty("message", paid ? "Tip paid" : "Payment pending");
        return Reply.json(out);
    }

    /** The refund of an order (tab_id): none unless the order was paid online. */
    private Reply refund(Req req) {
        String tab = req.param("tab_id", req.param("order_id", ""));
        JsonObject order = Data.find(Data.table("order/orders.json", "orders"), "id", tab);
        if (order == null) return Reply.notFound("Order", tab);
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("refund_amount", 0);
        out.addProperty("refund_status_text", "No refund on this order");
        return Reply.json(out);
    }
}
