/*
 * Reads the app's own package info on every call; getVersionCode uses PackageInfoCompat, so newer
 * API levels give the long code and older ones the int code widened.
 */
package core.appinfo

import android.content.Context

import androidx.core.content.pm.PackageInfoCompat

/** The installed package's version, as the manifest gives it. */
object AppInfo {
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
