package app.stream.hls;

import app.stream.HttpTask;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Fetches a URL as is. Its accepts() takes only null data, so it applies when there is no playlist
 * text.
 */
public class DirectLoader extends PlaylistLoader {

    public DirectLoader() {}

    @Override
    public void load(String data, String agent, String lastData) {
        // The data argument is the URL to fetch.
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
                // The url is never set by this class, so listeners get whatever was set before.
                DirectLoader.this.notifyListeners();
            }

            // On failure listeners are notified with the url as it was.
            @Override
            public void onFailure() {
                DirectLoader.this.notifyListeners();
            }
        });

        loader.execute();
    }

    @Override
    public boolean accepts(String data) {
        return data == null;
    }

    public HttpTask createLoader(String url) {
        return new HttpTask(url, null);
    }
}
