/*
 * Resolves HLS playlist text to one media URL. It takes the first .m3u8, .m3u, .ts or .mp4
 * reference, makes it absolute against the base URL and, if it is another playlist, fetches it and
 * repeats on the response. A call notifies listeners at its end unless it starts a fetch; then the
 * recursive load, or onFailure, does so. The compiled pattern is cached in a field.
 */
package app.stream.hls;

import app.util.log.Logger;
import app.stream.HttpTask;

import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HlsParser extends PlaylistLoader  {

    public Pattern pattern;

    public HlsParser() {
        super();
        // A fresh parser has no URL, so listeners notified before any reference is stored receive
        // null.
        setUrl(null);
    }

    @Override
    public void load(String data, String url, String lastDuplicate) {
        String baseUrl = url != null ? url : "";
        // When lastDuplicate is non-null it is parsed instead of data; nested fetches pass the
        // response as both.
        String content = lastDuplicate != null ? lastDuplicate : data;

        if (pattern == null) {
            // anything until .m3u8, .m3u , .ts, .mp4
            pattern = Pattern.compile(
                "(\\S*?(\\.m3u8|\\.m3u|\\.ts|\\.mp4)(?:\\?\\S*|\\n|\\r|$))",
                Pattern.CASE_INSENSITIVE
            );
        }

        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            MatchResult match = matcher.toMatchResult();
            String path = match.group(1);
            String ext = match.group(2);

            if (path != null && ext != null) {
                // Trimming drops a captured newline or carriage return; a query string stays part
                // of the path.
                path = path.trim();

                // merge base with the path.
                if (!path.toLowerCase(Locale.US).startsWith("http")) {
                    int idx = baseUrl.lastIndexOf('/');
                    if (idx != -1) {
                        // keep everything up to the last /
                        path = baseUrl.substring(0, idx + 1) + path;
                    }
                }

                if (ext.endsWith("m3u8") || ext.endsWith("m3u")) {
                    HttpTask loader = createLoader(path, null);

                    final String innerUrl = path;
                    loader.setResponseListener(new HttpTask.ResponseListener() {
                        @Override
                        public void onResponse(
                            HttpURLConnection connection,
                            String response,
                            Map<String, Object> params
                        ) {
                            setBody(response);
                            // The nested playlist's own URL becomes the base, so its relative
                            // entries resolve against it.
                            load(response, innerUrl, response);
                        }
                    });

                    loader.setCompletionListener(new HttpTask.CompletionListener() {
                        @Override
                        public void onComplete(HttpURLConnection connection) {
                            // Listeners are notified by the nested load() call.
                        }

                        // After a failed fetch, listeners are notified from here.
                        @Override
                        public void onFailure() {
                            notifyListeners();
                        }
                    });

                    loader.execute();
                    // Returning here keeps this call from notifying listeners before the nested
                    // playlist is parsed.
                    return;
                } else {
                    // it's an actual segment!
                    setUrl(path);
                }
            } else {
                setUrl(path);
            }
        } else {
            Logger.log("Parse HLS Regex couldn't match.");
        }

        notifyListeners();
    }

    @Override
    public boolean accepts(String data) {
        return data != null && data.contains("#EXTM3U");
    }

    public HttpTask createLoader(String source, String agent) {
        return new HttpTask(source, agent);
    }
}
