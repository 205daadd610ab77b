/*
 * Holds the duration report's request id in memory only, so a new process starts without one.
 */
package tracking

import java.util.UUID

object UsageTracker {
    private var requestId: String? = null

    /** The id of the pending duration report; it stays the same until that report succeeds. */
    fun requestId(): String = requestId ?: UUID.randomUUID().toString().also { requestId = it }

    fun onReported() {
        requestId = null
    }
}
