/*
 * Drives UserSessionManager through User.observable, checking that loginState follows whether a
 * user with a token is set and that listeners fire only on changes.
 */
package user.session

import com.lanlatra.basic.bean.User

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App registers UserChangeListener when it starts; these changes reach it through User.observable. */
@RunWith(RobolectricTestRunner::class)
class UserChangeListenerTest {
    @Test
    fun handsOnOnlyRealFlipsOfTheLoginState() {
        // UserSessionManager is a process-wide object, so the test sets its own starting state.
        UserSessionManager.loginState = false
        val flips = mutableListOf<Boolean>()
        UserSessionManager.loginStateListeners.add { flips.add(it) }
        val states = mutableListOf<Boolean>()

        // Two logins in a row and then a logout give states true, true, false, but only two flips,
        // because the second login changes nothing.
        for (user in listOf(User("token-1"), User("token-2"), null)) {
            User.observable.user = user
            states.add(UserSessionManager.loginState)
        }

        assertEquals(listOf(true, true, false), states)
        assertEquals(listOf(true, false), flips)
        // Removes the listener so it does not collect flips in later tests.
        UserSessionManager.loginStateListeners.clear()
    }

    @Test
    fun aUserWithoutTokenIsNotLoggedIn() {
        UserSessionManager.loginState = true
        User.observable.user = User(null)
        assertEquals(false, UserSessionManager.loginState)
    }
}
