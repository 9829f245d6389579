/* Stand-in for the app's backend (stubs/server): not part of the app. The catalogue read from the data file
   (stubs/catalogue.json) and the card shapes the app's Gson models read from it. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the data file once, in the constructor, and indexes its contents, programmes, selectors,
 * channels and channel selectors in maps under each of their id fields, so a lookup accepts any of
 * those keys; a later entry with the same key replaces an earlier one. Card builders turn a
 * content or channel into the JSON shapes the routes return, with image and media URLs built on
 * the server's origin. Search scores every content against the query across title, programme,
 * genres, cast and synopsis, weighting titles highest, and returns matches best first, with ties
 * ordered by title. The guide repeats each channel's listed programmes back to back over
 * yesterday, today and tomorrow in the catalogue's time zone, with each event id made from the
 * channel symbol and the programme's start time.
 */
final class Catalogue {
    final JsonObject data;
    /** The data file's folder: its media paths ("media/...") are files under it and paths on the server. */
    final Path dir;
    final ZoneId zone;
    final List<JsonObject> contents;
    final List<JsonObject> channels;
    final List<JsonObject> owners;
    final List<JsonObject> packages;
    private final Map<String, JsonObject> contentsById = new LinkedHashMap<>();
    private final Map<String, JsonObject> programs = new LinkedHashMap<>();
    private final Map<String, JsonObject> selectors = new LinkedHashMap<>();
    private final Map<String, JsonObject> channelsById = new LinkedHashMap<>();
    private final Map<String, JsonObject> channelSelectors = new LinkedHashMap<>();

    Catalogue(Path file) throws IOException {
        data = Json.parse(Files.readString(file, StandardCharsets.UTF_8));
        dir = file.toAbsolutePath().getParent();
        zone = ZoneId.of(Json.str(data, "timezone") == null ? "UTC" : Json.str(data, "timezone"));
        contents = Json.objects(data, "contents");
        channels = Json.objects(data, "channels");
        owners = Json.objects(data, "owners");
        packages = Json.objects(data, "packages");
        for (JsonObject c : contents) {
            contentsById.put(Json.str(c, "id"), c);
            contentsById.put(Json.str(c, "systemId"), c);
        }
        for (JsonObject p : Json.objects(data, "programs")) programs.put(Json.str(p, "uuid"), p);
        for (JsonObject s : Json.objects(data, "selectors")) {
            selectors.put(Json.str(s, "slug"), s);
            selectors.put(Json.str(s, "id"), s);
        }
        for (JsonObject ch : channels) {
            channelsById.put(Json.str(ch, "slug"), ch);
            channelsById.put(Json.str(ch, "bongoId"), ch);
            channelsById.put(Json.str(ch, "symbol"), ch);
        }
        for (JsonObject s : Json.objects(data, "channelSelectors")) {
            channelSelectors.put(Json.str(s, "slug"), s);
            channelSelectors.put(Json.str(s, "id"), s);
        }
    }

    /** A content by either of its ids (content UUID or systemId), or null. */
    JsonObject content(String anyId) {
        return anyId == null ? null : contentsById.get(anyId);
    }

    List<JsonObject> contents(List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) if (content(id) != null) out.add(content(id));
        return out;
    }

    JsonObject program(String uuid) {
        return uuid == null ? null : programs.get(uuid);
    }

    JsonObject selector(String slugOrId) {
        return slugOrId == null ? null : selectors.get(slugOrId);
    }

    JsonObject channel(String slugOrId) {
        return slugOrId == null ? null : channelsById.get(slugOrId);
    }

    JsonObject channelSelector(String slugOrId) {
        return slugOrId == null ? null : channelSelectors.get(slugOrId);
    }

    JsonObject owner(String bongoId) {
        for (JsonObject o : owners) if (o.get("bongoId").getAsString().equals(bongoId)) return o;
        return null;
    }

    JsonObject packageById(int id) {
        for (JsonObject p : packages) if (Json.integer(p, "id", -1) == id) return p;
        return null;
    }

    List<JsonObject> pageRows(String slug) {
        return Json.objects(Json.child(data, "pages"), slug);
    }

    /** Episodes of a programme, by season then episode number. */
    List<JsonObject> episodes(String programUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contents) if (programUuid != null && programUuid.equals(Json.str(c, "program"))) out.add(c);
        out.sort(Comparator.comparingInt((JsonObject c) -> Json.integer(c, "season", 0)).thenComparingInt(c -> Json.integer(c, "episodeNo", 0)));
        return out;
    }

    /** Contents of the same category or sharing a genre, not the content itself. */
    List<JsonObject> related(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        List<String> genres = Json.strings(c, "genres");
        for (JsonObject o : contents) {
            if (o == c) continue;
            boolean same = Json.str(Json.child(o, "category"), "slug").equals(Json.str(Json.child(c, "category"), "slug"));
            for (String g : Json.strings(o, "genres")) same |= genres.contains(g);
            if (same) out.add(o);
        }
        return out;
    }

    static String title(JsonObject o, String lang) {
        String local = "bn".equals(lang) ? Json.str(o, "title_bn") : null;
        return local != null ? local : Json.str(o, "title");
    }

    static String slugOf(String title) {
        return title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    // images: the server draws them (Media); the paths are those of the app's image hosts

    static String contentImage(String origin, String orientation, String systemId) {
        return origin + "upload/content/" + orientation + "/hd/" + systemId + ".jpg";
    }

    static String channelImage(String origin, String bongoId) {
        return origin + "upload/channels/sd/" + bongoId + ".png";
    }

    /** A content's media entries (hls, mp4): the data file's paths as URLs on the server (Media serves them). */
    static JsonObject media(String origin, JsonObject c) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : Json.child(c, "media").entrySet()) out.addProperty(e.getKey(), origin + e.getValue().getAsString());
        return out;
    }

    // cards

    /** The content card (ContentsItem, and the ContentListItem of the details-page rails). */
    JsonObject card(JsonObject c, String lang, String origin) {
        JsonObject program = program(Json.str(c, "program"));
        String sid = Json.str(c, "systemId");
        JsonObject owner = owner(Json.str(c, "owner"));
        return Json.obj(
                "bongoId", sid, "contentUuid", Json.str(c, "id"),
                "title", title(c, lang), "defaultTitle", Json.str(c, "title"),
                "type", "episode".equals(Json.str(c, "type")) ? "episode" : "content",
                "is_premium", Json.bool(c, "premium"), "isTvod", Json.bool(c, "tvod"), "rating", Json.str(c, "rating"),
                "image", Json.obj("landscape", contentImage(origin, "landscape", sid), "portrait", contentImage(origin, "portrait", sid),
                        "avatar", contentImage(origin, "portrait", sid)),
                "contentProgram", program == null ? null : Json.obj("uuid", Json.str(program, "uuid"), "title", title(program, lang), "defaultTitle", Json.str(program, "title")),
                "contentOwner", owner == null ? null : Json.obj("id", Json.str(owner, "bongoId"), "name", Json.str(owner, "name")));
    }

    /** The favourites and history card (MediaItem). */
    JsonObject mediaItem(JsonObject c, String lang) {
        JsonObject owner = owner(Json.str(c, "owner"));
        return Json.obj("id", Json.str(c, "id"), "systemId", Json.str(c, "systemId"),
                "title", title(c, lang), "defaultTitle", Json.str(c, "title"),
                "type", "episode".equals(Json.str(c, "type")) ? "episode" : "content",
                "is_premium", Json.bool(c, "premium"), "isTvod", Json.bool(c, "tvod"),
                "season", c.has("season") ? Json.str(c, "season") : null, "episodeNo", c.has("episodeNo") ? Json.integer(c, "episodeNo", 0) : null,
                "contentOwner", owner == null ? null : Json.obj("id", Json.str(owner, "bongoId"), "name", Json.str(owner, "name")));
    }

    /** The channel card (ChannelsItem); live streams are served under origin + "live". */
    JsonObject channelCard(JsonObject ch, String origin) {
        return Json.obj("bongoId", Json.str(ch, "bongoId"), "slug", Json.str(ch, "slug"),
                "title", Json.str(ch, "name"), "name", Json.str(ch, "name"), "defaultTitle", Json.str(ch, "name"),
                "server", origin + "live", "mainUrl", channelImage(origin, Json.str(ch, "bongoId")),
                "is_premium", Json.bool(ch, "premium"), "isTvod", false);
    }

    JsonArray cards(List<JsonObject> list, String lang, String origin) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list) a.add(card(c, lang, origin));
        return a;
    }

    // search: every content scored against the query's words; the best first

    List<JsonObject> search(String query, String lang) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Map.Entry<JsonObject, Integer>> scored = new ArrayList<>();
        if (q.isEmpty()) return List.of();
        for (JsonObject c : contents) {
            int score = score(q, title(c, lang)) * 10 + score(q, Json.str(c, "title")) * 10;
            JsonObject program = program(Json.str(c, "program"));
            if (program != null) score += score(q, Json.str(program, "title")) * 5;
            for (String g : Json.strings(c, "genres")) score += score(q, g) * 3;
            for (JsonObject p : Json.objects(c, "cast")) score += score(q, Json.str(p, "firstName") + " " + Json.str(p, "lastName")) * 2;
            score += score(q, Json.str(c, "synopsis"));
            if (score > 0) scored.add(Map.entry(c, score));
        }
        scored.sort(Map.Entry.<JsonObject, Integer>comparingByValue().reversed()
                .thenComparing(e -> Json.str(e.getKey(), "title")));
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<JsonObject, Integer> e : scored) out.add(e.getKey());
        return out;
    }

    /** How well text matches the query: whole text, its start, a word's start, anywhere, then each query word. */
    private static int score(String q, String text) {
        if (text == null) return 0;
        String t = text.toLowerCase(Locale.ROOT);
        if (t.equals(q)) return 10;
        if (t.startsWith(q)) return 8;
        if ((" " + t).contains(" " + q)) return 6;
        if (t.contains(q)) return 4;
        int words = 0;
        for (String w : q.split("\\s+")) if (w.length() > 1 && (" " + t).contains(" " + w)) words++;
        return words;
    }

    // programme guide: each channel's list of programmes runs back to back from yesterday's local midnight to the end of tomorrow

    record Programme(String eventId, String name, String serviceName, long start, long end) {
    }

    List<Programme> guide(JsonObject ch) {
        List<Programme> out = new ArrayList<>();
        List<JsonObject> day = Json.objects(ch, "guide");
        int cycle = 0;
        for (JsonObject p : day) cycle += Json.integer(p, "minutes", 30);
        if (day.isEmpty() || cycle <= 0) return out;
        LocalDate today = LocalDate.now(zone);
        long from = today.minusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        long to = today.plusDays(2).atStartOfDay(zone).toInstant().toEpochMilli();
        String service = Json.str(ch, "symbol");
        long t = from;
        for (int i = 0; t < to; i = (i + 1) % day.size()) {
            JsonObject p = day.get(i);
            long end = t + Json.integer(p, "minutes", 30) * 60_000L;
            out.add(new Programme(service + "-" + t, Json.str(p, "name"), service, t, end));
            t = end;
        }
        return out;
    }

    Programme programme(String eventId) {
        for (JsonObject ch : channels) for (Programme p : guide(ch)) if (p.eventId().equals(eventId)) return p;
        return null;
    }
}
