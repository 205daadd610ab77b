// Stand-in for MagicIndicator's CommonPagerTitleView (not served under the names this app calls): a
// title made of any layout, which hands its events on to a listener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonPagerTitleView(context: Context?) : FrameLayout(context), IPagerTitleView {
    interface OnPagerTitleChangeListener : IPagerTitleView

    private var listener: OnPagerTitleChangeListener? = null

    fun setContentView(layoutId: Int) {
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, this)
    }

    fun setOnPagerTitleChangeListener(listener: OnPagerTitleChangeListener) {
        this.listener = listener
    }

    override fun b(index: Int, totalCount: Int) {
        listener?.b(index, totalCount)
    }

    override fun a(index: Int, totalCount: Int) {
        listener?.a(index, totalCount)
    }

    override fun a(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        listener?.a(index, totalCount, leavePercent, leftToRight)
    }

    override fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        listener?.b(index, totalCount, enterPercent, leftToRight)
    }
}
