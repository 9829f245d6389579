/*
 * Callback for a component that receives the VideoDetailsActivity2 through attach.
 */
package ui.callbacks;

import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;

public interface VideoDetailsListener {
    void attach(VideoDetailsActivity2 activity);
}
