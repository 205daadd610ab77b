/*
 * Keeps the current user and the callbacks that hear each assignment.
 */
package core.user

/**
 * Holds the current user. Every assignment, even of an equal user, is passed to each registered
 * callback in the order they were registered.
 */
class UserObservable<T> {
    interface UserCallback<T> {
        fun onUserChanged(user: T?)
    }

    private val callbacks = mutableListOf<UserCallback<T>>()

    var user: T? = null
        set(value) {
            // The field is written before the callbacks run, so a callback that reads user sees
            // the new value; registering one callback twice makes it hear each change twice.
            field = value
            callbacks.forEach { it.onUserChanged(value) }
        }

    fun register(callback: UserCallback<T>) {
        callbacks.add(callback)
    }
}
