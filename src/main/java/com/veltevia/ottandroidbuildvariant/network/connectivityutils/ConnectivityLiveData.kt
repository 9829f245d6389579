/*
 * Publishes the device's connection state as LiveData, and watches the network only while
 * observers are active. onActive posts an immediate reading from NetworkUtils and then registers a
 * watcher chosen by API level. From API 24 it uses a default-network callback, on API 21 to 23 a
 * callback for a cellular-or-wifi request, and below that a connectivity broadcast receiver.
 * onInactive removes that watcher, so the two calls must stay paired. Every update goes through
 * postValue, so callbacks can report from background threads.
 */
package com.veltevia.ottandroidbuildvariant.network.connectivityutils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import app.abtesting.NetworkUtils

class ConnectivityLiveData(private val context: Context) : LiveData<ConnectivityLiveData.ConnectionState>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Reassigned by each createNetworkCallback call, so onInactive unregisters the callback from
     * the latest onActive. On API 21 and up, calling onInactive before any onActive throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    // Used below Lollipop, where network callbacks are not available
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnectionState()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        networkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            object : ConnectivityManager.NetworkCallback() {
                /**
                 * Networks reported available and not yet lost. For example, if wifi and cellular
                 * both match on API 23, losing wifi leaves cellular in the set, so no DISCONNECTED
                 * is posted.
                 */
                private val networks = mutableSetOf<Network>()

                override fun onAvailable(network: Network) {
                    // The default-network callback of API 24 and up reports only the new default.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) networks.clear()
                    networks.add(network)
                    postValue(ConnectionState.CONNECTED)
                }

                override fun onLost(network: Network) {
                    networks.remove(network)
                    // Posts DISCONNECTED only when no tracked network is left, not on every loss.
                    if (networks.isEmpty()) postValue(ConnectionState.DISCONNECTED)
                }
            }
        } else {
            throw IllegalAccessError("Should not have happened")
        }
        return networkCallback
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun registerNetworkCallbackWithRequest() {
        // Transports added to one request are alternatives, so a network with either cellular or
        // wifi matches.
        val builder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        connectivityManager.registerNetworkCallback(builder.build(), createNetworkCallback())
    }

    @SuppressLint("MissingPermission")
    private fun updateConnectionState() {
        // Maps the boolean result to an enum value; UNINITIALIZED never comes from this path.
        val state = if (NetworkUtils.isNetworkConnected(context)) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
        postValue(state)
    }

    override fun onActive() {
        super.onActive()
        // A reading is posted up front because no onAvailable arrives when the device starts
        // offline.
        updateConnectionState()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            registerNetworkCallbackWithRequest()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(networkReceiver)
        }
    }

    /**
     * connected is true only for CONNECTED.
     */
    enum class ConnectionState(val connected: Boolean) {
        CONNECTED(true),
        DISCONNECTED(false),
        UNINITIALIZED(false)
    }
}
