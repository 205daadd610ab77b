// Stand-in for ARouter's Postcard (see launcher/ARouter.kt): one route's path and extras; navigation
// starts it as an Intent (ACTION_VIEW, data router://app<path>).
package com.alibaba.android.arouter.facade

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import java.io.Serializable

class Postcard(private val path: String) {
    private val extras = Bundle()

    fun withInt(key: String, value: Int): Postcard = apply { extras.putInt(key, value) }

    fun withString(key: String, value: String?): Postcard = apply { extras.putString(key, value) }

    fun withSerializable(key: String, value: Serializable?): Postcard = apply { extras.putSerializable(key, value) }

    /**
     * Unlike ARouter, this resolves no registered route and runs no interceptors; it only starts
     * the implicit Intent.
     */
    fun navigation(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("router://app$path")).putExtras(extras))
    }
}
