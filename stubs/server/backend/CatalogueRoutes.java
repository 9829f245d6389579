/* Stand-in for the app's backend (stubs/server): not part of the app. The catalogue as the app reads it:
   pages and their rows, "see all" selectors, live channels with their programme guide, content details in
   the three shapes the app parses (SaaS, Thanos, and the older nested one), episodes, related contents,
   search, and the discover pages of artists and labels. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CatalogueRoutes {
    static final int PAGE = 20;

    private CatalogueRoutes() {
    }

    static void register(Router r, Backend b) {
        Catalogue cat = b.catalogue;
        // pages: home and the bottom-navigation pages, live-tv, video-detail
        r.get("/api/v3/{lang}/{platform}/{slug}", req -> page(b, req, req.param("slug")));
        // "see all" lists
        r.get("/api/{lang}/content-selector/{slug}", req -> selector(b, req));
        r.get("/api/{lang}/{appName}/purchased/{slug}", req -> purchased(b, req));
        r.get("/api/{lang}/channel-selector/{selectorId}", req -> channelList(b, req, cat.channelSelector(req.param("selectorId"))));
        r.get("/api/{lang}/channels", req -> channelList(b, req, null));
        r.get("/api/{lang}/catchup-channels", req -> catchupChannels(b, req));
        r.get("/api/{lang}/channels/most-watched", req -> mostWatched(b, req));
        // live
        r.get("/api/{lang}/{appName}/channel/{slug}", req -> channelDetails(b, req));
        r.post("/api/{lang}/epg/item", req -> epgItem(b, req));
        // details
        r.get("/content/api/v1/consumer/video/{bongoId}", req -> withContent(b, req.param("bongoId"), c -> entitled(b, req.user, c)
                ? Http.json(saasDetails(b, req, c)) : Http.error(403, "USER_NOT_SUBSCRIBED", "A subscription is required for this content")));
        r.get("/thanos/api/v1/consumer/video/{vsId}", req -> withContent(b, req.param("vsId"), c -> Http.json(thanosDetails(b, req, c))));
        r.get("/api/{lang}/content/{vsId}", req -> withContent(b, req.param("vsId"), c -> Http.json(Json.obj("_embedded", nestedDetails(b, req, c)))));
        r.get("/api/{lang}/content/{vsId}/episodes", req -> withContent(b, req.param("vsId"), c -> episodes(b, req, c)));
        r.get("/api/{lang}/content/{vsId}/related", req -> withContent(b, req.param("vsId"), c -> related(b, req, c)));
        // search
        r.get("/api/{lang}/search/titles", req -> searchTitles(b, req));
        r.get("/api/{locale}/search/suggestions", req -> Http.json(Json.obj("_embedded", Json.obj("results",
                cat.cards(first(cat.search(req.query("q"), req.lang()), 0, 8), req.lang(), b.origin())))));
        r.get("/api/{locale}/search", req -> Http.json(Json.obj("_embedded", Json.obj("contents",
                cat.cards(cat.search(req.query("q"), req.lang()), req.lang(), b.origin())))));
        // discover: artists and labels, and their contents
        r.get("/thanos/api/v1/consumer/affiliate/all", req -> affiliates(b, req));
        r.get("/thanos/api/v1/consumer/affiliate/all/search", req -> Http.json(ownerSearch(b, req.query("search"))));
        r.get("/api/{locale}/{platform}/discover/all", req -> Http.json(Json.obj("all", owners(b, null, req))));
        r.get("/api/{locale}/{platform}/discover/artists", req -> Http.json(Json.obj("artists", owners(b, "artist", req))));
        r.get("/api/{locale}/{platform}/discover/labels", req -> Http.json(Json.obj("label", owners(b, "label", req))));
        r.get("/api/{locale}/{platform}/discover/artist/{bongoId}", req -> ownerContents(b, req, req.param("bongoId")));
        r.get("/api/{locale}/{platform}/discover/label/{bongoId}", req -> ownerContents(b, req, req.param("bongoId")));
        r.get("/api/{locale}/{platform}/discover/search-all", req -> Http.json(ownerSearch(b, req.query("q"))));
    }

    interface ContentReply {
        MockResponse reply(JsonObject content) throws Exception;
    }

    static MockResponse withContent(Backend b, String id, ContentReply reply) throws Exception {
        JsonObject c = b.catalogue.content(id);
        return c == null ? Http.error(404, "NOT_FOUND", "No content " + id) : reply.reply(c);
    }

    static <T> List<T> first(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, Math.min(list.size(), from + Math.max(0, limit)));
    }

    // pages

    private static MockResponse page(Backend b, Req req, String slug) {
        List<JsonObject> rows = b.catalogue.pageRows(slug);
        if (rows.isEmpty() && !b.catalogue.data.getAsJsonObject("pages").has(slug)) return Http.error(404, "NOT_FOUND", "No page " + slug);
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row(b, req, row));
        return Http.json(Json.obj("_embedded", out));
    }

    /** One row, with the keys of both the home widget (EmbeddedItem) and the details-page section (Embedded). */
    static JsonObject row(Backend b, Req req, JsonObject spec) {
        Catalogue cat = b.catalogue;
        String lang = req.lang();
        JsonObject row = Json.obj("type", Json.str(spec, "type"), "title", Json.str(spec, "title"), "slug", Json.str(spec, "slug"),
                "widgetType", Json.str(spec, "widgetType"), "is_portrait", false, "is_new", false, "is_prime", false);
        JsonObject sel = cat.selector(Json.str(spec, "selector"));
        if (sel != null) {
            row.addProperty("title", Catalogue.title(sel, lang));
            row.addProperty("slug", Json.str(sel, "slug"));
            row.addProperty("is_portrait", Json.bool(sel, "portrait"));
            row.addProperty("selector_type", "content-selector");
            row.add("contents", cat.cards(cat.contents(Json.strings(sel, "contents")), lang, b.origin()));
        }
        JsonObject chSel = cat.channelSelector(Json.str(spec, "channelSelector"));
        if (chSel != null) {
            row.addProperty("title", Json.str(chSel, "title"));
            row.addProperty("slug", Json.str(chSel, "slug"));
            row.add("channels", channelCards(b, Json.strings(chSel, "channels")));
        }
        if (spec.has("slides")) {
            JsonArray slides = new JsonArray();
            for (JsonObject c : cat.contents(Json.strings(spec, "slides"))) {
                String sid = Json.str(c, "systemId");
                slides.add(Json.obj("bongoId", sid, "contentTitle", Catalogue.title(c, lang), "image", b.origin() + "upload/slide/bannerMobile/" + sid + ".jpg",
                        "resourceType", "content", "resourceValue", sid, "is_premium", Json.bool(c, "premium"), "isTvod", Json.bool(c, "tvod"),
                        "contentGenres", String.join(", ", Json.strings(c, "genres")), "contentRating", Json.str(c, "rating"),
                        "contentPubDate", date(Json.str(c, "releaseDate"), b), "etags", new JsonArray()));
            }
            row.add("slides", slides);
        }
        JsonObject promo = cat.content(Json.str(spec, "content"));
        if (promo != null) {
            String sid = Json.str(promo, "systemId");
            JsonArray genres = new JsonArray();
            for (String g : Json.strings(promo, "genres")) genres.add(Json.obj("name", g, "slug", Catalogue.slugOf(g)));
            JsonObject content = cat.card(promo, lang, b.origin());
            content.addProperty("releaseDate", Json.str(promo, "releaseDate"));
            row.add("promo", Json.obj("bongoId", sid, "title", Catalogue.title(promo, lang), "description", Json.str(promo, "synopsis"),
                    "image", Catalogue.contentImage(b.origin(), "landscape", sid), "video_url", Json.str(Catalogue.media(b.origin(), promo), "mp4"),
                    "publishedYear", Json.str(promo, "releaseDate").substring(0, 4), "is_premium", Json.bool(promo, "premium"),
                    "isTvod", Json.bool(promo, "tvod"), "genre", genres, "content", content));
        }
        return row;
    }

    static JsonObject date(String isoDate, Backend b) {
        return Json.obj("date", isoDate + " 00:00:00.000000", "timezone_type", 3, "timezone", b.catalogue.zone.getId());
    }

    private static JsonArray channelCards(Backend b, List<String> slugs) {
        JsonArray a = new JsonArray();
        for (String s : slugs) if (b.catalogue.channel(s) != null) a.add(b.catalogue.channelCard(b.catalogue.channel(s), b.origin()));
        return a;
    }

    // "see all" lists, paged by offset

    private static MockResponse selector(Backend b, Req req) {
        JsonObject sel = b.catalogue.selector(req.param("slug"));
        if (sel == null) return Http.error(404, "NOT_FOUND", "No selector " + req.param("slug"));
        List<JsonObject> all = b.catalogue.contents(Json.strings(sel, "contents"));
        return Http.json(Json.obj("_embedded", Json.obj("id", Json.integer(sel, "id", 0), "title", Json.str(sel, "title"),
                "banglaTitle", Json.str(sel, "title_bn"), "slug", Json.str(sel, "slug"), "is_portrait", Json.bool(sel, "portrait"),
                "contents", b.catalogue.cards(first(all, req.queryInt("offset", 0), PAGE), req.lang(), b.origin()))));
    }

    /** What the user bought; nothing can be bought here, so the list holds what the state has: none. */
    private static MockResponse purchased(Backend b, Req req) {
        List<JsonObject> bought = new ArrayList<>();
        if (req.user != null) for (JsonObject p : b.state.paidPayments(req.user.id)) {
            JsonObject c = b.catalogue.content(Json.str(p, "bongoId"));
            if (c != null) bought.add(c);
        }
        return Http.json(Json.obj("_embedded", Json.obj("title", "Purchased", "slug", req.param("slug"),
                "contents", b.catalogue.cards(first(bought, req.queryInt("offset", 0), PAGE), req.lang(), b.origin()))));
    }

    private static MockResponse channelList(Backend b, Req req, JsonObject chSel) {
        List<String> slugs = new ArrayList<>();
        if (chSel != null) slugs.addAll(Json.strings(chSel, "channels"));
        // the selector "all" (the filter of the all-channels link) lists every channel, as /channels does
        else if (req.param("selectorId") != null && !"all".equalsIgnoreCase(req.param("selectorId"))) return Http.error(404, "NOT_FOUND", "No channel selector " + req.param("selectorId"));
        else for (JsonObject ch : b.catalogue.channels) slugs.add(Json.str(ch, "slug"));
        return Http.json(Json.obj("_embedded", Json.obj("id", chSel == null ? null : Json.integer(chSel, "id", 0),
                "title", chSel == null ? "Live TV" : Json.str(chSel, "title"), "slug", chSel == null ? "channels" : Json.str(chSel, "slug"),
                "channels", channelCards(b, first(slugs, req.queryInt("offset", 0), PAGE)))));
    }

    private static MockResponse catchupChannels(Backend b, Req req) {
        List<String> slugs = new ArrayList<>();
        for (JsonObject ch : b.catalogue.channels) if (Json.bool(ch, "catchup")) slugs.add(Json.str(ch, "slug"));
        return Http.json(Json.obj("_embedded", Json.obj("title", "Catch-up", "slug", "catchup-channels",
                "channels", channelCards(b, first(slugs, req.queryInt("offset", 0), PAGE)))));
    }

    /** Channels by how often their details were opened here, the most first. */
    private static MockResponse mostWatched(Backend b, Req req) {
        List<JsonObject> list = new ArrayList<>(b.catalogue.channels);
        list.sort(Comparator.comparingInt((JsonObject ch) -> -b.state.channelViews(Json.str(ch, "slug"))));
        List<String> slugs = new ArrayList<>();
        for (JsonObject ch : list) slugs.add(Json.str(ch, "slug"));
        return Http.json(Json.obj("_embedded", Json.obj("title", "Most Watched", "slug", "most-watched", "type", "watched-channels-selector",
                "channels", channelCards(b, first(slugs, req.queryInt("offset", 0), PAGE)))));
    }

    // live

    private static MockResponse channelDetails(Backend b, Req req) {
        JsonObject ch = b.catalogue.channel(req.param("slug"));
        if (ch == null) return Http.error(404, "NOT_FOUND", "No channel " + req.param("slug"));
        b.state.countChannelView(Json.str(ch, "slug"));
        JsonObject detail = b.catalogue.channelCard(ch, b.origin());
        detail.addProperty("symbol", Json.str(ch, "symbol"));
        detail.addProperty("countryOrigin", Json.str(ch, "country"));
        JsonArray guide = new JsonArray();
        for (Catalogue.Programme p : b.catalogue.guide(ch))
            guide.add(Json.obj("eventId", p.eventId(), "eventName", p.name(), "serviceName", p.serviceName(), "startTime", String.valueOf(p.start())));
        JsonArray selectors = new JsonArray();
        for (String s : Json.strings(ch, "selectors")) {
            JsonObject sel = b.catalogue.selector(s);
            if (sel != null) selectors.add(Json.obj("title", Catalogue.title(sel, req.lang()), "slug", Json.str(sel, "slug"),
                    "contents", b.catalogue.cards(b.catalogue.contents(Json.strings(sel, "contents")), req.lang(), b.origin())));
        }
        return Http.json(Json.obj("_embedded", Json.obj("channelDetail", detail, "advertisement", new JsonObject(),
                "eventProgramGuideSchedule", guide, "contentSelectors", selectors)));
    }

    /** A past programme of a catch-up channel plays from the catch-up playlist; any other gives an empty url. */
    private static MockResponse epgItem(Backend b, Req req) {
        JsonObject body = req.json();
        Catalogue.Programme p = b.catalogue.programme(Json.str(body, "eventId"));
        JsonObject ch = p == null ? null : b.catalogue.channel(p.serviceName());
        String url = "";
        if (ch != null && Json.bool(ch, "catchup") && p.end() <= System.currentTimeMillis())
            url = b.origin() + "catchup/" + Json.str(ch, "slug") + "/" + p.eventId() + ".m3u8";
        return Http.json(Json.obj("_embedded", Json.obj("result", Json.obj("url", url))));
    }

    // details

    /** Whether the user may play the content: free, or covered by a plan the user holds (none can be bought here). */
    static boolean entitled(Backend b, State.User user, JsonObject c) {
        if (!Json.bool(c, "premium") && !Json.bool(c, "tvod")) return true;
        JsonObject sub = user == null ? null : b.state.subscription(user.id);
        return sub != null && Json.integer(sub, "packageId", 0) > 0;
    }

    private static JsonArray assets(Backend b, JsonObject c) {
        String sid = Json.str(c, "systemId");
        JsonArray a = new JsonArray();
        a.add(Json.obj("code", "landscape", "location", Catalogue.contentImage(b.origin(), "landscape", sid)));
        a.add(Json.obj("code", "portrait", "location", Catalogue.contentImage(b.origin(), "portrait", sid)));
        return a;
    }

    private static JsonObject downloadOption(Backend b, JsonObject c) {
        JsonObject media = Catalogue.media(b.origin(), c);
        return Json.obj("urls", Json.obj("hls", Json.str(media, "hls"), "mp4", Json.str(media, "mp4")),
                "fileQuality", List.of("HD", "SD"), "availableOnPlatforms", List.of("android"), "fileExtension", "mp4",
                "expiry", "30 days", "expiryDays", 30, "expiryTimestamp", Instant.now().plusSeconds(30L * 86400).toEpochMilli());
    }

    private static JsonObject owner(Backend b, JsonObject c) {
        JsonObject o = b.catalogue.owner(Json.str(c, "owner"));
        return o == null ? null : Json.obj("id", Json.str(o, "bongoId"), "name", Json.str(o, "name"));
    }

    /** The SaaS shape (VideoDetailsResponse): sources.urls.hls {mime, url}, mp4 a string; no protectionScheme, the media are clear. */
    static JsonObject saasDetails(Backend b, Req req, JsonObject c) {
        String lang = req.lang();
        State.User user = req.user;
        boolean entitled = entitled(b, user, c);
        JsonArray genres = new JsonArray();
        for (String g : Json.strings(c, "genres")) genres.add(Json.obj("id", Catalogue.slugOf(g), "name", g));
        JsonArray cast = new JsonArray();
        for (JsonObject p : Json.objects(c, "cast"))
            cast.add(Json.obj("id", Json.str(p, "id"), "firstName", Json.str(p, "firstName"), "lastName", Json.str(p, "lastName"),
                    "realName", Json.str(p, "firstName") + " " + Json.str(p, "lastName"),
                    "roles", List.of(Json.obj("id", Catalogue.slugOf(Json.str(p, "role")), "name", Json.str(p, "role")))));
        JsonArray related = new JsonArray();
        for (JsonObject o : b.catalogue.related(c))
            related.add(Json.obj("id", Json.str(o, "id"), "systemId", Json.str(o, "systemId"), "title", Catalogue.title(o, lang),
                    "defaultTitle", Json.str(o, "title"), "duration", Json.str(o, "duration"), "season", Json.str(o, "season"),
                    "episodeNo", o.has("episodeNo") ? Json.integer(o, "episodeNo", 0) : null, "assets", assets(b, o)));
        JsonObject media = Catalogue.media(b.origin(), c);
        JsonObject program = b.catalogue.program(Json.str(c, "program"));
        JsonObject programJson = null;
        if (program != null) {
            JsonArray eps = new JsonArray();
            for (JsonObject e : b.catalogue.episodes(Json.str(program, "uuid")))
                eps.add(Json.obj("id", Json.str(e, "id"), "systemId", Json.str(e, "systemId"), "title", Catalogue.title(e, lang),
                        "synopsis", Json.str(e, "synopsis"), "episodeNo", Json.integer(e, "episodeNo", 0), "season", Json.integer(e, "season", 0),
                        "assets", assets(b, e), "duration", Json.str(e, "duration"),
                        "downloadOption", entitled(b, user, e) ? downloadOption(b, e) : null));
            programJson = Json.obj("title", Catalogue.title(program, lang), "episodes", eps);
        }
        String vote = user == null ? "NEUTRAL" : b.state.vote(user.id, Json.str(c, "id"));
        Integer rating = user == null ? null : b.state.ratingOf(Json.str(c, "id"), user.id);
        return Json.obj("id", Json.str(c, "id"), "systemId", Json.str(c, "systemId"), "title", Catalogue.title(c, lang),
                "defaultTitle", Json.str(c, "title"), "synopsis", Json.str(c, "synopsis"), "releaseDate", Json.str(c, "releaseDate"),
                "duration", Json.str(c, "duration"), "category", Json.child(c, "category"), "genre", genres, "castAndCrew", cast,
                "contentOwner", owner(b, c), "contentType", "VOD", "language", Json.str(c, "language"),
                "season", c.has("season") ? Json.integer(c, "season", 0) : null, "episodeNo", c.has("episodeNo") ? Json.integer(c, "episodeNo", 0) : null,
                "assets", assets(b, c), "is_premium", Json.bool(c, "premium"), "isTvod", Json.bool(c, "tvod"),
                "isUserSubscribed", entitled && (Json.bool(c, "premium") || Json.bool(c, "tvod")), "isOriginal", Json.bool(c, "original"),
                "userData", Json.obj("userLike", "LIKE".equals(vote), "userRating", rating == null ? 0 : rating),
                "relatedContent", related, "tags", new JsonArray(),
                "sources", entitled ? Json.obj("bitrate", "adaptive", "urls", Json.obj(
                        "hls", Json.str(media, "hls") == null ? null : Json.obj("mime", "application/x-mpegURL", "url", Json.str(media, "hls")),
                        "mp4", Json.str(media, "mp4"))) : null,
                "downloadOption", entitled ? downloadOption(b, c) : null, "program", programJson);
    }

    /** The Thanos shape (BaseVideoDetailsModel, flat): sources.urls.hls and mpd are {url} objects, content_type snake_case. */
    static JsonObject thanosDetails(Backend b, Req req, JsonObject c) {
        String lang = req.lang();
        boolean entitled = entitled(b, req.user, c);
        JsonArray genres = new JsonArray();
        for (String g : Json.strings(c, "genres")) genres.add(Json.obj("name", g));
        JsonArray related = new JsonArray();
        for (JsonObject o : b.catalogue.related(c))
            related.add(Json.obj("id", Json.str(o, "id"), "systemId", Json.str(o, "systemId"), "title", Catalogue.title(o, lang),
                    "defaultTitle", Json.str(o, "title")));
        JsonObject program = b.catalogue.program(Json.str(c, "program"));
        JsonObject programJson = null;
        if (program != null) {
            JsonArray eps = new JsonArray();
            for (JsonObject e : b.catalogue.episodes(Json.str(program, "uuid")))
                eps.add(Json.obj("id", Json.str(e, "id"), "systemId", Json.str(e, "systemId"), "title", Catalogue.title(e, lang),
                        "duration", Json.str(e, "duration"), "season", Json.integer(e, "season", 0), "episodeNo", Json.integer(e, "episodeNo", 0)));
            programJson = Json.obj("id", Json.str(program, "uuid"), "title", Catalogue.title(program, lang), "synopsis", Json.str(program, "synopsis"), "episodes", eps);
        }
        JsonObject media = Catalogue.media(b.origin(), c);
        String vote = req.user == null ? "NEUTRAL" : b.state.vote(req.user.id, Json.str(c, "id"));
        return Json.obj("id", Json.str(c, "id"), "systemId", Json.str(c, "systemId"), "title", Catalogue.title(c, lang),
                "defaultTitle", Json.str(c, "title"), "synopsis", Json.str(c, "synopsis"), "releaseDate", Json.str(c, "releaseDate"),
                "duration", Json.str(c, "duration"), "language", Json.str(c, "language"), "content_type", "VOD",
                "category", Json.obj("id", Json.str(Json.child(c, "category"), "id"), "name", Json.str(Json.child(c, "category"), "name")),
                "genre", genres, "tags", new JsonArray(), "contentOwner", owner(b, c),
                "season", c.has("season") ? Json.integer(c, "season", 0) : null, "episodeNo", c.has("episodeNo") ? Json.integer(c, "episodeNo", 0) : null,
                "is_premium", Json.bool(c, "premium"), "isTvod", Json.bool(c, "tvod"),
                "userData", Json.obj("userLike", "LIKE".equals(vote), "userRating", 0), "relatedContent", related, "program", programJson,
                "sources", entitled ? Json.obj("bitrate", "adaptive", "urls", Json.obj(
                        "hls", Json.str(media, "hls") == null ? null : Json.obj("url", Json.str(media, "hls")), "mp4", Json.str(media, "mp4"))) : null,
                "downloadOption", entitled ? downloadOption(b, c) : null);
    }

    /** The older nested shape (BaseVideoDetailsModel._embedded): content, sources, related contents. */
    static JsonObject nestedDetails(Backend b, Req req, JsonObject c) {
        JsonObject media = Catalogue.media(b.origin(), c);
        JsonArray related = new JsonArray();
        for (JsonObject o : b.catalogue.related(c)) related.add(nestedContent(b, req, o));
        boolean entitled = entitled(b, req.user, c);
        return Json.obj("content", nestedContent(b, req, c), "is_premium", Json.bool(c, "premium"),
                "sources", entitled ? Json.obj("bitrate", "adaptive", "urls", Json.obj("hls", Json.str(media, "hls"), "mp4", Json.str(media, "mp4"))) : null,
                "relatedContents", related);
    }

    private static JsonObject nestedContent(Backend b, Req req, JsonObject c) {
        String lang = req.lang();
        JsonObject program = b.catalogue.program(Json.str(c, "program"));
        JsonArray genres = new JsonArray();
        for (String g : Json.strings(c, "genres")) genres.add(Json.obj("name", g, "slug", Catalogue.slugOf(g)));
        JsonArray cast = new JsonArray();
        for (JsonObject p : Json.objects(c, "cast")) {
            String name = Json.str(p, "firstName") + " " + Json.str(p, "lastName");
            cast.add(Json.obj("role", Json.obj("name", Json.str(p, "role"), "defaultName", Json.str(p, "role")),
                    "artists", List.of(Json.obj("bongoId", Json.str(p, "id"), "name", name, "defaultName", name))));
        }
        return Json.obj("id", Json.str(c, "id"), "bongoId", Json.str(c, "systemId"), "title", Catalogue.title(c, lang),
                "defaultTitle", Json.str(c, "title"), "language", Json.str(c, "language"), "duration", Json.str(c, "duration"),
                "publicationDate", Json.str(c, "releaseDate"), "releasedDate", Json.str(c, "releaseDate"),
                "releasedYear", Integer.parseInt(Json.str(c, "releaseDate").substring(0, 4)),
                "category", Json.child(c, "category"), "genre", genres, "tags", new JsonArray(),
                "contentOwner", owner(b, c) == null ? null : Json.obj("name", owner(b, c).get("name").getAsString()),
                "synopsis", Json.obj("shortSynopsis", Json.str(c, "synopsis"), "detailSynopsis", Json.str(c, "synopsis")),
                "castAndCrew", cast, "rating", Json.str(c, "rating"), "season", Json.str(c, "season"),
                "likeCount", b.state.likeCount(Json.str(c, "id")), "program", program == null ? null : Catalogue.title(program, lang),
                "isOriginal", Json.bool(c, "original"), "is_premium", Json.bool(c, "premium"), "isTvod", Json.bool(c, "tvod"),
                "hasEpisode", program != null);
    }

    private static MockResponse episodes(Backend b, Req req, JsonObject c) {
        JsonArray out = new JsonArray();
        List<JsonObject> eps = b.catalogue.episodes(Json.str(c, "program"));
        for (JsonObject e : first(eps, req.queryInt("offset", 0), req.queryInt("limit", PAGE)))
            out.add(Json.obj("bongoId", Json.str(e, "systemId"), "title", Catalogue.title(e, req.lang()), "defaultTitle", Json.str(e, "title"),
                    "duration", Json.str(e, "duration"), "sequence", Json.integer(e, "episodeNo", 0), "rating", Json.str(e, "rating"),
                    "likeCount", b.state.likeCount(Json.str(e, "id")), "is_premium", Json.bool(e, "premium"), "isTvod", Json.bool(e, "tvod")));
        return Http.json(Json.obj("episodes", out));
    }

    private static MockResponse related(Backend b, Req req, JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject o : b.catalogue.related(c)) out.add(nestedContent(b, req, o));
        return Http.json(Json.obj("_embedded", Json.obj("contents", out)));
    }

    // search

    private static MockResponse searchTitles(Backend b, Req req) {
        JsonArray results = new JsonArray();
        for (JsonObject c : b.catalogue.search(req.query("q"), req.lang())) {
            List<String> artists = new ArrayList<>();
            for (JsonObject p : Json.objects(c, "cast")) artists.add(Json.str(p, "firstName") + " " + Json.str(p, "lastName"));
            results.add(Json.obj("bongoId", Json.str(c, "systemId"), "title", Catalogue.title(c, req.lang()),
                    "slug", Catalogue.slugOf(Json.str(c, "title")), "type", "episode".equals(Json.str(c, "type")) ? "episode" : "content",
                    "duration", Json.str(c, "duration"), "artist", artists, "genre", Json.strings(c, "genres"),
                    "publication_date", Json.str(c, "releaseDate"), "is_premium", Json.bool(c, "premium"), "isTvod", Json.bool(c, "tvod")));
        }
        return Http.json(Json.obj("results", results));
    }

    // discover

    private static JsonObject ownerJson(Backend b, JsonObject o) {
        String id = Json.str(o, "bongoId");
        int videos = 0;
        for (JsonObject c : b.catalogue.contents) if (id.equals(Json.str(c, "owner"))) videos++;
        String img = b.origin() + "upload/owners/" + id + ".png";
        JsonArray genres = new JsonArray();
        for (String g : Json.strings(o, "genres")) genres.add(Json.obj("name", g, "slug", Catalogue.slugOf(g)));
        return Json.obj("bongoId", id, "name", Json.str(o, "name"), "initial", Json.str(o, "name").substring(0, 1), "type", Json.str(o, "type"),
                "image", Json.obj("avatar", img, "portrait", img, "landscape", img), "bio", Json.str(o, "bio"), "description", Json.str(o, "bio"),
                "roles", String.join(", ", Json.strings(o, "roles")), "genres", genres, "totalVideos", videos);
    }

    private static JsonArray owners(Backend b, String type, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.catalogue.owners) if (type == null || type.equals(Json.str(o, "type"))) list.add(o);
        String ordering = req.query("ordering") != null ? req.query("ordering") : req.query("order_by");
        Comparator<JsonObject> byName = Comparator.comparing(o -> Json.str(o, "name"));
        // "-name" (and sort_order=desc) reverse the order
        if ((ordering != null && ordering.startsWith("-")) || "desc".equalsIgnoreCase(req.query("sort_order"))) byName = byName.reversed();
        list.sort(byName);
        JsonArray a = new JsonArray();
        for (JsonObject o : first(list, req.queryInt("offset", 0), req.queryInt("limit", PAGE))) a.add(ownerJson(b, o));
        return a;
    }

    private static List<JsonObject> contentsOf(Backend b, String ownerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : b.catalogue.contents) if (ownerId.equals(Json.str(c, "owner"))) list.add(c);
        return list;
    }

    private static MockResponse affiliates(Backend b, Req req) {
        String ownerId = req.query("owner_id");
        if (ownerId != null) return ownerContents(b, req, ownerId);
        String type = req.query("owner_type");
        String key = type == null ? "all" : "artist".equals(type) ? "artists" : type;
        JsonObject out = Json.obj(key, owners(b, type, req));
        out.add("contents", "true".equals(req.query("show_content"))
                ? b.catalogue.cards(first(allContentsOfType(b, type), 0, PAGE), req.lang(), b.origin()) : new JsonArray());
        return Http.json(out);
    }

    private static List<JsonObject> allContentsOfType(Backend b, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.catalogue.owners) if (type == null || type.equals(Json.str(o, "type"))) list.addAll(contentsOf(b, Json.str(o, "bongoId")));
        return list;
    }

    private static MockResponse ownerContents(Backend b, Req req, String ownerId) {
        JsonObject o = b.catalogue.owner(ownerId);
        if (o == null) return Http.error(404, "NOT_FOUND", "No artist or label " + ownerId);
        String key = Json.str(o, "type");
        return Http.json(Json.obj(key, ownerJson(b, o), "contents",
                b.catalogue.cards(first(contentsOf(b, ownerId), req.queryInt("offset", 0), req.queryInt("limit", PAGE)), req.lang(), b.origin())));
    }

    private static JsonArray ownerSearch(Backend b, String q) {
        JsonArray a = new JsonArray();
        String needle = q == null ? "" : q.trim().toLowerCase();
        for (JsonObject o : b.catalogue.owners)
            if (!needle.isEmpty() && Json.str(o, "name").toLowerCase().contains(needle)) a.add(ownerJson(b, o));
        return a;
    }
}
