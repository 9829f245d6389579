package backend;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test side only: what a completed payment would leave on the server, a plan held by a user and its payment,
 * for the tests of the screens that show a plan. Nothing in the server or the app grants one.
 */
public final class HeldPlans {

    private HeldPlans() {
    }

    /** The user of this number (made as a first sign-in would) holds this package, auto-renewing, ending tomorrow. */
    @SuppressWarnings("unchecked")
    public static void hold(Backend b, String msisdn, int packageId) throws ReflectiveOperationException {
        State.User user = b.state.signIn(msisdn, new boolean[1]);
        JsonObject pkg = b.catalogue.packageById(packageId);
        JsonObject price = Json.child(pkg, "price");
        JsonObject plan = Json.obj("subscriptionId", 7000 + packageId, "packageId", packageId, "userId", user.id,
                "packageName", Json.str(pkg, "title"), "keyword", Json.str(pkg, "keyword"), "duration", Json.str(pkg, "period"),
                "price", price.get("price").getAsDouble(), "currency", Json.str(price, "currency"), "isAutoRecurring", true,
                "gatewayName", "bkash", "expiryDate", Json.obj("date", LocalDate.now().plusDays(1) + " 23:59:59.000000"));
        JsonObject payment = Json.obj("source", "bkash", "date", LocalDate.now().minusDays(29).toString(),
                "package_name", Json.str(pkg, "title"), "amount", price.get("price").getAsString(),
                "symbol", Json.str(price, "symbol"), "currency", Json.str(price, "currency"));
        synchronized (b.state) {
            ((Map<Integer, JsonObject>) field("subscriptions").get(b.state)).put(user.id, plan);
            ((Map<Integer, List<JsonObject>>) field("paidPayments").get(b.state)).computeIfAbsent(user.id, k -> new ArrayList<>()).add(payment);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = State.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
