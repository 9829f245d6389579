package app.player.sheet;

import android.view.View;

/**
 * Row taps in the quality list: the row view, its adapter position and an id (-1 when the row has
 * none).
 */
public interface QualityItemClickListener {
    void handleItemClick(View itemView, int position, int id);
}
