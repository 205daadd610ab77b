/*
 * Formats epoch milliseconds in the device time zone, with a new formatter each call and Locale.US
 * so the digits stay ASCII.
 */
package format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormat {
    /** Local time as yyyy-MM-dd HH:mm:ss, the form the stats server takes. */
    fun format(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
}
