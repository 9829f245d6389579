/*
 * Shares one OkHttp client across every instance and call. load builds the request, enqueues it
 * and reports to the LoadCallback. It calls onError for a malformed URL, a network failure, a
 * non-success status, a missing body or undecodable bytes, and onSuccess with the bitmap
 * otherwise.
 */
package shared.app.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import app.net.result.LoadCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an image and decodes it to a Bitmap off the calling thread. The callback runs on
 * OkHttp's worker thread.
 */
public class ImageLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void load(String url, final LoadCallback<Bitmap> callback) {
        final Request request;
        try {
            // OkHttp throws IllegalArgumentException for a malformed URL. That error reaches the
            // callback on the calling thread, before load returns.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onError(e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The outer try closes the body on every path, including the early error return. A
                // 404 reply, for example, becomes an IOException naming HTTP 404.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onError(new IOException("Image request failed with HTTP " + response.code()));
                        return;
                    }
                    Bitmap bitmap;
                    try (InputStream stream = body.byteStream()) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                    // decodeStream returns null rather than throwing when the bytes are not an
                    // image it can decode.
                    if (bitmap == null) {
                        callback.onError(new IOException("Not a decodable image: " + request.url()));
                    } else {
                        callback.onSuccess(bitmap);
                    }
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        });
    }
}
