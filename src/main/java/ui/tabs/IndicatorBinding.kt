/*
 * Wires MagicIndicator tab bars to a ViewPager and sets up two CommonNavigator styles.
 * bindViewPager forwards the pager's scroll and selection events to the indicator. The two init
 * functions build navigators whose title views come from an item layout, and title listeners, not
 * a drawn indicator, show which tab is selected. initDefaultIndicator3 also colours its titles
 * from the current skin and registers with SkinManager, so a skin change rebuilds the titles in
 * the new colours.
 */
package ui.tabs

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import skin.Skin
import skin.SkinBinding
import skin.SkinChangeCallback
import skin.SkinManager
import skin.bindSkin
import skin.tint

import com.lanlatra.novel.modules_index.R

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Each call adds a new page-change listener and none is removed, so binding the same pager twice
 * delivers every event twice.
 */
fun MagicIndicator.bindViewPager(viewPager: ViewPager, onSelected: ((Int) -> Unit)? = null) {
    // Each pager callback is passed through unchanged, so the indicator tracks drag progress as
    // well as the final page.
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            this@bindViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager.onPageSelected(position)
            // onSelected runs after the indicator has been given the new position.
            onSelected?.invoke(position)
        }
    })
}


/**
 * These titles take the plain tab behaviour. Selection only toggles the switch icon and keeps the
 * text at 15sp.
 */
fun MagicIndicator.initDefaultIndicator3Multi(
    titles: List<String>,
    selectedListener: (Int) -> Unit
): CommonNavigator {
    val navigator = CommonNavigator(context)
    val classifyAdapter = object : CommonNavigatorAdapter() {
        // One title per entry; an empty list gives a bar with no tabs.
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            // Called by the navigator for each index, so every tab gets its own view, listeners
            // and captured index.
            val classifyTitleView = CommonPagerTitleView(context)
            classifyTitleView.setContentView(R.layout.item_tab_classify)
            classifyTitleView.setOnClickListener {
                // The click reports the tab's own index. The pager is not moved here.
                selectedListener(index)
            }
            // Both ids must be present in item_tab_classify.
            val tvGender = classifyTitleView.findViewById<TextView>(R.id.tv_gender)
            val ivSwitch = classifyTitleView.findViewById<ImageView>(R.id.iv_switch)
            tvGender.text = titles[index]

            classifyTitleView.setOnPagerTitleChangeListener(
                PlainTabListener(
                    classifyTitleView,
                    tvGender,
                    ivSwitch
                )
            )
            return classifyTitleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator? {
            // No indicator is drawn. Selection shows only through the title listeners.
            return null
        }
    }

    // Adjust mode spreads the titles evenly across the indicator width.
    navigator.setAdjustMode(true)
    navigator.adapter = classifyAdapter
    // Replaces any navigator this indicator had before.
    this.navigator = navigator
    return navigator
}


/**
 * Meant for exactly two gender tabs. Clicking one reports the other's index.
 */
fun MagicIndicator.initDefaultIndicator3(
    defaultGender: Boolean,
    titles: List<String>,
    selectedListener: (Int) -> Unit
): CommonNavigator {
    val navigator = CommonNavigator(context)

    val classifyAdapter = object : CommonNavigatorAdapter() {
        // Sized by titles, though the click handler only ever reports 0 or 1.
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val classifyTitleView = CommonPagerTitleView(context)
            // item_tab_classify2 must contain iv_gender, tv_gender and iv_switch.
            classifyTitleView.setContentView(R.layout.item_tab_classify2)
            // Example: tapping index 0 reports 1 and tapping index 1 reports 0; with more titles,
            // every index above 0 also reports 0.
            classifyTitleView.setOnClickListener {
                // 反选
                selectedListener(if (index == 0) 1 else 0)
            }
            val ivGender = classifyTitleView.findViewById<ImageView>(R.id.iv_gender)
            val tvGender = classifyTitleView.findViewById<TextView>(R.id.tv_gender)
            val ivGenderSwitch = classifyTitleView.findViewById<ImageView>(R.id.iv_switch)

            val tab = titles[index]
            // Only an exact match picks the male icon. Any other title gets the female icon.
            val isMale = tab == "男生"

            tvGender.text = titles[index]

            // The colour is read from the skin only when a title view is created. The default is
            // dark grey, and white on a non-light skin.
            var textColor = Color.parseColor("#333333")

            // run makes the skin the receiver, so isLight refers to it.
            SkinManager.getInstance().currentSkin.run {
                if (!isLight()) {
                    // Light skins keep the dark grey default.
                    textColor = Color.WHITE
                }
            }
            // The switch icon takes the same colour as the text.
            ivGenderSwitch.drawable.tint(textColor)
            tvGender.setTextColor(textColor)

            // GenderTabListener gets the male flag, the views to change on selection and the
            // context.
            classifyTitleView.setOnPagerTitleChangeListener(
                GenderTabListener(
                    isMale,
                    tvGender,
                    classifyTitleView,
                    ivGender,
                    context
                )
            )
            return classifyTitleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator? {
            return null
        }
    }

    navigator.adapter = classifyAdapter
    this.navigator = navigator
    // A skin change reaches the navigator through this callback, since the title colours above are
    // not updated on their own.
    navigator.bindSkin(callbacks = listOf(object : SkinChangeCallback<CommonNavigator> {
        override fun onSkinChanged(binding: SkinBinding?, navigator: CommonNavigator, skin: Skin?) {
            // Rebuilding the titles runs getTitleView again, which reads the new skin's lightness;
            // with immediately set, this also runs once during setup and builds the titles a
            // second time.
            navigator.notifyDataSetChanged()
        }
    }), immediately = true)

    return navigator
}
