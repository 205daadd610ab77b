/*
 * Stores the Application at startup for App.getInstance, which throws if called before onCreate
 * has run, and registers UserChangeListener to hear every later change of the current user.
 */
package com.lanlatra.basic.app

import android.app.Application

import com.lanlatra.basic.bean.User

import user.session.UserChangeListener

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        User.observable.register(UserChangeListener)
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
