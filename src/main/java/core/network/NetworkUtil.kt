/*
 * Reports the active network type as a plain string through the deprecated NetworkInfo API, hence
 * the suppression.
 */
package core.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /** The connected network's type: WIFI, MOBILE or OTHER, or NONE without a connection. */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return when {
            // Checked first, so info is non-null and connected in the later branches; a connected
            // ethernet or VPN network gives OTHER.
            info == null || !info.isConnected -> "NONE"
            info.type == ConnectivityManager.TYPE_WIFI -> "WIFI"
            info.type == ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            else -> "OTHER"
        }
    }
}
