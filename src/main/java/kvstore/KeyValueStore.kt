/*
 * Stores longs in a private preferences file; apply writes to disk in the background, and App must
 * have started before put is called.
 */
package kvstore

import android.content.Context

import com.lanlatra.basic.app.App

/** The app's persistent key-value store: the shared preferences file "kvstore". */
object KeyValueStore {
    const val NAME = "kvstore"

    fun put(key: String, value: Long) {
        App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }
}
