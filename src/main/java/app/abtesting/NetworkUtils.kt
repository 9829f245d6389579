/*
 * Works out whether the active network is Wi-Fi, cellular or neither, using NetworkCapabilities on
 * API 23 and later and the older NetworkInfo below that. isNetworkConnected also writes the
 * current type into AppState.deviceToken, so every connectivity check refreshes that stored value
 * as a side effect.
 */
package app.abtesting

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import app.session.AppState

object NetworkUtils {
    enum class ConnectionType {
        WIFI,
        MOBILE_DATA,
        NONE
    }

    fun isMobileData(context: Context): Boolean {
        return getConnectionType(context) == ConnectionType.MOBILE_DATA
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Connectedness comes from NetworkInfo alone, apart from getConnectionType, so a connected
        // network of another transport returns true here.
        val networkInfo: NetworkInfo? = cm.getActiveNetworkInfo()
        val isConnected = networkInfo != null && networkInfo.isConnected
        saveConnectionType(context)
        return isConnected
    }


    fun isWifi(context: Context): Boolean {
        return getConnectionType(context) == ConnectionType.WIFI
    }

    fun saveConnectionType(context: Context) {
        // Anything that is not Wi-Fi, including NONE, is stored as "mobile_data".
        AppState.deviceToken =
            if (getConnectionType(context) == ConnectionType.WIFI) "wifi" else "mobile_data"
    }

    fun getConnectionType(context: Context): ConnectionType {
        var type = ConnectionType.NONE
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val net = cm.activeNetwork
            // No active network or no capabilities for it gives NONE straight away.
            val caps = cm.getNetworkCapabilities(net) ?: return type
            // Wi-Fi is tested first, so a network reporting both transports counts as WIFI; other
            // transports leave NONE.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                type = ConnectionType.WIFI
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                type = ConnectionType.MOBILE_DATA
            }
        } else {
            val info = cm.activeNetworkInfo ?: return type
            if (info.type == ConnectivityManager.TYPE_WIFI) {
                type = ConnectionType.WIFI
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                type = ConnectionType.MOBILE_DATA
            }
        }
        return type
    }
}
