/*
 * Callback that receives download progress as downloaded and total sizes.
 */
package app.session;

public interface ProgressListener {
    void onProgressChanged(int downloadedSize, int totalSize);
}
