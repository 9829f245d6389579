/*
 * Screen-side contract for casting: it supplies the player views, route button, context and item
 * to cast, and receives callbacks about device availability and session start or end.
 */
package app.cast;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

import com.veltevia.ottandroidbuildvariant.chrome_cast.model.CastItem;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public interface CastView {
    PlayerView getPlayerView();

    MediaRouteButton getMediaRouteButton();

    CastItem getCastItem();

    void onCastDevicesFound();

    void onNoCastDevices();

    Context getContext();

    BongoPlayer getPlayer4();

    void onCastSessionEnded();

    void onCastSessionAvailable();
}
