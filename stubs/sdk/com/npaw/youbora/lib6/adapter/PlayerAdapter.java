/* Stand-in for the Youbora / NPAW analytics library (com.nicepeopleatwork:youboralib and its adapters), which no
 * registry here serves. Only what the app calls. Nothing is sent anywhere: what the plugin is given is written to the
 * log (android.util.Log, tag "Youbora"). */
package com.npaw.youbora.lib6.adapter;

/** Base of the adapters that watch a player (or an ads manager) for a {@link com.npaw.youbora.lib6.plugin.Plugin}. */
public abstract class PlayerAdapter<PlayerT> {

    private final PlayerT player;

    protected PlayerAdapter(PlayerT player) {
        this.player = player;
    }

    public PlayerT getPlayer() {
        return player;
    }

    /** Stops watching the player. */
    public void dispose() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + player + ")";
    }
}
