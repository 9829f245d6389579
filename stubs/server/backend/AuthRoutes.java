/* Stand-in for the app's backend (stubs/server): not part of the app. Sign-in: anonymous tokens, one-time
   codes by phone number (the code goes to the server's log, the stand-in for the SMS), client detection,
   and the connect-TV device codes. */
package backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import java.net.InetAddress;

/**
 * Registers the sign-in routes on the Router and answers them from the shared Backend state and
 * token issuer. A token request of type anonymous, or with no type, code or phone number, gets an
 * anonymous token for its client id. With a phone number but no code, it sends a code as the OTP
 * route does; with a code, it checks the code and signs the number in, creating a user when the
 * number is new. Connect-TV codes start pending, a signed-in phone sets them to granted or denied
 * under the State's lock, and the TV's poll trades a granted code once for a user token by marking
 * it used.
 */
final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(Router r, Backend b) {
        r.post("/auth/api/v1/token", req -> token(b, req));
        r.post("/auth/api/v1/otp", req -> sendOtp(b, req));
        r.get("/client/api/v1/detect", req -> detect(b));
        r.get("/client/api/v1/info", req -> Http.json(Json.obj("countryCode", Json.str(b.catalogue.data, "country"),
                "requestIp", InetAddress.getLoopbackAddress().getHostAddress())).setHeader("x-data-provider", "wifi"));
        // connect TV: the TV side asks for a code and polls; the phone looks the code up and grants it
        r.post("/auth/api/v3/oauth2/device/code", req -> deviceCode(b, req));
        r.get("/auth/api/v3/oauth2/device/code/info", req -> deviceInfo(b, req));
        r.post("/auth/api/v3/oauth2/device/code/verify", req -> deviceVerify(b, req));
        r.post("/auth/api/v3/oauth2/device/token", req -> deviceToken(b, req));
    }

    /** Digits of the first phone field the body has; the app sends phone_no, msisdn or userName. */
    static String phone(JsonObject body) {
        String p = Json.str(body, "phone_no", "msisdn", "userName", "username", "phone");
        if (p == null) return null;
        p = p.replaceAll("[^0-9]", "");
        return p.isEmpty() ? null : p;
    }

    private static MockResponse sendOtp(Backend b, Req req) {
        String msisdn = phone(req.json());
        if (msisdn == null || msisdn.length() < 6) return Http.error(400, "INVALID_MSISDN", "A phone number is required");
        String code = b.state.newOtp(msisdn);
        Backend.log("SMS to +" + msisdn + ": your sign-in code is " + code);
        return Http.json(Json.obj("status", "success", "code", "OTP_SENT", "message", "A code was sent to +" + msisdn));
    }

    private static MockResponse token(Backend b, Req req) {
        JsonObject body = req.json();
        String type = Json.str(body, "authentication_type");
        String otp = Json.str(body, "otp", "password", "code");
        if ("anonymous".equals(type) || (type == null && otp == null && phone(body) == null)) {
            String clientId = Json.str(body, "client_id", "anonymous_id");
            if (clientId == null) clientId = "unknown-device";
            b.state.rememberAnonymous(clientId);
            return Http.json(Json.obj("token", b.tokens.anonymous(clientId), "status", "success", "code", "ANONYMOUS"));
        }
        String msisdn = phone(body);
        if (msisdn == null) return Http.error(400, "INVALID_MSISDN", "A phone number is required");
        if (otp == null) return sendOtp(b, req); // the phone step: a code goes out, the code step then signs in
        if (!b.state.checkOtp(msisdn, otp)) return Http.error(401, "BAD_CREDENTIAL", "The code is wrong or has expired");
        boolean[] created = new boolean[1];
        State.User user = b.state.signIn(msisdn, created);
        Backend.log("signed in +" + msisdn + " as user " + user.id + (created[0] ? " (new)" : ""));
        return Http.json(Json.obj("token", b.tokens.user(user, created[0]), "status", "success", "code", created[0] ? "NEW_USER" : "SIGNED_IN"));
    }

    private static MockResponse detect(Backend b) {
        return Http.json(Json.obj("_embedded", Json.obj("countryCode", Json.str(b.catalogue.data, "country"),
                "operator", Json.str(b.catalogue.data, "operator"),
                "requestIp", InetAddress.getLoopbackAddress().getHostAddress())));
    }

    private static MockResponse deviceCode(Backend b, Req req) {
        String name = Json.str(req.json(), "device_name", "deviceName");
        State.DeviceCode c = b.state.newDeviceCode(name == null ? "TV" : name);
        Backend.log("connect TV: code " + c.userCode + " for " + c.deviceName);
        return Http.json(Json.obj("device_code", c.deviceCode, "user_code", c.userCode, "device_name", c.deviceName,
                "verification_uri", b.origin() + "connect-tv", "expires_in", State.DEVICE_CODE_LIFETIME_MS / 1000, "interval", 5));
    }

    private static MockResponse deviceInfo(Backend b, Req req) {
        if (req.user == null) return Http.error(401, "unauthorized", "Sign in to connect a TV");
        State.DeviceCode c = b.state.deviceCode(req.query("user_code"));
        if (c == null || !"pending".equals(c.status))
            return Http.json(404, Json.obj("error", "invalid_code", "message", "No TV is waiting for this code", "code", "invalid_code"));
        return Http.json(Json.obj("device_name", c.deviceName, "user_code", c.userCode));
    }

    private static MockResponse deviceVerify(Backend b, Req req) {
        if (req.user == null) return Http.error(401, "unauthorized", "Sign in to connect a TV");
        JsonObject body = req.json();
        State.DeviceCode c = b.state.deviceCode(Json.str(body, "user_code"));
        if (c == null || !"pending".equals(c.status)) return Http.error(404, "invalid_code", "No TV is waiting for this code");
        synchronized (b.state) {
            c.status = Json.bool(body, "is_granted") ? "granted" : "denied";
            c.userId = req.user.id;
        }
        return Http.json(Json.obj("message", "granted".equals(c.status) ? c.deviceName + " is connected" : c.deviceName + " was not connected"));
    }

    /** The TV polls with its device code (RFC 8628 answers). */
    private static MockResponse deviceToken(Backend b, Req req) {
        State.DeviceCode c = b.state.deviceCodeByDeviceCode(Json.str(req.json(), "device_code"));
        if (c == null) return Http.json(400, Json.obj("error", "expired_token"));
        synchronized (b.state) {
            switch (c.status) {
                case "pending":
                    return Http.json(400, Json.obj("error", "authorization_pending"));
                case "denied":
                    return Http.json(400, Json.obj("error", "access_denied"));
                case "used":
                    return Http.json(400, Json.obj("error", "expired_token"));
                default:
                    c.status = "used";
            }
        }
        State.User user = b.state.userById(String.valueOf(c.userId));
        return Http.json(Json.obj("token", b.tokens.user(user, false), "token_type", "Bearer", "status", "success"));
    }
}
