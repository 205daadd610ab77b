/*
 * Writes events to Logcat at info level: log(L13, arrayOf("a", "b")) writes "L13 a,b", and an
 * empty array leaves a trailing space.
 */
package core.event

import android.util.Log

enum class EventName {
    /** A usage report was taken by the server. */
    L13,

    /** A usage report failed. */
    L14
}

/** The app's event log: one line under the tag EventLogger per event, its name and then its args. */
object EventLogger {
    fun log(name: EventName, args: Array<String>) {
        Log.i("EventLogger", "$name ${args.joinToString(",")}")
    }
}
