/*
 * Marks a plain tab title as selected or not and shows its switch icon only while it is selected.
 * The text size stays 15 in both states. The icon is hidden with INVISIBLE, so it keeps its space
 * and the tab width does not change.
 */
package ui.tabs

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class PlainTabListener(
    val classifyTitleView: CommonPagerTitleView,
    val tvGender: TextView,
    val ivSwitch: ImageView
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        classifyTitleView.isSelected = true
        tvGender.textSize = 15f
        ivSwitch.visibility = View.VISIBLE
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        classifyTitleView.isSelected = false
        tvGender.textSize = 15f
        ivSwitch.visibility = View.INVISIBLE
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

}
