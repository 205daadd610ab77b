/*
 * Holds the app-wide observable of the current User; isLogin is false when there is no user or its
 * token is null or empty.
 */
package com.lanlatra.basic.bean

import core.user.UserObservable

/** A user counts as logged in while the current user holds a token. */
data class User(val token: String?) {
    companion object {
        val observable = UserObservable<User>()

        fun isLogin(): Boolean = !observable.user?.token.isNullOrEmpty()
    }
}
