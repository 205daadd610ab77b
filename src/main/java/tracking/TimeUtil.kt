/*
 * Converts times for usage tracking; dailyBootKey uses the device's local date, so the key changes
 * at local midnight.
 */
package tracking

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /**
     * Truncates toward zero: 1999 gives 1.
     */
    fun toSeconds(millis: Long): Long = millis / 1000

    /** The store key of today's boot report, one per local day. */
    fun dailyBootKey(): String = "DAILY-BOOT-" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
