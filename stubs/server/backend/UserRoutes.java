/* Stand-in for the app's backend (stubs/server): not part of the app. What belongs to a signed-in user:
   profile and avatar, favourites (watch list), history, watch positions and "continue watching", votes,
   likes and ratings, and preferences. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class UserRoutes {
    private static final Set<String> VOTES = Set.of("LIKE", "DISLIKE", "NEUTRAL");

    private UserRoutes() {
    }

    /** The reply when a route needs a signed-in user and the request has none, else null. */
    static MockResponse needUser(Req req) {
        if (req.user != null) return null;
        return req.token == null ? Http.error(401, "INVALID_TOKEN", "A valid token is required")
                : Http.error(401, "unauthorized", "Sign in first");
    }

    static void register(Router r, Backend b) {
        r.get("/{lang}/profile/me", req -> guard(req, () -> Http.json(Json.obj("_embedded", Json.obj("profileInfo", profile(b, req.user))))));
        r.add("PUT", "/{lang}/profile/me", req -> guard(req, () -> updateProfile(b, req)));
        r.post("/profile/api/v1/avatar", req -> guard(req, () -> uploadAvatar(b, req)));

        for (boolean favourite : new boolean[]{true, false}) {
            String path = favourite ? "/user-pref/api/v1/watchList" : "/user-pref/api/v1/watchHistory";
            r.get(path, req -> guard(req, () -> entries(b, req, favourite)));
            r.post(path, req -> guard(req, () -> addEntry(b, req, favourite)));
            r.add("DELETE", path + "/{contentId}", req -> guard(req, () -> b.state.removeEntry(favourite, req.user.id, contentId(b, req.param("contentId")))
                    ? Http.noContent() : Http.error(404, "NOT_FOUND", "Not in the list")));
        }
        r.get("/api/{locale}/contents", req -> contentsByIds(b, req));

        r.get("/user-pref/api/v1/likes/{contentId}", req -> guard(req, () -> Http.json(Json.obj("action", b.state.vote(req.user.id, contentId(b, req.param("contentId")))))));
        r.post("/user-pref/api/v1/likes", req -> guard(req, () -> vote(b, req)));
        r.post("/api/{lang}/content/{vsId}/like", req -> guard(req, () -> like(b, req)));
        r.post("/api/{lang}/content/{vsId}/rating", req -> guard(req, () -> rate(b, req)));

        r.post("/watchtime", req -> savePosition(b, req));
        r.get("/watchtime/{key}", req -> {
            State.Position p = b.state.position(req.param("key"));
            return Http.json(Json.tree(p == null ? 0 : p.duration()));
        });
        r.post("/api/v2/{lang}/user/watch-list", req -> guard(req, () -> continueWatching(b, req)));
        r.post("/user-pref/api/v1/preferences", req -> guard(req, () -> preferences(b, req)));
    }

    interface Action {
        MockResponse run() throws Exception;
    }

    static MockResponse guard(Req req, Action action) throws Exception {
        MockResponse denied = needUser(req);
        return denied != null ? denied : action.run();
    }

    /** The content UUID for either id; an id the catalogue does not know is kept as sent. */
    static String contentId(Backend b, String anyId) {
        JsonObject c = b.catalogue.content(anyId);
        return c == null ? anyId : Json.str(c, "id");
    }

    // profile

    static JsonObject profile(Backend b, State.User u) {
        JsonObject sub = b.state.subscription(u.id);
        return Json.obj("id", u.id, "username", u.msisdn, "bongoId", u.uuid, "role", List.of("ROLE_USER"),
                "email", u.email, "phoneNo", u.msisdn, "fullName", u.fullName, "firstName", u.firstName, "lastName", u.lastName,
                "gender", u.gender, "birthDate", u.birthDate == null ? null : CatalogueRoutes.date(u.birthDate, b),
                "avatar", u.avatar == null ? null : b.origin() + "upload/avatar/" + u.id + "-" + u.avatarVersion + ".png",
                "likeCount", String.valueOf(likes(b, u)), "watchCount", String.valueOf(b.state.entries(false, u.id).size()),
                "emailVerified", false, "phoneVerified", true, "facebookVerified", false,
                "subscription", sub, "otherSubscriptions", new JsonArray());
    }

    private static int likes(Backend b, State.User u) {
        int n = 0;
        for (JsonObject c : b.catalogue.contents) if ("LIKE".equals(b.state.vote(u.id, Json.str(c, "id")))) n++;
        return n;
    }

    private static MockResponse updateProfile(Backend b, Req req) {
        JsonObject body = req.json();
        State.User u = req.user;
        String birth = Json.str(body, "birthDate");
        if (birth != null && !birth.matches("\\d{4}-\\d{1,2}-\\d{1,2}(\\D.*)?")) return Http.error(400, "INVALID_DATE", "birthDate must be yyyy-m-d");
        String[] ymd = birth == null ? null : birth.split("\\D", 4);
        synchronized (b.state) {
            if (body.has("firstName")) u.firstName = Json.str(body, "firstName");
            if (body.has("lastName")) u.lastName = Json.str(body, "lastName");
            if (body.has("gender")) u.gender = Json.str(body, "gender");
            if (birth != null) u.birthDate = String.format(Locale.ROOT, "%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            u.fullName = Json.str(body, "fullName") != null ? Json.str(body, "fullName")
                    : String.join(" ", u.firstName == null ? "" : u.firstName, u.lastName == null ? "" : u.lastName).trim();
        }
        return Http.json(profile(b, u));
    }

    /** Stores the multipart part "profile_pic"; the avatar is then served under upload/avatar/. */
    private static MockResponse uploadAvatar(Backend b, Req req) {
        String type = req.raw.getHeader("Content-Type");
        byte[] file = type == null ? null : multipartPart(req.body, type, "profile_pic");
        if (file == null || file.length == 0) return Http.json(400, Json.obj("code", "NO_FILE", "message", "The part profile_pic is missing"));
        synchronized (b.state) {
            req.user.avatar = file;
            req.user.avatarType = Media.imageType(file);
            req.user.avatarVersion++;
        }
        return Http.json(Json.obj("code", "200", "message", "Avatar updated",
                "imageUrl", b.origin() + "upload/avatar/" + req.user.id + "-" + req.user.avatarVersion + ".png"));
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    static byte[] multipartPart(byte[] body, String contentType, String name) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // favourites and history

    private static MockResponse entries(Backend b, Req req, boolean favourite) {
        String filter = req.query("contentId");
        List<State.Entry> all = new ArrayList<>();
        for (State.Entry e : b.state.entries(favourite, req.user.id))
            if (filter == null || e.contentId().equals(contentId(b, filter))) all.add(e);
        JsonArray items = new JsonArray();
        for (State.Entry e : CatalogueRoutes.first(all, req.queryInt("offset", 0), req.queryInt("limit", CatalogueRoutes.PAGE)))
            items.add(Json.obj("contentId", e.contentId(), "contentType", e.contentType(), "platformId", req.raw.getHeader("platform-id"),
                    "userId", String.valueOf(req.user.id)));
        return Http.json(Json.obj("count", all.size(), "items", items));
    }

    private static MockResponse addEntry(Backend b, Req req, boolean favourite) {
        JsonObject body = req.json();
        String id = Json.str(body, "contentId");
        if (id == null || b.catalogue.content(id) == null) return Http.error(404, "NOT_FOUND", "No content " + id);
        String type = Json.str(body, "contentType") == null ? "VOD" : Json.str(body, "contentType");
        b.state.addEntry(favourite, req.user.id, contentId(b, id), type);
        return Http.json(201, Json.obj("contentId", contentId(b, id), "contentType", type, "userId", String.valueOf(req.user.id)));
    }

    /** Cards for content UUIDs (ids=a,b,c), in the order asked; unknown ids are left out. */
    private static MockResponse contentsByIds(Backend b, Req req) {
        JsonArray items = new JsonArray();
        String ids = req.query("ids");
        if (ids != null) for (String id : ids.split(",")) {
            JsonObject c = b.catalogue.content(id.trim());
            if (c != null) items.add(b.catalogue.mediaItem(c, req.lang()));
        }
        return Http.json(Json.obj("count", items.size(), "items", items));
    }

    // votes, likes, ratings

    private static MockResponse vote(Backend b, Req req) {
        JsonObject body = req.json();
        String action = Json.str(body, "action");
        String id = Json.str(body, "contentId");
        if (action == null || !VOTES.contains(action)) return Http.error(400, "INVALID_ACTION", "action is LIKE, DISLIKE or NEUTRAL");
        if (b.catalogue.content(id) == null) return Http.error(404, "NOT_FOUND", "No content " + id);
        b.state.setVote(req.user.id, contentId(b, id), action);
        return Http.json(Json.obj("action", action));
    }

    private static MockResponse like(Backend b, Req req) {
        JsonObject c = b.catalogue.content(req.param("vsId"));
        if (c == null) return Http.error(404, "NOT_FOUND", "No content " + req.param("vsId"));
        boolean like = Json.bool(req.json(), "like");
        b.state.setVote(req.user.id, Json.str(c, "id"), like ? "LIKE" : "NEUTRAL");
        int count = b.state.likeCount(Json.str(c, "id"));
        return Http.json(Json.obj("_embedded", Json.obj("like", like, "likeCount", count), "like", like, "likeCount", count));
    }

    private static MockResponse rate(Backend b, Req req) {
        JsonObject c = b.catalogue.content(req.param("vsId"));
        if (c == null) return Http.error(404, "NOT_FOUND", "No content " + req.param("vsId"));
        int rating = Json.integer(req.json(), "rating", -1);
        if (rating < 1 || rating > 5) return Http.error(400, "INVALID_RATING", "rating is a number from 1 to 5");
        b.state.rate(Json.str(c, "id"), req.user.id, rating);
        double[] s = b.state.ratingSummary(Json.str(c, "id"));
        return Http.json(Json.obj("rating", rating, "average", s[0], "count", (int) s[1]));
    }

    // watch positions: POST {user, system_id, platform, duration}, read back by key (no token on these calls)

    private static MockResponse savePosition(Backend b, Req req) {
        JsonObject body = req.json();
        String user = Json.str(body, "user"), systemId = Json.str(body, "system_id"), platform = Json.str(body, "platform");
        String duration = Json.str(body, "duration");
        if (user == null || systemId == null || duration == null) return Http.error(400, "INVALID_BODY", "user, system_id and duration are required");
        long d;
        try {
            d = (long) Double.parseDouble(duration);
        } catch (NumberFormatException e) {
            return Http.error(400, "INVALID_BODY", "duration is a number");
        }
        if (platform == null) platform = "ott-client";
        b.state.savePosition(user, systemId, platform, d);
        return Http.json(Json.obj("key", State.positionKey(platform, user, systemId), "duration", d));
    }

    /** The "continue watching" row: contents the user has a saved position for, the latest first. */
    private static MockResponse continueWatching(Backend b, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Position p : b.state.positionsOf(String.valueOf(req.user.id))) {
            JsonObject c = b.catalogue.content(p.systemId());
            if (c != null && p.duration() > 0) list.add(c);
        }
        return Http.json(Json.obj("_embedded", Json.obj("type", "watch-list", "title", "Continue Watching", "slug", "continue-watching",
                "contents", b.catalogue.cards(CatalogueRoutes.first(list, req.queryInt("offset", 0), CatalogueRoutes.PAGE), req.lang(), b.origin()))));
    }

    private static MockResponse preferences(Backend b, Req req) {
        List<String> ids = new ArrayList<>();
        for (JsonObject item : Json.objects(req.json(), "items")) {
            String id = Json.str(item, "contentId");
            if (id != null && b.catalogue.content(id) != null) ids.add(id);
        }
        b.state.setPreferences(req.user.id, ids);
        JsonArray items = new JsonArray();
        for (String id : b.state.preferences(req.user.id)) items.add(Json.obj("contentId", id));
        return Http.json(Json.obj("items", items));
    }
}
