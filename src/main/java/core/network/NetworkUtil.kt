package core.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /** The connected network's type name (WIFI, MOBILE, …), or NONE. */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return if (info != null && info.isConnected) info.typeName else "NONE"
    }
}
