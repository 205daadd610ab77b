/*
 * Pairs the success and error callbacks of a request into one RequestObserver, which ReportRequest
 * calls on the main thread.
 */
package core.request

/** What a request answers to: the body of a successful answer, or what went wrong. */
class RequestObserver(val onSuccess: (String) -> Unit, val onError: (Exception) -> Unit)

object RequestHelper {
    fun createObserver(onSuccess: (String) -> Unit, onError: (Exception) -> Unit) =
        RequestObserver(onSuccess, onError)
}
