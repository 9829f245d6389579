/* Stand-in for the app's backend (stubs/server): not part of the app. Packages, subscription state and
   payments. The payment gateways, the operators' billing and the app store are billing services that no one
   can reach from here: every payment ends unpaid, no coupon is valid, and the subscription state answered
   is the one the server holds (none is ever granted), so the app's purchase checks stay in force. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registers the package, subscription and payment routes, several of them behind UserRoutes.guard.
 * Package lists come from the catalogue and leave out rent (TVOD) packages unless the request
 * names the content a rent package belongs to; the lowest route sorts the remaining ones by price
 * and keeps the first. Subscription answers read the subscription the State holds, or fall back to
 * one with package and subscription ids 0, and the expiring list skips ids the user has marked
 * seen. A payment URL opens a State session whose page marks it unpaid and refreshes to the failed
 * callback. The consent page redirects with resultCode 4, and the subscribe, coupon, charge-code
 * and cancel routes answer with errors.
 */
final class BillingRoutes {
    private BillingRoutes() {
    }

    static void register(Router r, Backend b) {
        r.get("/api/{locale}/{platform}/packages", req -> Http.json(Json.arr(packages(b, req.query("bongoId")))));
        r.post("/api/{locale}/{platform}/package/detail", req -> packageDetail(b, req));
        r.get("/api/{lang}/{appName}/packages/lowest", req -> lowest(b));
        r.get("/api/{locale}/user/{platform}/subscription-info", req -> Http.json(info(b, req.user)));
        r.get("/api/{locale}/{platform}/expiring-subscriptions", req -> expiring(b, req));
        r.post("/api/{lang}/{appName}/expiring-subscriptions/seen", req -> seen(b, req));
        r.get("/api/{locale}/user/payment-history", req -> UserRoutes.guard(req, () -> history(b, req)));
        r.post("/api/subscribe/get-payment-url", req -> UserRoutes.guard(req, () -> paymentUrl(b, req)));
        r.post("/api/v2/subscribe/payment-url", req -> UserRoutes.guard(req, () -> paymentUrl(b, req)));
        r.post("/api/user/crux/is-subscribed", req -> UserRoutes.guard(req, () -> Http.json(Json.obj(
                "code", b.state.subscription(req.user.id) == null ? "NOT_SUBSCRIBED" : "SUBSCRIBED",
                "message", b.state.subscription(req.user.id) == null ? "No active subscription" : "Subscribed", "data", info(b, req.user)))));
        r.post("/api/user/send-otp", req -> UserRoutes.guard(req, () -> Http.error(402, "BILLING_UNAVAILABLE",
                "The operator's billing is not reachable: no charge code was sent")));
        r.post("/api/user/subscribe", req -> UserRoutes.guard(req, () -> subscribe(b, req)));
        r.post("/api/{locale}/scratchcard/redeem", req -> UserRoutes.guard(req, () -> Http.error(400, "INVALID_COUPON",
                "This coupon code is not valid")));
        r.post("/api/user/unsubscribe", req -> UserRoutes.guard(req, () -> noSubscription(b, req)));
        r.post("/api/user/toggle-subscription", req -> UserRoutes.guard(req, () -> noSubscription(b, req)));
        // the gateway's page, then the status pages the app's web view stops at
        r.get("/pay/{session}", req -> gatewayPage(b, req));
        r.get("/robiconsent.aspx", req -> consentPage(req));
        r.get("/app/status/{status}", req -> Http.text(200, "text/html; charset=utf-8",
                "<html><body><p>Payment " + escape(req.param("status")) + "</p></body></html>"));
    }

    /** The subscription packages, and for a content on rent (bongoId) its rent packages too. */
    static List<JsonObject> packages(Backend b, String bongoId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : b.catalogue.packages) {
            boolean tvod = Json.bool(p, "isTvodPackage");
            if (!tvod || (bongoId != null && bongoId.equals(Json.str(p, "bongo_id")))) out.add(p);
        }
        return out;
    }

    private static MockResponse packageDetail(Backend b, Req req) {
        JsonObject body = req.json();
        String gateway = Json.str(body, "gatewayName"), serviceId = Json.str(body, "serviceId");
        JsonArray out = new JsonArray();
        for (JsonObject p : b.catalogue.packages) {
            boolean match = gateway == null || Json.strings(p, "gateways").contains(gateway);
            if (serviceId != null) {
                boolean has = false;
                for (JsonObject e : Json.objects(p, "extra_parameters")) has |= serviceId.equals(Json.str(Json.child(e, "parameters"), "serviceId"));
                match &= has;
            }
            if (match) out.add(p);
        }
        return Http.json(out);
    }

    private static MockResponse lowest(Backend b) {
        List<JsonObject> list = packages(b, null);
        list.sort(Comparator.comparingDouble(p -> Json.child(p, "price").get("price").getAsDouble()));
        return Http.json(Json.arr(list.isEmpty() ? List.of() : list.subList(0, 1)));
    }

    /** The user's subscription as held here; without one, a subscription with no package (packageId and subscriptionId 0). */
    static JsonObject info(Backend b, State.User user) {
        JsonObject sub = user == null ? null : b.state.subscription(user.id);
        if (sub == null) sub = Json.obj("subscriptionId", 0, "packageId", 0, "userId", user == null ? 0 : user.id,
                "hasUserEverSubscribed", user != null && !b.state.paidPayments(user.id).isEmpty(), "isAutoRecurring", false,
                "phoneNo", user == null ? null : user.msisdn);
        return Json.obj("subscription", sub, "otherSubscriptions", new JsonArray(), "stripe", new JsonObject(),
                "user", user == null ? null : Json.obj("id", user.id, "username", user.msisdn, "role", List.of("ROLE_USER")));
    }

    /** Subscriptions ending within three days that the user has not dismissed; none are held here, so none end. */
    private static MockResponse expiring(Backend b, Req req) {
        JsonArray list = new JsonArray();
        JsonObject sub = req.user == null ? null : b.state.subscription(req.user.id);
        JsonObject seen = req.user == null ? null : b.state.device("expiry-seen:" + req.user.id);
        if (sub != null && (seen == null || !seen.has(Json.str(sub, "subscriptionId"))))
            list.add(Json.obj("ids", Json.str(sub, "subscriptionId"), "status", "1", "title", Json.str(sub, "packageName")));
        return Http.json(Json.obj("_embedded", Json.obj("subscriptions", list)));
    }

    private static MockResponse seen(Backend b, Req req) {
        MockResponse denied = UserRoutes.needUser(req);
        if (denied != null) return denied;
        String ids = Json.str(req.json(), "ids");
        if (ids == null) return Http.json(400, Json.obj("code", 400, "message", "ids is required"));
        synchronized (b.state) {
            JsonObject seen = b.state.device("expiry-seen:" + req.user.id);
            if (seen == null) seen = new JsonObject();
            for (String id : ids.split(",")) seen.addProperty(id.trim(), System.currentTimeMillis());
            b.state.putDevice("expiry-seen:" + req.user.id, seen);
        }
        return Http.json(Json.obj("code", 200, "message", "Marked as seen"));
    }

    private static MockResponse history(Backend b, Req req) {
        List<JsonObject> all = b.state.paidPayments(req.user.id);
        return Http.json(Json.obj("paymentHistory", Json.obj("payments",
                Json.arr(CatalogueRoutes.first(all, req.queryInt("offset", 0), req.queryInt("limit", CatalogueRoutes.PAGE))))));
    }

    /** Opens a session at the gateway's page; the app's web view shows it. */
    private static MockResponse paymentUrl(Backend b, Req req) {
        JsonObject body = req.json();
        int packageId = Json.integer(body, "packageId", 0);
        String gateway = Json.str(body, "gatewayName");
        JsonObject pkg = b.catalogue.packageById(packageId);
        if (pkg == null && packageId != 0) return Http.error(404, "NOT_FOUND", "No package " + packageId);
        if (pkg != null && gateway != null && !Json.strings(pkg, "gateways").contains(gateway))
            return Http.error(400, "INVALID_GATEWAY", gateway + " does not sell " + Json.str(pkg, "title"));
        String failed = Json.str(body, "failedCallbackUrl") != null ? Json.str(body, "failedCallbackUrl") : b.origin() + "app/status/failed";
        String success = Json.str(body, "successCallbackUrl") != null ? Json.str(body, "successCallbackUrl") : b.origin() + "app/status/success";
        State.PaymentSession p = b.state.newPayment(req.user.id, packageId, gateway, success, failed);
        Backend.log("payment session " + p.id + ": user " + p.userId + ", package " + packageId + ", gateway " + gateway);
        return Http.json(Json.obj("data", Json.obj("paymentUrl", b.origin() + "pay/" + p.id, "operationType", "redirect",
                "statusCode", "000", "statusDesc", "Session created")));
    }

    /** The gateway takes no money here: the session ends unpaid and the page sends the web view to the failed callback. */
    private static MockResponse gatewayPage(Backend b, Req req) {
        State.PaymentSession p = b.state.payment(req.param("session"));
        if (p == null) return Http.text(404, "text/html; charset=utf-8", "<html><body><p>No such payment</p></body></html>");
        synchronized (b.state) {
            p.status = "unpaid";
        }
        String target = p.failedUrl + (p.failedUrl.contains("?") ? "&" : "?") + "status=failed&reason=payment_not_available";
        return Http.text(200, "text/html; charset=utf-8", "<html><head><meta http-equiv=\"refresh\" content=\"2;url=" + escape(target) + "\"></head>"
                + "<body><p>This payment gateway is not reachable from here: nothing was charged.</p></body></html>");
    }

    /** The operator's consent page: no charge is made, it returns to the callback with resultCode 4 (failed). */
    private static MockResponse consentPage(Req req) {
        String callback = req.query("callBackUrl");
        if (callback == null) return Http.text(400, "text/html; charset=utf-8", "<html><body><p>callBackUrl is missing</p></body></html>");
        return Http.redirect(callback + (callback.contains("?") ? "&" : "?") + "resultCode=4");
    }

    /** A purchase is granted only when its billing service confirms it; none can be reached, so none is. */
    private static MockResponse subscribe(Backend b, Req req) {
        JsonObject body = req.json();
        JsonObject pkg = b.catalogue.packageById(Json.integer(body, "packageId", 0));
        if (pkg == null) return Http.error(404, "NOT_FOUND", "No package " + Json.str(body, "packageId"));
        String gateway = Json.str(body, "gatewayName");
        Backend.log("purchase of " + Json.str(pkg, "title") + " by user " + req.user.id + " via " + gateway + ": not confirmed by billing");
        return "in-app-purchase".equals(gateway)
                ? Http.error(402, "PURCHASE_NOT_VERIFIED", "The store did not confirm this purchase")
                : Http.error(402, "PAYMENT_FAILED", "The payment was not completed");
    }

    private static MockResponse noSubscription(Backend b, Req req) {
        return b.state.subscription(req.user.id) == null ? Http.error(400, "NO_ACTIVE_SUBSCRIPTION", "There is no active subscription")
                : Http.error(409, "BILLING_UNAVAILABLE", "The billing service is not reachable");
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
