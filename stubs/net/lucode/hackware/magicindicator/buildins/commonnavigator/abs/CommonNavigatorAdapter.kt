// Stand-in for MagicIndicator's navigator adapter and its two view types (not served under the names
// this app calls).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context?, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context?): IPagerIndicator?
}

/** Draws the line or block under the selected title. */
interface IPagerIndicator

/** A title: b is selected, a deselected; with a percent, b is entering and a leaving. */
interface IPagerTitleView {
    fun b(index: Int, totalCount: Int)

    fun a(index: Int, totalCount: Int)

    fun a(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

    fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}
