/*
 * Checks the bookstore's gender tab bar in the activity and, separately, the category indicator
 * that initDefaultIndicator3Multi builds on a bare ViewPager. Each test builds a fresh activity,
 * and the skin test restores the shared default skin.
 */
package ui.tabs

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.lanlatra.novel.modules_index.R

import index.bookstore.BookstoreActivity

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import skin.Skin
import skin.SkinManager

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val activity = Robolectric.buildActivity(BookstoreActivity::class.java).setup().get()
    /**
     * The content root holds the MagicIndicator at child 0 and the gender ViewPager at child 1.
     */
    private val screen = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
    private val navigator = (screen.getChildAt(0) as MagicIndicator).navigator!!
    private val pager = screen.getChildAt(1) as ViewPager

    /**
     * With the stub CommonNavigator, the titles are its direct children, one per gender.
     */
    private fun tab(i: Int) = navigator.getChildAt(i)

    private fun tabText(i: Int) = tab(i).findViewById<TextView>(R.id.tv_gender)

    @Test
    fun theGenderTabShowsOnlyTheSelectedGenderAndAClickSwitchesThePager() {
        // Only the current page's title is visible, so the bar shows one gender at a time; at
        // Robolectric's default mdpi density the 15sp size reads as 15 px.
        assertEquals(View.VISIBLE, tab(0).visibility)
        assertEquals(View.GONE, tab(1).visibility)
        assertEquals("男生", tabText(0).text)
        assertEquals(15f, tabText(0).textSize)
        assertNotNull(tab(0).findViewById<ImageView>(R.id.iv_gender).drawable)

        // Clicking the one visible tab switches to the other gender: page 1, its title shown, and
        // the first title shrunk to 12.
        tab(0).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(View.GONE, tab(0).visibility)
        assertEquals(View.VISIBLE, tab(1).visibility)
        assertEquals("女生", tabText(1).text)
        assertEquals(12f, tabText(0).textSize)

        // A click on the second tab switches back to page 0.
        tab(1).performClick()
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, tab(0).visibility)
        assertEquals(View.GONE, tab(1).visibility)
    }

    @Test
    fun genderTitlesFollowTheSkin() {
        try {
            SkinManager.getInstance().currentSkin = Skin(false, IntArray(6))
            assertEquals(Color.WHITE, tabText(0).currentTextColor)
            assertEquals(Color.WHITE, tabText(1).currentTextColor)
            // Skin(false, ...) gives white titles and Skin(true, ...) gives #333333; changing the
            // skin never changes which tab is visible.
            SkinManager.getInstance().currentSkin = Skin(true, IntArray(6))
            assertEquals(Color.parseColor("#333333"), tabText(0).currentTextColor)
            assertEquals(View.VISIBLE, tab(0).visibility)
        } finally {
            SkinManager.getInstance().currentSkin = Skin.DEFAULT
        }
    }

    @Test
    fun categoryTabsFollowTheirPagerAndReportTheirOwnIndex() {
        val indicator = MagicIndicator(activity)
        var clicked = -1
        // The click callback receives the tab's own index.
        val tabs: CommonNavigator = indicator.initDefaultIndicator3Multi(listOf("玄幻", "都市", "历史")) { clicked = it }
        val categories = ViewPager(activity)
        // A minimal three-page adapter: each page is a plain View, added to the container and
        // returned as its own key.
        categories.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int) = View(activity).also { container.addView(it) }
        }
        val selected = mutableListOf<Int>()
        indicator.bindViewPager(categories) { selected.add(it) }
        val switch = { i: Int -> tabs.getChildAt(i).findViewById<ImageView>(R.id.iv_switch).visibility }
        // The switch icon marks the selected category, page 0 at first.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), (0..2).map(switch))

        categories.currentItem = 2
        // Setting currentItem fires page selection; idling runs anything it posted before the
        // icons are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), selected)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), (0..2).map(switch))
        assertEquals("历史", tabs.getChildAt(2).findViewById<TextView>(R.id.tv_gender).text)

        // Clicking tab 1 reports index 1 but leaves the pager on page 2, so here the click reports
        // without moving the pager.
        tabs.getChildAt(1).performClick()
        assertEquals(1, clicked)
        assertEquals(2, categories.currentItem)
    }
}
