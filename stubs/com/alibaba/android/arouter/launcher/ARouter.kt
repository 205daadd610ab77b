// Stand-in for ARouter, whose served api needs the old support library and has no a(…): a route is
// an Intent (ACTION_VIEW, data router://app<path>) that carries the path and the extras.
package com.alibaba.android.arouter.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import java.io.Serializable

class ARouter private constructor() {
    fun build(path: String): Postcard = Postcard(path)

    companion object {
        private val instance = ARouter()

        @JvmStatic
        fun getInstance(): ARouter = instance
    }
}

class Postcard(private val path: String) {
    private val extras = Bundle()

    fun withInt(key: String, value: Int): Postcard = apply { extras.putInt(key, value) }

    fun a(key: String, value: Serializable?): Postcard = apply { extras.putSerializable(key, value) }

    fun navigation(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("router://app$path")).putExtras(extras))
    }
}
