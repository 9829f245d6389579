/*
 * Requests a URL and reports where it points. The response's Location header replaces the stored
 * URL when present, and listeners are notified when the request completes or fails.
 */
package app.stream.hls;

import app.stream.HttpTask;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class RedirectLoader extends PlaylistLoader {

    @Override
    public void load(final String url, String _agent, String _lastData) {
        HttpTask loader = createLoader(url);
        loader.setMaxRedirects(0);
        loader.setResponseListener(
                new HttpTask.ResponseListener() {
                    @Override
                    public final void onResponse(
                            HttpURLConnection connection,
                            String response,
                            Map<String, Object> params
                    ) {

                        // Throws before anything is stored if the task passes a null connection.
                        Intrinsics.checkExpressionValueIsNotNull(connection, "connection");

                        Map<String, List<String>> headers = connection.getHeaderFields();
                        List<String> locations = headers.get("Location");
                        String location;
                        // A missing header or a null first value falls back to the requested url,
                        // so a response without Location reports the url itself; only the first
                        // Location value is used.
                        if (locations == null || (location = locations.get(0)) == null) {
                            location = url;
                        }
                        RedirectLoader.this.setUrl(location);
                        RedirectLoader.this.setBody(response);
                    }
                }
        );

        loader.setCompletionListener(
                new HttpTask.CompletionListener() {
                    @Override
                    public void onComplete(HttpURLConnection connection) {
                        RedirectLoader.this.notifyListeners();
                    }

                    @Override
                    public void onFailure() {
                        RedirectLoader.this.notifyListeners();
                    }
                }
        );

        // Stored before execute, so a failed request, which never reaches the response handler,
        // still reports the requested url.
        setUrl(url);
        loader.execute();
    }

    public HttpTask createLoader(String url) {
        return new HttpTask(url, null);
    }
}
