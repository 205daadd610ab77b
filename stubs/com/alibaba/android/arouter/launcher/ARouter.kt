// Stand-in for ARouter, whose served api needs the old support library: a route is an Intent
// (ACTION_VIEW, data router://app<path>) that carries the path and the extras.
package com.alibaba.android.arouter.launcher

import com.alibaba.android.arouter.facade.Postcard

class ARouter private constructor() {
    fun build(path: String): Postcard = Postcard(path)

    companion object {
        private val instance = ARouter()

        // Needs no init here, unlike ARouter, whose getInstance throws before init has run.
        @JvmStatic
        fun getInstance(): ARouter = instance
    }
}
