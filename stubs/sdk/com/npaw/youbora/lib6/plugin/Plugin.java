/* Stand-in for the Youbora / NPAW analytics library (com.nicepeopleatwork:youboralib and its adapters), which no
 * registry here serves. Only what the app calls. Nothing is sent anywhere: what the plugin is given is written to the
 * log (android.util.Log, tag "Youbora"). */
package com.npaw.youbora.lib6.plugin;

import android.content.Context;
import android.util.Log;

import com.npaw.youbora.lib6.adapter.PlayerAdapter;
import com.npaw.youbora.lib6.infinity.Infinity;

/** Collects the options and the adapters of one analytics session and logs the events it is told about. */
public class Plugin {

    static final String TAG = "Youbora";

    private final Options options;
    private final Context context;
    private PlayerAdapter<?> adapter;
    private PlayerAdapter<?> adsAdapter;
    private Infinity infinity;

    public Plugin(Options options, Context context) {
        this.options = options;
        this.context = context;
    }

    public Options getOptions() {
        return options;
    }

    public void setAdapter(PlayerAdapter<?> adapter) {
        removeAdapter();
        this.adapter = adapter;
        Log.i(TAG, "adapter set: " + adapter);
    }

    public void setAdsAdapter(PlayerAdapter<?> adsAdapter) {
        if (this.adsAdapter != null) {
            this.adsAdapter.dispose();
        }
        this.adsAdapter = adsAdapter;
        Log.i(TAG, "ads adapter set: " + adsAdapter);
    }

    public void removeAdapter() {
        if (adapter != null) {
            adapter.dispose();
            Log.i(TAG, "adapter removed: " + adapter);
            adapter = null;
        }
    }

    public void fireInit() {
        Log.i(TAG, "init, options: " + options);
    }

    public void fireStop() {
        Log.i(TAG, "stop, options: " + options);
    }

    public Infinity getInfinity() {
        if (infinity == null) {
            infinity = new Infinity();
        }
        return infinity;
    }
}
