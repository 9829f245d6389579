/* Stand-in for the app's backend (stubs/server): not part of the app. One request as the routes see it:
   method, path segments and parameters, query, body, and the user its bearer token names. */
package backend;

import com.auth0.jwt.interfaces.DecodedJWT;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    final HttpUrl url;
    final List<String> segments;
    final Map<String, String> params = new HashMap<>();
    final RecordedRequest raw;
    final byte[] body;
    /** The verified token, or null when there is none or it does not verify. */
    final DecodedJWT token;
    /** The signed-in user the token names, or null (no token, an anonymous token, or an unknown user). */
    final State.User user;

    Req(RecordedRequest raw, Tokens tokens, State state) {
        this.raw = raw;
        this.method = raw.getMethod();
        this.url = raw.getRequestUrl();
        List<String> segs = new ArrayList<>(url.pathSegments());
        if (!segs.isEmpty() && segs.get(segs.size() - 1).isEmpty()) segs.remove(segs.size() - 1);
        this.segments = segs;
        this.body = raw.getBody().readByteArray();
        this.token = tokens.verify(bearer());
        this.user = token != null && !Tokens.isAnonymous(token) ? state.userById(token.getSubject()) : null;
    }

    /** The token of the Authorization header, with or without the "Bearer " prefix (the DRM token call sends it bare). */
    String bearer() {
        String h = raw.getHeader("Authorization");
        if (h == null) return null;
        h = h.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    String param(String name) {
        return params.get(name);
    }

    String query(String name) {
        String v = url.queryParameter(name);
        return v == null || v.isEmpty() ? null : v;
    }

    int queryInt(String name, int fallback) {
        try {
            String v = query(name);
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String text() {
        return new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }

    JsonObject json() {
        return Json.parse(text());
    }

    /** The language of the path ({lang} or {locale}) or of the query, "en" when none is given. */
    String lang() {
        String l = params.containsKey("lang") ? params.get("lang") : params.get("locale");
        if (l == null) l = query("language");
        return l == null || l.length() < 2 ? "en" : l.substring(0, 2).toLowerCase();
    }
}
