package backend;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test-side only: the stand-in server never takes money, so a test that needs a paying user gives
 * one here, as if a payment had gone through: the server then holds a plan for the user of this
 * number (made now if the number has not signed in yet).
 */
public final class PaidPlan {
    private PaidPlan() {
    }

    @SuppressWarnings("unchecked")
    public static void give(Backend b, String msisdn) throws ReflectiveOperationException {
        State.User u = b.state.signIn(msisdn, new boolean[1]);
        JsonObject pkg = b.catalogue.packages.get(0);
        Field field = State.class.getDeclaredField("subscriptions");
        field.setAccessible(true);
        synchronized (b.state) {
            ((Map<Integer, JsonObject>) field.get(b.state)).put(u.id, Json.obj("subscriptionId", 1, "packageId", Json.integer(pkg, "id", 0),
                    "packageName", Json.str(pkg, "title"), "keyword", Json.str(pkg, "keyword"), "userId", u.id,
                    "hasUserEverSubscribed", true, "isAutoRecurring", false, "phoneNo", u.msisdn));
        }
    }
}
