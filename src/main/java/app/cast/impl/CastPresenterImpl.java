/*
 * Connects a screen to Cast. Construction fetches the shared CastContext, builds a CastPlayer,
 * wires the view's route button and starts a state poll. Device availability reaches the view
 * through onCastStateChanged, fed by both the framework listener and the poll. Session start and
 * end come from the CastPlayer. loadCurrentItem sends the view's item to the receiver and hands
 * the PlayerView to the CastPlayer. clear unregisters the listener, releases the player and
 * cancels the poll, and after it the view callbacks do nothing.
 */
package app.cast.impl;

import android.os.Handler;

import com.mirevio.bongoplayerlib.cast.CastPlayer;
import com.mirevio.bongoplayerlib.cast.SessionAvailabilityListener;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

import app.abtesting.CommonUtils;
import app.cast.CastPresenter;
import app.cast.CastView;

/**
 * Cast Presenter.
 * Implementation for adding chrome cast functionality to a presentation class
 */
public class CastPresenterImpl implements CastPresenter, CastStateListener, SessionAvailabilityListener {
    public CastContext castContext;
    public CastPlayer castPlayer;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the presenter, and the poll runs there.
     */
    public final Handler handler = new Handler();
    /**
     * The current poll task, kept so that startPolling and clear can cancel the exact instance
     * that is queued.
     */
    public Runnable refreshRunnable;
    public CastView view;

    public CastPresenterImpl(CastView mView) {
        this.view = mView;
        // Runs after view is assigned because setUpCast does nothing when view is null.
        setUpCast();
        String s = "CastPresenterImpl() called with: mView = [" + mView + "]";
    }

    @Override
    public boolean isConnected() {
        return castContext != null && castContext.getCastState() == CastState.CONNECTED;
    }

    @Override
    public void loadCurrentItem() {
        if (view == null) return;
        if (view.getCastItem() == null) return;

        // Live items use the channel builder, which also needs the slug; everything else is sent
        // as VOD.
        if (view.getCastItem().getIsLive()) {
            loadLiveItem();
        } else {
            loadVodItem();
        }
    }

    @Override
    public void clear() {
        if (castContext != null) castContext.removeCastStateListener(this);
        castContext = null;
        view = null;
        if (castPlayer != null) {
            castPlayer.release();
        }

        // Must run before refreshRunnable is nulled, otherwise the queued poll could not be
        // matched and would keep reposting itself.
        handler.removeCallbacks(refreshRunnable);
        refreshRunnable = null;
    }

    public CastPlayer getCastPlayer() {
        return castPlayer;
    }

    public final void setUpCast() {
        if (view != null) {
            try {
                // Any failure here leaves castContext null, so isConnected reports false and no
                // state listener is registered.
                castContext = CastContext.getSharedInstance(view.getContext().getApplicationContext());
            } catch (Exception e) {
                castContext = null;
            }

            if (castContext != null) castContext.addCastStateListener(this);

            // One try covers all four steps, so a failure in any of them skips the ones after it;
            // if the route button setup throws, neither the session listener nor polling is
            // started.
            try {
                castPlayer = new CastPlayer(castContext);
                CastButtonFactory.setUpMediaRouteButton(view.getContext().getApplicationContext(), view.getMediaRouteButton());
                castPlayer.setSessionAvailabilityListener(this);
                startPolling();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void loadLiveItem() {
        if (castPlayer != null) {
            MediaQueueItem liveItem = CommonUtils.buildChannelCastItem(view.getCastItem().getTitle(), view.getCastItem().getUrl(), view.getCastItem().getSlug(), view.getCastItem().getUserId());
            // The receiver starts at the local player's current position, so casting picks up
            // where the viewer was.
            castPlayer.loadItem(liveItem, view.getPlayer4().getCurrentPosition());
            attachPlayer();
        }
    }

    public final void loadVodItem() {
        if (castPlayer != null) {
            MediaQueueItem currentItem = CommonUtils.buildCastQueueItem(view.getCastItem().getTitle(), view.getCastItem().getUrl(), view.getCastItem().getUserId());
            castPlayer.loadItem(currentItem, view.getPlayer4().getCurrentPosition());
            attachPlayer();
        }
    }

    public final void startPolling() {
        // Cancels any previous poll first, so repeated calls do not leave two loops running.
        handler.removeCallbacks(refreshRunnable);
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (castContext != null) onCastStateChanged(castContext.getCastState());
                // Reposts itself, giving one state check every 5000 ms until clear removes it.
                handler.postDelayed(this, 5000);
            }
        };

        handler.postDelayed(refreshRunnable, 5000);
    }

    public final void attachPlayer() {
        if (view != null) {
            if (view.getPlayer4() != null) {
                // The local player is retitled and stopped before the PlayerView is pointed at the
                // CastPlayer, whose controls then act on the receiver.
                view.getPlayer4().setContentTitle("Casting .......");
                view.getPlayer4().onStop();
            }

            if (view.getPlayerView() != null) {
                view.getPlayerView().setPlayer(castPlayer);
            }
        }
    }

    @Override
    public void onCastSessionAvailable() {
        if (view != null) {
            view.onCastSessionAvailable();
        }
    }

    @Override
    public void onCastSessionUnavailable() {
        if (view != null) {
            view.onCastSessionEnded();
        }
    }

    @Override
    public void onCastStateChanged(int state) {
        // Only NO_DEVICES_AVAILABLE counts as no devices; every other state, including connecting
        // and connected, is reported as devices found.
        if (state == CastState.NO_DEVICES_AVAILABLE) {
            if (view != null) view.onNoCastDevices();
        } else {
            if (view != null) view.onCastDevicesFound();
        }
    }
}
