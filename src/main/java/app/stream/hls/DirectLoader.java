/*
 * Requests a single URL, stores the response text as the body, and reports that same URL to
 * listeners whether the request completes or fails.
 */
package app.stream.hls;

import app.stream.HttpTask;

import java.net.HttpURLConnection;
import java.util.Map;

public class DirectLoader extends PlaylistLoader {

    public DirectLoader() {}

    @Override
    public void load(String data, String agent, String lastData) {
        // The agent and lastData arguments are ignored; data itself is used as the URL to request.
        HttpTask loader = createLoader(data);
        loader.setMaxRedirects(0);

        loader.setResponseListener(new HttpTask.ResponseListener() {
            @Override
            public final void onResponse(
                HttpURLConnection connection,
                String response,
                Map<String, Object> param
            ) {
                DirectLoader.this.setBody(response);
            }
        });

        loader.setCompletionListener(new HttpTask.CompletionListener() {
            @Override
            public void onComplete(HttpURLConnection connection) {
                DirectLoader.this.notifyListeners();
            }

            // On failure listeners are notified with the requested url as well.
            @Override
            public void onFailure() {
                DirectLoader.this.notifyListeners();
            }
        });

        // The requested URL is the loaded source, so listeners receive it.
        setUrl(data);
        loader.execute();
    }

    @Override
    public boolean accepts(String data) {
        // Accepts only null data, the opposite of HlsParser, which needs text containing #EXTM3U.
        return data == null;
    }

    public HttpTask createLoader(String url) {
        // Kept as its own method so subclasses can supply a different task; the agent is always
        // null here.
        return new HttpTask(url, null);
    }
}
