/*
 * Turns connectivity broadcasts into available or unavailable callbacks. onReceive updates the
 * shared connected flag, then notifyListeners calls every registered listener; addListener also
 * notifies the new listener at once with the last known state.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver {
    public List<NetworkStateListener> listeners;
    /**
     * Three states: null until the first broadcast that sets it, then true or false; while null,
     * notifyListener does nothing.
     */
    public Boolean connected;
    public NetworkStateReceiver() {
        listeners = new ArrayList<>();
        connected = null;
    }

    public void addListener(NetworkStateListener l)
    {
        listeners.add(l);
        notifyListener(l);
    }

    public final void notifyListener(NetworkStateListener l)
    {
        if (connected == null || l == null)
            return;
        if (connected) {
            l.onNetworkAvailable();
        } else {
            l.onNetworkUnavailable();
        }
    }
    public final void notifyListeners()
    {
        for (NetworkStateListener l : listeners)
            notifyListener(l);
    }

    public void removeListener(NetworkStateListener l)
    {
        listeners.remove(l);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Broadcasts without extras are dropped before any state change or notification.
        if(intent==null || intent.getExtras()==null)
            return;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();

        // An active connected network wins. Otherwise only an EXTRA_NO_CONNECTIVITY of true sets
        // false; if neither holds, the previous value stays and is sent to listeners again.
        if(ni!=null && ni.getState()==NetworkInfo.State.CONNECTED) {
            connected = true;
        } else if(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY,Boolean.FALSE)) {
            connected = false;
        }

        notifyListeners();
    }

    public interface NetworkStateListener
    {
        public void onNetworkAvailable();
        public void onNetworkUnavailable();
    }
}
