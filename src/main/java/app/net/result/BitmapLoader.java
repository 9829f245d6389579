/*
 * Contract for fetching a Bitmap from a URL, reporting the result or the failure through a
 * LoadCallback.
 */
package app.net.result;

import android.graphics.Bitmap;

public interface BitmapLoader {
    void loadBitmap(String url, LoadCallback<Bitmap> callback);
}
