// Stand-in for MagicIndicator's navigator adapter and its two view types (not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/**
 * Unlike the library's adapter, this has no notifyDataSetChanged or observers, so the navigator
 * rebuilds only when told directly.
 */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context?, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context?): IPagerIndicator?
}

/** Draws the line or block under the selected title. */
interface IPagerIndicator

/** A title: told when it is selected or deselected, and how far it is entering or leaving. */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)

    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}
