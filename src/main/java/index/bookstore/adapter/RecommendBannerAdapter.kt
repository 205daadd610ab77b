/*
 * Binds recommended books into banner pages from one item layout, colouring each page's background
 * from a resource array chosen by gender.
 */
package index.bookstore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanlatra.basic.adapter.SimpleAdapterHolder
import com.lanlatra.basic.util.applyDefaultOptions
import com.lanlatra.novel.modules_index.R
import com.lanlatra.novel.sharebean.BookStoreColumn
import com.lanlatra.novel.sharebean.SimpleNovelBean
import com.youth.banner.adapter.BannerAdapter

/** The recommend banner: one book a page, on the gender's background colours in turn. Clicks go to clickListener. */
class RecommendBannerAdapter(
    gender: Int,
    books: List<SimpleNovelBean>,
    private val clickListener: View.OnClickListener
) : BannerAdapter<SimpleNovelBean, SimpleAdapterHolder>(books) {

    /**
     * Fixed at construction: gender 0 takes the boys array, any other value the girls array.
     */
    private val colorsId = if (gender == BookStoreColumn.GENDER_MALE) {
        R.array.bookstore_recommend_banner_bg_colors_boys
    } else {
        R.array.bookstore_recommend_banner_bg_colors_girl
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SimpleAdapterHolder = SimpleAdapterHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_index_bookstore_recommend_banner, parent, false)
    )

    override fun onBindView(holder: SimpleAdapterHolder, data: SimpleNovelBean, position: Int, size: Int) {
        val colors = holder.itemView.resources.obtainTypedArray(colorsId)
        // Colours cycle by position: with three colours, position 4 takes colour 1. An entry that
        // is not a colour gives 0, and the array must not be empty.
        holder.itemView.setBackgroundColor(colors.getColor(position % colors.length(), 0))
        // The TypedArray is read once per bind and recycled straight after.
        colors.recycle()
        holder.loadImage(R.id.iv_cover, data.cover) { applyDefaultOptions(holder.itemView.context) }
        holder.setText(R.id.tv_name, data.bookName)
        holder.setText(R.id.tv_intro, data.intro)
        // The tag carries the book to clickListener.
        holder.setItemTag(data)
        // Set on each bind: BannerAdapter gives every new holder a click listener of its own.
        holder.setItemClickListener(clickListener)
    }
}
