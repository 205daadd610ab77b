/*
 * On each user change, reports whether the login state flipped and then saves it.
 */
package user.session

import core.user.UserObservable

import com.lanlatra.basic.bean.User

object UserChangeListener : UserObservable.UserCallback<User> {
    override fun onUserChanged(user: User?) {
        val newUser = User.isLogin()

        // This runs before the assignment below, so onLoginStateChanged still sees the old
        // loginState.
        UserSessionManager.onLoginStateChanged(UserSessionManager.loginState != newUser)
        UserSessionManager.loginState = newUser
    }
}
