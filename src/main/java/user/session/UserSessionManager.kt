/*
 * Process-wide state: loginState and loginStateListeners are shared by every caller, and
 * onLoginStateChanged only notifies, leaving the write of loginState to whoever calls it.
 */
package user.session

/** Keeps the login state and hands each real flip of it on to the listeners. */
object UserSessionManager {
    var loginState: Boolean = false

    /** Each gets the new login state. */
    val loginStateListeners = mutableListOf<(Boolean) -> Unit>()

    /** Called before loginState is updated, so the new state is its opposite. */
    fun onLoginStateChanged(changed: Boolean) {
        if (changed) {
            loginStateListeners.forEach { it(!loginState) }
        }
    }
}
