/*
 * Styles a tab title with a gender icon as the pager selects or leaves it. On selection, the text
 * grows to 15, the title view is shown, the male or female mipmap is loaded into the icon and the
 * view is marked selected. On deselection, the selected flag is cleared, the text shrinks to 12
 * and the view is hidden with GONE, so it takes no layout space. The swipe callbacks do nothing.
 */
package ui.tabs

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import image.load
import skin.SkinManager

import com.lanlatra.novel.modules_index.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class GenderTabListener(
    val isMale: Boolean,
    val tvGender: TextView,
    val classifyTitleView: CommonPagerTitleView,
    val ivGender: ImageView,
    val context: Context?
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        // isMale is fixed at construction, so one listener always loads the same gender icon.
        val genderDrawableId = if (isMale) {
            R.mipmap.ic_gender_male
        } else {
            R.mipmap.ic_gender_famale
        }
        tvGender.textSize = 15f
        classifyTitleView.visibility = View.VISIBLE
        ivGender.load(genderDrawableId)
        classifyTitleView.isSelected = true
        context?.let {
            if (SkinManager.getInstance().currentSkin
                    .isLight()
            ) {
                SkinManager.getInstance().currentSkin
                    .getColor(1)
            }
            ivGender.drawable
            SkinManager.getInstance().currentSkin.isLight()
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        classifyTitleView.isSelected = false
        tvGender.textSize = 12f
        classifyTitleView.visibility = View.GONE
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
