/* Stand-in for the app's backend (stubs/server): not part of the app. Matches a request's method and path
   against the registered routes, in the order they were added. */
package backend;

import okhttp3.mockwebserver.MockResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Router {
    interface Handler {
        MockResponse handle(Req req) throws Exception;
    }

    /** {lang} and {locale} take a language code only, so that /api/v1/..., /api/user/... are never read as one. */
    private static final Pattern LANGUAGE = Pattern.compile("[a-z]{2}([-_][A-Za-z]{2})?");

    private record Route(String method, String[] parts, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String pattern, Handler h) {
        add("GET", pattern, h);
    }

    void post(String pattern, Handler h) {
        add("POST", pattern, h);
    }

    void add(String method, String pattern, Handler h) {
        String p = pattern.startsWith("/") ? pattern.substring(1) : pattern;
        routes.add(new Route(method, p.isEmpty() ? new String[0] : p.split("/"), h));
    }

    int size() {
        return routes.size();
    }

    MockResponse dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = match(r.parts, req.segments);
            if (params == null) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            req.params.clear();
            req.params.putAll(params);
            return r.handler.handle(req);
        }
        return pathKnown ? Http.error(405, "METHOD_NOT_ALLOWED", req.method + " is not served on this path")
                : Http.error(404, "NOT_FOUND", "No route for " + req.method + " " + req.url.encodedPath());
    }

    private static Map<String, String> match(String[] parts, List<String> segments) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (part.equals("**")) {
                params.put("rest", String.join("/", segments.subList(Math.min(i, segments.size()), segments.size())));
                return i < segments.size() ? params : null;
            }
            if (i >= segments.size()) return null;
            String seg = segments.get(i);
            if (part.startsWith("{") && part.endsWith("}")) {
                String name = part.substring(1, part.length() - 1);
                if (seg.isEmpty()) return null;
                if ((name.equals("lang") || name.equals("locale")) && !LANGUAGE.matcher(seg).matches()) return null;
                params.put(name, seg);
            } else if (!part.equals(seg)) {
                return null;
            }
        }
        return parts.length == segments.size() ? params : null;
    }
}
