// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Random;

import stubserver.Data;
import stubserver.Reply;
import stubserver.Req;
import stubserver.Routes;
import stubserver.StubServer;
import stubserver.Users;

/**
 * Payments (parts: payments, card kit; tips: ordering). The user's payment methods as the payments
 * screens list them, saved banks and UPI ids (payment_pref_override), the bank account for refunds,
 * wallets (balances, credits history, linking with an OTP, unlinking, recharging), the card kit
 * (validation rules, tokenizing, adding, renaming, removing, re-caching a card), the bank list,
 * payment verification, LazyPay OTP completion, order tips and refunds, the user's referral code.
 * Data: payment/methods.json (kept per user), payment/catalog.json, payment/referral.json.
 *
 * Nothing here takes or completes a payment: a payment, a wallet recharge ("wallet", track id) or
 * a card verification ("card", track id) answers pending until a test calls StubServer.markPaid.
 */
public class PaymentRoutes implements Routes {

    /** The kinds of purchase a track id may be verified for. */
    private static final String[] PAID_KINDS = {"order", "tip", "gold", "treats", "zomaland", "wallet", "card"};

    @Override
    public void register(StubServer.Router r) {
        r.get("payments/get_payment_methods.json", this::methods);
        r.post("payments/payment_pref_override", this::preference);
        r.post("payments/add_bank_account.json", this::addBankAccount);
        r.post("payments/remove_bank_account.json", this::removeBankAccount);
        r.get("payments/get_banks.json", this::banks);
        r.get("payments/get_wallets.json", this::wallets);
        r.get("payments/get_credits.json", this::credits);
        r.post("payments/recharge_wallet.json", this::recharge);
        r.post("payments/remove_wallet.json", this::unlinkWallet);
        r.post("payments/unlink_wallet.json", this::unlinkWallet);
        r.post("payments/link_wallet.json", this::sendWalletOtp);
        r.post("payments/verify_wallet_otp.json", this::linkWallet);
        r.get("payments/verify_payment.json", this::verifyPayment);
        r.post("payments/complete_payment.json", this::completePayment);
        r.get("payments/pay", this::payPage);
        r.get("payments/get_card_validation_data", this::validation);
        r.post("payments/tokenize_card", this::tokenize);
        r.post("payments/recache_card", this::recache);
        r.post("payments/add_card.json", this::addCard);
        r.post("payments/edit_card.json", this::editCard);
        r.post("payments/remove_card.json", this::removeCard);
        r.post("payments/complete_payment_via_otp", this::lazyPay);
        r.post("payments/resend_complete_payment_otp", req -> Reply.ok("OTP sent"));
        r.post("order/tip_call.json", this::tipCart);
        r.post("ztip/payment", this::tipPayment);
        r.post("ztip/status", this::tipStatus);
        r.get("payments/refund.json", this::refund);
        r.get("referral.json", this::referral);
    }

    /**
     * ReferralResponse: the signed-in user's promo code (first name and id) in the share message
     * of payment/referral.json. A guest has no referral (401).
     */
    private Reply referral(Req req) {
        JsonObject user = Users.current(req);
        if (user == null) return Reply.error(401, "Log in to refer friends");
        String first = user.get("name").getAsString().split(" ")[0];
        String code = first.toUpperCase(java.util.Locale.US) + Users.currentId(req);
        JsonObject reply = Data.object("payment/referral.json");
        JsonObject info = reply.getAsJsonObject("referral");
        info.addProperty("referral_code", code);
        info.addProperty("referral_share_message", info.get("referral_share_message").getAsString().replace("{code}", code));
        return Reply.json(reply);
    }

    // region data

    private static JsonArray table(String key) {
        return Data.table("payment/methods.json", key);
    }

    private static JsonArray catalog(String key) {
        return Data.object("payment/catalog.json").getAsJsonArray(key);
    }

    private static String uid(Req req) {
        return String.valueOf(Users.currentId(req));
    }

    private static JsonArray mine(Req req, String key) {
        return Data.where(table(key), "user_id", uid(req));
    }

    private static JsonObject result(boolean ok, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", ok ? "success" : "failed");
        r.addProperty("message", message);
        return r;
    }

    private static boolean paid(String id) {
        for (String kind : PAID_KINDS) if (Data.isPaid(kind, id)) return true;
        return false;
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.US, "$%.2f", amount);
    }

    /** A kept wallet as the app reads it: its balance with the paid recharges added. */
    private static JsonObject wallet(JsonObject row) {
        JsonObject w = Data.copy(row);
        double balance = row.get("balance").getAsDouble();
        synchronized (table("recharges")) {
            for (JsonElement e : Data.where(table("recharges"), "wallet_id", row.get("wallet_id").getAsString())) {
                JsonObject rc = e.getAsJsonObject();
                if (Data.isPaid("wallet", rc.get("track_id").getAsString())) balance += rc.get("amount").getAsDouble();
            }
        }
        w.addProperty("balance", balance);
        w.addProperty("amount", balance);
        w.addProperty("balance_text", money(balance));
        w.addProperty("display_label", money(balance));
        w.addProperty("recharge_available", row.get("can_recharge").getAsInt());
        return w;
    }

    private static JsonObject bank(String bankId) {
        JsonObject b = Data.find(catalog("banks"), "bank_id", bankId);
        return b == null ? null : Data.copy(b);
    }

    private static JsonObject subtype(String type, String category, String text, JsonObject linked) {
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("payment_category", category);
        s.addProperty("display_text", text);
        s.addProperty("status", 1);
        if (linked != null) {
            s.add("linked_wallet", linked);
            s.addProperty("recharge_available", linked.get("can_recharge").getAsInt());
        }
        return s;
    }

    private static JsonObject category(String type, String title, JsonArray subtypes, JsonArray used) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("title", title);
        c.addProperty("subtitle", "");
        c.add("subtypes", subtypes);
        c.add("user_used_payments", used);
        return c;
    }

    // endregion

    /**
     * PaymentResponse: the user's methods in categories (credits, cards and banks, wallets, pay
     * later, UPI, cash). Gold, tips and tickets (payment_category RED, ZTIP, ZEVENTS, ZOMALAND) take
     * no cash.
     */
    private Reply methods(Req req) {
        JsonObject info = new JsonObject();
        JsonObject user = Users.current(req);
        info.addProperty("country_id", 1);
        info.addProperty("country_isd_code", "+1");
        info.addProperty("email", user != null ? user.get("email").getAsString() : "");
        info.addProperty("phone_number", user != null && user.has("phone") ? user.get("phone").getAsString() : "");
        JsonObject vault = new JsonObject();
        vault.addProperty("vault", "zvault");
        info.add("card_vault_settings", vault);

        JsonArray categories = new JsonArray();
        synchronized (table("wallets")) {
            JsonArray wallets = mine(req, "wallets");
            JsonObject credits = Data.find(wallets, "type", "zomato_credits");
            if (credits != null) {
                JsonArray st = new JsonArray();
                st.add(subtype("zomato_credits", "zomato_credits", "Zomato Credits", wallet(credits)));
                categories.add(category("zomato_credits", "Zomato Credits", st, new JsonArray()));
            }
            JsonArray online = new JsonArray();
            online.add(subtype("card", "online_payments", "Add a credit or debit card", null));
            online.add(subtype("netbanking", "online_payments", "Net banking", null));
            online.add(subtype("bank_transfer", "online_payments", "Bank transfer", null));
            JsonArray used = new JsonArray();
            synchronized (table("cards")) {
                for (JsonElement c : mine(req, "cards")) used.add(Data.wrap("card", Data.copy(c)));
            }
            synchronized (table("banks")) {
                for (JsonElement b : Data.where(mine(req, "banks"), "payment_method_type", "netbanking")) {
                    JsonObject bank = bank(b.getAsJsonObject().get("bank_id").getAsString());
                    if (bank != null) used.add(Data.wrap("bank", bank));
                }
            }
            categories.add(category("online_payments", "Cards and net banking", online, used));
            for (String cat : new String[]{"third_party_wallets", "postpaid_wallets"}) {
                JsonArray st = new JsonArray();
                for (JsonElement p : Data.where(catalog("wallet_providers"), "payment_category", cat)) {
                    JsonObject provider = p.getAsJsonObject();
                    JsonObject linked = Data.find(wallets, "type", provider.get("type").getAsString());
                    st.add(subtype(provider.get("type").getAsString(), cat, provider.get("display_text").getAsString(),
                            linked != null ? wallet(linked) : null));
                }
                categories.add(category(cat, cat.startsWith("third") ? "Wallets" : "Pay later", st, new JsonArray()));
            }
        }
        JsonArray upiUsed = new JsonArray();
        JsonArray upiOptions = new JsonArray();
        synchronized (table("upi")) {
            for (JsonElement u : mine(req, "upi")) {
                upiUsed.add(Data.wrap("upi_option", Data.copy(u)));
                upiOptions.add(Data.wrap("upi_option", Data.copy(u)));
            }
        }
        JsonArray upiTypes = new JsonArray();
        upiTypes.add(subtype("upi", "upi_category", "Pay with UPI", null));
        categories.add(category("upi_category", "UPI", upiTypes, upiUsed));
        String payFor = req.param("payment_category", "DELIVERY");
        if (!"RED".equals(payFor) && !"ZTIP".equals(payFor) && !"ZEVENTS".equals(payFor) && !"ZOMALAND".equals(payFor)) {
            JsonArray cash = new JsonArray();
            cash.add(subtype("cash", "cash", "Cash on delivery", null));
            categories.add(category("cash", "Cash", cash, new JsonArray()));
        }
        info.add("payment_categories", categories);
        info.add("upi_options", upiOptions);

        JsonArray transfer = new JsonArray();
        for (JsonElement b : Data.where(catalog("banks"), "bank_transfer", "1")) transfer.add(Data.wrap("bank", Data.copy(b)));
        info.add("bank_transfer_options", transfer);

        JsonObject account = new JsonObject();
        synchronized (table("bank_accounts")) {
            JsonArray accounts = mine(req, "bank_accounts");
            if (accounts.size() > 0) {
                JsonObject a = accounts.get(0).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.addProperty("title", a.get("account_name").getAsString());
                String number = a.get("account_number").getAsString();
                item.addProperty("subtitle", "Refunds go to XXXX " + number.substring(Math.max(0, number.length() - 4)));
                item.addProperty("image_url", "");
                item.addProperty("visibility", 1);
                account.add("payment_item", item);
                account.addProperty("footer_visible", 0);
            } else {
                account.addProperty("footer_visible", Users.currentId(req) != 0 ? 1 : 0);
            }
        }
        info.add("bank_account_details", account);
        return Reply.json(Data.wrap("response", Data.wrap("payment_methods", info)));
    }

    /** CardMethod.CardResponse: adds or removes a saved bank or UPI id (payment_method_id, payment_method_type, pref_status). */
    private Reply preference(Req req) {
        if (Users.currentId(req) == 0) return Reply.json(Data.wrap("result", result(false, "Log in to save a payment method")));
        String id = req.param("payment_method_id", "");
        String type = req.param("payment_method_type", "");
        boolean add = "add".equals(req.param("pref_status", ""));
        boolean upi = type.startsWith("upi");
        String key = upi ? "upi" : "banks";
        String idKey = upi ? "payment_method_id" : "bank_id";
        synchronized (table(key)) {
            JsonObject row = Data.find(Data.where(mine(req, key), "payment_method_type", type), idKey, id);
            if (add) {
                if (!upi && bank(id) == null) return Reply.json(Data.wrap("result", result(false, "Unknown bank")));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("user_id", Users.currentId(req));
                    row.addProperty(idKey, Integer.parseInt(id));
                    row.addProperty("payment_method_type", type);
                    if (upi) {
                        row.addProperty("name", id + "@upi");
                        row.addProperty("subtitle", "UPI");
                        row.addProperty("status", 1);
                    }
                    table(key).add(row);
                }
                return Reply.json(Data.wrap("result", result(true, "Saved")));
            }
            if (row == null) return Reply.json(Data.wrap("result", result(false, "Not saved")));
            table(key).remove(row);
        }
        return Reply.json(Data.wrap("result", result(true, "Removed")));
    }

    /** BankAccountResponse: saves the user's bank account for refunds. */
    private Reply addBankAccount(Req req) {
        if (Users.currentId(req) == 0) return Reply.json(Data.wrap("result", result(false, "Log in to add a bank account")));
        String number = req.param("account_number", "").replaceAll("\\s", "");
        String ifsc = req.param("ifsc", "").trim().toUpperCase();
        if (!number.matches("\\d{6,18}")) return Reply.json(Data.wrap("result", result(false, "Enter a valid account number")));
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return Reply.json(Data.wrap("result", result(false, "Enter a valid IFSC")));
        synchronized (table("bank_accounts")) {
            for (JsonElement old : mine(req, "bank_accounts")) table("bank_accounts").remove(old);
            JsonObject a = new JsonObject();
            a.addProperty("id", Data.nextId(table("bank_accounts"), "id"));
            a.addProperty("user_id", Users.currentId(req));
            a.addProperty("account_name", req.param("account_name", ""));
            a.addProperty("account_number", number);
            a.addProperty("ifsc", ifsc);
            a.addProperty("city_id", req.intParam("city_id", 0));
            table("bank_accounts").add(a);
        }
        return Reply.json(Data.wrap("result", result(true, "Bank account saved")));
    }

    private Reply removeBankAccount(Req req) {
        synchronized (table("bank_accounts")) {
            JsonObject a = Data.find(mine(req, "bank_accounts"), "id", req.param("bank_account_id", ""));
            if (a == null) return Reply.json(Data.wrap("result", result(false, "Bank account not found")));
            table("bank_accounts").remove(a);
        }
        return Reply.json(Data.wrap("result", result(true, "Bank account removed")));
    }

    /** BankList.Response: the banks of net banking. */
    private Reply banks(Req req) {
        JsonArray banks = new JsonArray();
        for (JsonElement b : catalog("banks")) banks.add(Data.wrap("bank", Data.copy(b)));
        return Reply.json(Data.wrap("bank_list", Data.wrap("banks", banks)));
    }

    /** WalletDetails.Response: the user's wallets (all, or those of wallet_ids) with fresh balances. */
    private Reply wallets(Req req) {
        String ids = req.param("wallet_ids", "");
        JsonArray out = new JsonArray();
        synchronized (table("wallets")) {
            for (JsonElement e : mine(req, "wallets")) {
                JsonObject w = e.getAsJsonObject();
                if (ids.isEmpty() || ("," + ids + ",").contains("," + w.get("wallet_id").getAsString() + ",")) {
                    out.add(Data.wrap("wallet", wallet(w)));
                }
            }
        }
        JsonObject details = new JsonObject();
        details.add("wallets", out);
        return Reply.json(Data.wrap("response", details));
    }

    /** WalletDetails.Response: the credits wallet and one page (10 a page, from page 1) of its history, newest first. */
    private Reply credits(Req req) {
        int page = Math.max(1, req.intParam("page", 1));
        JsonObject details = new JsonObject();
        JsonArray wallets = new JsonArray();
        JsonArray history = new JsonArray();
        synchronized (table("wallets")) {
            JsonObject credits = Data.find(mine(req, "wallets"), "type", "zomato_credits");
            if (credits != null) wallets.add(Data.wrap("wallet", wallet(credits)));
        }
        JsonArray mineRows;
        synchronized (table("credit_transactions")) {
            mineRows = Data.copy(mine(req, "credit_transactions"));
        }
        JsonArray newest = new JsonArray();
        for (int i = mineRows.size() - 1; i >= 0; i--) {
            JsonObject t = mineRows.get(i).getAsJsonObject();
            t.addProperty("date", t.get("date").getAsString());
            newest.add(t);
        }
        for (JsonElement t : Data.page(newest, (page - 1) * 10, 10)) history.add(Data.wrap("credit_transaction", t));
        details.add("wallets", wallets);
        details.add("credits", history);
        details.addProperty("has_more", page * 10 < newest.size() ? "1" : "0");
        details.addProperty("page", page);
        details.addProperty("show_earn_more", Users.currentId(req) != 0);
        return Reply.json(Data.wrap("response", details));
    }

    /** WalletResponse.Envelope: a recharge to pay on the payment page; the balance grows once it is marked paid ("wallet", track_id). */
    private Reply recharge(Req req) {
        JsonObject out = new JsonObject();
        double amount = req.doubleParam("amount", 0);
        synchronized (table("wallets")) {
            JsonObject w = Data.find(mine(req, "wallets"), "wallet_id", req.param("wallet_id", ""));
            if (w == null || w.get("can_recharge").getAsInt() != 1) {
                out = result(false, "This wallet can't be recharged");
                out.addProperty("show_message", 1);
                return Reply.json(Data.wrap("response", out));
            }
            if (amount <= 0 || amount > w.get("max_recharge_amount").getAsDouble()) {
                out = result(false, "Enter an amount up to " + money(w.get("max_recharge_amount").getAsDouble()));
                out.addProperty("show_message", 1);
                return Reply.json(Data.wrap("response", out));
            }
        }
        String track;
        synchronized (table("recharges")) {
            track = "rc" + (table("recharges").size() + 1) + "-" + req.param("wallet_id");
            JsonObject rc = new JsonObject();
            rc.addProperty("track_id", track);
            rc.addProperty("wallet_id", Integer.parseInt(req.param("wallet_id")));
            rc.addProperty("amount", amount);
            table("recharges").add(rc);
        }
        out.addProperty("status", "pending");
        out.addProperty("message", "Complete the payment to add money");
        out.addProperty("track_id", track);
        out.addProperty("checkout_url", "${BASE}payments/pay?kind=wallet&track_id=" + track);
        out.addProperty("response_url", "${BASE}payments/response");
        return Reply.json(Data.wrap("response", out));
    }

    /** WalletMethod.WalletResponse: unlinks a linked wallet (wallet_id); credits can't be unlinked. */
    private Reply unlinkWallet(Req req) {
        synchronized (table("wallets")) {
            JsonObject w = Data.find(mine(req, "wallets"), "wallet_id", req.param("wallet_id", ""));
            if (w == null || "zomato_credits".equals(w.get("type").getAsString())) {
                return Reply.json(Data.wrap("result", result(false, "This wallet can't be removed")));
            }
            table("wallets").remove(w);
        }
        return Reply.json(Data.wrap("result", result(true, "Wallet removed")));
    }

    /** Sends a one-time password for linking a wallet to the phone; it is printed on stderr. */
    private Reply sendWalletOtp(Req req) {
        String type = req.param("payment_method_type", "");
        String phone = req.param("phone", "").replaceAll("\\s", "");
        if (Users.currentId(req) == 0) return Reply.json(Data.wrap("result", result(false, "Log in to link a wallet")));
        if (Data.find(catalog("wallet_providers"), "type", type) == null) return Reply.json(Data.wrap("result", result(false, "Unknown wallet")));
        if (!phone.matches("\\+?\\d{7,15}")) return Reply.json(Data.wrap("result", result(false, "Enter a valid phone number")));
        String otp = String.format("%04d", new Random().nextInt(10000));
        synchronized (table("otps")) {
            for (JsonElement old : Data.where(table("otps"), "phone", phone)) table("otps").remove(old);
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("type", type);
            row.addProperty("otp", otp);
            table("otps").add(row);
        }
        System.err.println("[stub-server] wallet OTP for " + phone + ": " + otp);
        return Reply.json(Data.wrap("result", result(true, "OTP sent to " + phone)));
    }

    /** Links the wallet when the OTP sent to the phone matches; answers the linked wallet. */
    private Reply linkWallet(Req req) {
        String type = req.param("payment_method_type", "");
        String phone = req.param("phone", "").replaceAll("\\s", "");
        synchronized (table("otps")) {
            JsonObject row = Data.find(Data.where(table("otps"), "phone", phone), "type", type);
            if (row == null || !row.get("otp").getAsString().equals(req.param("otp", ""))) {
                return Reply.json(Data.wrap("result", result(false, "Incorrect OTP")));
            }
            table("otps").remove(row);
        }
        JsonObject provider = Data.find(catalog("wallet_providers"), "type", type);
        JsonObject w;
        synchronized (table("wallets")) {
            w = Data.find(mine(req, "wallets"), "type", type);
            if (w == null) {
                w = new JsonObject();
                w.addProperty("user_id", Users.currentId(req));
                w.addProperty("wallet_id", Data.nextId(table("wallets"), "wallet_id"));
                w.addProperty("type", type);
                w.add("wallet_type", provider.get("wallet_type"));
                w.addProperty("provider_id", type);
                w.addProperty("payment_method_type", type);
                w.add("payment_category", provider.get("payment_category"));
                w.add("name", provider.get("display_text"));
                w.add("title", provider.get("display_text"));
                w.addProperty("balance", 0.0);
                w.addProperty("currency", "$");
                w.addProperty("currency_suffix", 0);
                w.add("max_recharge_amount", provider.get("max_recharge_amount"));
                w.add("can_recharge", provider.get("can_recharge"));
                w.addProperty("status", 1);
                table("wallets").add(w);
            }
            w = wallet(w);
        }
        JsonObject r = result(true, provider.get("display_text").getAsString() + " linked");
        r.add("wallet", w);
        return Reply.json(Data.wrap("result", r));
    }

    /** VerifyPaymentData: paid (0) once a test marked the track id paid; pending (2) until then, asked again a second later. */
    private Reply verifyPayment(Req req) {
        String track = req.param("track_id", "");
        if (track.isEmpty()) return Reply.error(400, "track_id missing");
        boolean paid = paid(track);
        JsonObject d = new JsonObject();
        d.addProperty("status", paid ? 0 : 2);
        d.addProperty("message", paid ? "Payment successful" : "Waiting for the payment");
        d.addProperty("attempt", req.intParam("attempt", 0) + 1);
        d.addProperty("poll_interval", 1);
        return Reply.json(Data.wrap("response", d));
    }

    /** PaymentCompletionResponse: a UPI payment is complete once the test marked it paid, pending before. */
    private Reply completePayment(Req req) {
        boolean paid = paid(req.param("track_id", ""));
        JsonObject d = new JsonObject();
        d.addProperty("status", paid ? 0 : 2);
        d.addProperty("message", paid ? "Payment successful" : "Waiting for the payment");
        return Reply.json(Data.wrap("response", d));
    }

    /** The payment page a web view opens: it only tells whether the test marked the payment paid. */
    private Reply payPage(Req req) {
        boolean paid = Data.isPaid(req.param("kind", "order"), req.param("track_id", ""));
        return Reply.text(paid ? "Paid" : "Payment pending: the stand-in server takes no payment.");
    }

    // region card kit

    /** CardValidationResponse: the card brands and their rules. */
    private Reply validation(Req req) {
        JsonObject r = new JsonObject();
        r.add("valid_card_types_data", catalog("card_types"));
        r.addProperty("show_retain_card", Users.currentId(req) != 0 ? 1 : 0);
        r.addProperty("default_retain_card_value", 1);
        r.addProperty("send_verification_value", 1);
        r.addProperty("card_info_payments_page", "Cards are saved as tokens by a PCI DSS compliant vault");
        r.addProperty("card_reverse_transaction_message", "");
        return Reply.json(Data.wrap("response", r));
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

    /** CardTokenizeResponse: a token for a number that passes the Luhn check and an expiry still ahead; failed otherwise. */
    private Reply tokenize(Req req) {
        String pan = req.param("pan", "").replaceAll("\\s", "");
        int month = req.intParam("expiry_month", 0);
        int year = req.intParam("expiry_year", 0);
        Calendar now = Calendar.getInstance();
        boolean expired = year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1);
        JsonObject out = new JsonObject();
        if (!luhn(pan) || month < 1 || month > 12 || expired) {
            out.addProperty("status", "failed");
            return Reply.json(out);
        }
        String brand = "card";
        for (JsonElement t : catalog("card_types")) {
            JsonObject rules = t.getAsJsonObject().getAsJsonObject("card_type");
            if (java.util.regex.Pattern.compile(rules.get("regex").getAsString()).matcher(pan).find()) {
                brand = rules.get("name").getAsString();
                break;
            }
        }
        String token;
        synchronized (table("tokens")) {
            token = "tok_" + pan.substring(pan.length() - 4) + "_" + (table("tokens").size() + 1);
            JsonObject row = new JsonObject();
            row.addProperty("token", token);
            row.addProperty("first_six_digits", pan.substring(0, 6));
            row.addProperty("last_four_digits", pan.substring(pan.length() - 4));
            row.addProperty("card_type", brand);
            row.addProperty("card_expiry_month", month);
            row.addProperty("card_expiry_year", year);
            row.addProperty("first_name", req.param("first_name", ""));
            table("tokens").add(row);
        }
        out.addProperty("status", "success");
        out.addProperty("token", token);
        return Reply.json(out);
    }

    /** CardRecacheResponse: the vault takes the CVV again for a token it holds. */
    private Reply recache(Req req) {
        boolean known;
        synchronized (table("tokens")) {
            known = Data.find(table("tokens"), "token", req.param("card_token", "")) != null;
        }
        synchronized (table("cards")) {
            known |= Data.find(table("cards"), "card_token", req.param("card_token", "")) != null;
        }
        boolean ok = known && req.param("cvv", "").matches("\\d{3,4}");
        JsonObject out = result(ok, ok ? "Card verified" : "Could not verify the card");
        return Reply.json(out);
    }

    private static JsonObject cardReply(boolean ok, String message) {
        JsonObject r = result(ok, message);
        JsonObject out = Data.wrap("response", r);
        out.addProperty("status", r.get("status").getAsString());
        out.addProperty("message", message);
        return out;
    }

    /**
     * CardResponse2: saves the tokenized card for the user. With verify=1 the card must first be
     * verified on the payment page: it is saved with a transaction to verify, and becomes valid for
     * payment once the test marks it paid ("card", track id).
     */
    private Reply addCard(Req req) {
        if (Users.currentId(req) == 0) return Reply.json(cardReply(false, "Log in to save a card"));
        JsonObject token;
        synchronized (table("tokens")) {
            token = Data.find(table("tokens"), "token", req.param("card_token", ""));
        }
        if (token == null) return Reply.json(cardReply(false, "The card could not be saved"));
        boolean verify = "1".equals(req.param("verify", "0"));
        JsonObject card = Data.copy(token);
        synchronized (table("cards")) {
            int id = Data.nextId(table("cards"), "card_id");
            card.remove("token");
            card.addProperty("user_id", Users.currentId(req));
            card.addProperty("card_id", id);
            card.addProperty("card_name", req.param("card_name", "").isEmpty() ? "Card " + card.get("last_four_digits").getAsString() : req.param("card_name"));
            card.addProperty("type", "card");
            card.addProperty("card_token", token.get("token").getAsString());
            card.addProperty("valid_for_payment", verify ? 0 : 1);
            card.addProperty("status", 1);
            card.addProperty("img_url", "");
            card.addProperty("subtitle", card.get("card_type").getAsString() + " XXXX " + card.get("last_four_digits").getAsString());
            table("cards").add(card);
        }
        JsonObject out = cardReply(true, "Card saved");
        JsonObject r = out.getAsJsonObject("response");
        r.add("card_id", card.get("card_id"));
        if (verify) {
            String track = "card-" + card.get("card_id").getAsString();
            JsonObject t = new JsonObject();
            t.addProperty("track_id", track);
            t.addProperty("checkout_url", "${BASE}payments/pay?kind=card&track_id=" + track);
            t.addProperty("response_url", "${BASE}payments/response");
            r.add("transaction", t);
        }
        return Reply.json(out);
    }

    /** Renames a card of the user (card_id, card_name). */
    private Reply editCard(Req req) {
        synchronized (table("cards")) {
            JsonObject card = Data.find(mine(req, "cards"), "card_id", req.param("card_id", ""));
            if (card == null) return Reply.json(cardReply(false, "Card not found"));
            String name = req.param("card_name", "").trim();
            if (name.isEmpty()) return Reply.json(cardReply(false, "Give the card a name"));
            card.addProperty("card_name", name);
        }
        return Reply.json(cardReply(true, "Card renamed"));
    }

    /** Removes a card of the user (card_id). */
    private Reply removeCard(Req req) {
        synchronized (table("cards")) {
            JsonObject card = Data.find(mine(req, "cards"), "card_id", req.param("card_id", ""));
            if (card == null) return Reply.json(cardReply(false, "Card not found"));
            table("cards").remove(card);
        }
        return Reply.json(cardReply(true, "Card removed"));
    }

    // endregion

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

    /**
     * CalculateTipsCartResponse: the tip amount as a cart, the tip's choices with the amount picked
     * as its default, and the user's credits to pay with.
     */
    private Reply tipCart(Req req) {
        double amount = tipAmount(req);
        JsonObject r = new JsonObject();
        r.addProperty("status", amount > 0 ? "success" : "failed");
        r.addProperty("message", amount > 0 ? "" : "Choose a tip amount");
        r.addProperty("total_cost", amount);
        r.addProperty("display_cost", money(amount));
        r.add("runnr_tip", OrderRoutes.runnrTip((int) amount));
        JsonObject methods = new JsonObject();
        synchronized (table("wallets")) {
            JsonObject credits = Data.find(mine(req, "wallets"), "type", "zomato_credits");
            if (credits != null) methods.add("zomato_credits", wallet(credits));
        }
        r.add("payment_methods_details", methods);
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
        // RefundPaymentResponse.RefundPaymentResponseContainer (CrystalNetworkService): {"response": {...}}
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("title", "No refund due");
        out.addProperty("subtitle", "Nothing was charged for this order beyond what you paid");
        out.addProperty("refund_amount", 0);
        out.addProperty("refund_status_text", "No refund on this order");
        return Reply.json(Data.wrap("response", out));
    }
}
