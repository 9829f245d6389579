/* Stand-in for the app's backend (stubs/server): not part of the app. The global config, the version check,
   logs and device registrations, the DRM token, placeholder images, the media files, and the playlists of contents, live channels and catch-up. */
package backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import java.nio.file.Files;
import java.nio.file.Path;

final class MiscRoutes {
    private MiscRoutes() {
    }

    static void register(Router r, Backend b) {
        r.get("/configservice/api/v1/clients/configarations", req -> Http.json(Json.child(b.catalogue.data, "config")));
        r.post("/api/app/version-check", req -> versionCheck(b, req));
        r.post("/log/api/v1/errors", req -> {
            b.state.log(Json.obj("kind", "playback-error", "at", System.currentTimeMillis(), "body", req.json()));
            return Http.json(Json.obj("statusCode", "200", "body", "logged"));
        });
        r.post("/log/api/v1/ads-errors", req -> {
            b.state.log(Json.obj("kind", "ads-error", "at", System.currentTimeMillis(), "body", req.json()));
            return Http.json(Json.obj("status", "logged"));
        });
        r.post("/api/add-adjust-id", req -> device(b, req, "adjust", Json.str(req.json(), "adjust_id")));
        r.post("/api/v1/devices", req -> device(b, req, "push", Json.str(req.json(), "token")));
        r.get("/test/api/v1/content/token", req -> drmToken(b, req));
        r.get("/upload/**", req -> image(b, req));
        r.get("/media/**", req -> media(b, req));
        r.get("/vod/{file}", req -> vod(b, req));
        r.get("/live/{token}/{expiry}/{file}", req -> live(b, req));
        r.get("/catchup/{slug}/{file}", req -> catchup(b, req));
    }

    /** Compares the installed version with the data file's latest and minimum versions. */
    private static MockResponse versionCheck(Backend b, Req req) {
        JsonObject app = Json.child(b.catalogue.data, "app");
        String installed = Json.str(req.json(), "installedVersion");
        if (installed == null) return Http.error(400, "INVALID_BODY", "installedVersion is required");
        return Http.json(Json.obj("app_version", Json.str(app, "latestVersion"),
                "force_update", compare(installed, Json.str(app, "minimumVersion")) < 0,
                "normal_update", compare(installed, Json.str(app, "latestVersion")) < 0,
                "app_configuration", Json.obj("youbora", Json.obj("status", false))));
    }

    static int compare(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Keeps a device's analytics id or push token, per user (or per token when signed out). */
    private static MockResponse device(Backend b, Req req, String kind, String value) {
        if (value == null) return Http.error(400, "INVALID_BODY", kind + " id is required");
        String owner = req.user != null ? "user:" + req.user.id : req.token != null ? req.token.getSubject() : "unknown";
        b.state.putDevice(kind + ":" + owner, Json.obj("value", value, "body", req.json(), "at", System.currentTimeMillis()));
        return Http.json(Json.obj("status", "saved"));
    }

    /** A licence token for a content the user may play (the licence server itself is not here; the media are clear). */
    private static MockResponse drmToken(Backend b, Req req) {
        MockResponse denied = UserRoutes.needUser(req);
        if (denied != null) return denied;
        JsonObject c = b.catalogue.content(req.query("system_id"));
        if (c == null) return Http.error(404, "NOT_FOUND", "No content " + req.query("system_id"));
        if (!CatalogueRoutes.entitled(b, req.user, c)) return Http.error(403, "USER_NOT_SUBSCRIBED", "A subscription is required for this content");
        String device = req.query("device_id") == null ? "unknown" : req.query("device_id");
        return Http.json(Json.obj("token", b.tokens.drm(Json.str(c, "systemId"), device, req.user.id)));
    }

    /** Any image path of the app's image hosts: a drawn placeholder, or an uploaded avatar. */
    private static MockResponse image(Backend b, Req req) throws Exception {
        String path = req.param("rest");
        if (path.startsWith("avatar/")) {
            State.User u = b.state.userById(path.substring(7).split("[-.]")[0]);
            if (u != null && u.avatar != null) return Http.bytes(u.avatarType, u.avatar);
            return Http.error(404, "NOT_FOUND", "No avatar");
        }
        return Http.bytes("image/png", b.media.image(path)).setHeader("Cache-Control", "max-age=86400");
    }

    /** A media file the data file names (media/...): the test clip and its HLS playlist and segments, from the data file's folder. */
    private static MockResponse media(Backend b, Req req) throws Exception {
        Path root = b.catalogue.dir.resolve("media"), file = root.resolve(req.param("rest")).normalize();
        String type = Media.mediaType(file.getFileName().toString());
        if (type == null || !file.startsWith(root) || !Files.isRegularFile(file)) return Http.error(404, "NOT_FOUND", "No media " + req.param("rest"));
        return Http.bytes(type, Files.readAllBytes(file)).setHeader("Cache-Control", "max-age=86400");
    }

    /** A content's HLS playlist {systemId}.m3u8 (the data file names it): the clip's segments for as long as the content lasts. */
    private static MockResponse vod(Backend b, Req req) {
        String file = req.param("file");
        JsonObject c = file.endsWith(".m3u8") ? b.catalogue.content(file.substring(0, file.length() - 5)) : null;
        if (c == null) return Http.error(404, "NOT_FOUND", "No content " + file);
        return Http.text(200, "application/vnd.apple.mpegurl", Media.vodPlaylist(b.origin() + "media/hls/", Json.str(c, "duration")));
    }

    /** A live channel's signed link {server}/{token}/{expiry}/{symbol}.m3u8; an expired link is refused. */
    private static MockResponse live(Backend b, Req req) {
        String file = req.param("file");
        JsonObject ch = file.endsWith(".m3u8") ? b.catalogue.channel(file.substring(0, file.length() - 5)) : null;
        if (ch == null) return Http.error(404, "NOT_FOUND", "No channel " + file);
        long expiry;
        try {
            expiry = Long.parseLong(req.param("expiry"));
        } catch (NumberFormatException e) {
            return Http.error(403, "INVALID_LINK", "The link has no expiry");
        }
        if (expiry * 1000 < System.currentTimeMillis()) return Http.error(403, "LINK_EXPIRED", "The link has expired");
        return Http.text(200, "application/vnd.apple.mpegurl", Media.masterPlaylist(b.origin() + Json.str(ch, "stream")));
    }

    private static MockResponse catchup(Backend b, Req req) {
        JsonObject ch = b.catalogue.channel(req.param("slug"));
        String file = req.param("file");
        Catalogue.Programme p = file.endsWith(".m3u8") ? b.catalogue.programme(file.substring(0, file.length() - 5)) : null;
        if (ch == null || p == null || !Json.bool(ch, "catchup") || p.end() > System.currentTimeMillis())
            return Http.error(404, "NOT_FOUND", "No catch-up for " + file);
        return Http.text(200, "application/vnd.apple.mpegurl", Media.masterPlaylist(b.origin() + Json.str(ch, "stream")));
    }
}
