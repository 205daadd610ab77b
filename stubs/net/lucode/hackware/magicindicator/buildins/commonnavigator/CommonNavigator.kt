// Stand-in for MagicIndicator's CommonNavigator (not served here): it lays out its adapter's title
// views in a row and tells each one of selection, deselection, entering and leaving.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The titles here are direct children, whereas the library's CommonNavigator is a FrameLayout that
 * nests them in a scroll view; getIndicator is never called, so no indicator is drawn.
 */
class CommonNavigator(context: Context) : LinearLayout(context) {
    private var adjustMode = false
    private var selectedIndex = 0
    private var scrollState = ViewPager.SCROLL_STATE_IDLE
    private val titles = mutableListOf<IPagerTitleView>()

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** In adjust mode the titles share the width evenly; otherwise each takes its own width. */
    fun setAdjustMode(adjustMode: Boolean) {
        this.adjustMode = adjustMode
    }

    /** Rebuilds the titles from the adapter and selects the current page again. */
    fun notifyDataSetChanged() {
        removeAllViews()
        titles.clear()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i)
            val params = if (adjustMode) {
                LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            } else {
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            addView(title as View, params)
            titles.add(title)
        }
        onPageSelected(selectedIndex)
    }

    fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    /** While the pager moves, the title at position is leaving and the next one entering. */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            return
        }
        titles.getOrNull(position)?.onLeave(position, titles.size, positionOffset, true)
        // leftToRight is always true here, where the library works out the scroll direction.
        titles.getOrNull(position + 1)?.onEnter(position + 1, titles.size, positionOffset, true)
    }

    fun onPageSelected(position: Int) {
        selectedIndex = position
        titles.forEachIndexed { i, title ->
            if (i == position) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
    }
}
