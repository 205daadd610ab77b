/*
 * Binds books into the bookstore's grid holders; one shared click listener is set once per holder
 * and finds its book through the item tag set on each bind.
 */
package index.bookstore.adapter

import android.view.View

import com.lanlatra.basic.adapter.SimpleAdapterHolder
import com.lanlatra.basic.util.applyDefaultOptions
import com.lanlatra.novel.modules_index.R
import com.lanlatra.novel.sharebean.SimpleNovelBean

/** Binds a book of the new grid: its cover, name and author. Its click, with the book as tag, goes to clickListener. */
open class NewListHelper(private val clickListener: View.OnClickListener) {
    fun onHolderCreated(holder: SimpleAdapterHolder) {
        holder.setItemClickListener(clickListener)
    }

    open fun bind(holder: SimpleAdapterHolder, item: SimpleNovelBean) {
        holder.loadImage(R.id.iv_cover, item.cover) { applyDefaultOptions(holder.itemView.context) }
        holder.setText(R.id.tv_name, item.bookName)
        holder.setText(R.id.tv_author, item.author)
        // Set again on every bind, since a recycled holder keeps its listener but shows a
        // different book.
        holder.setItemTag(item)
    }
}

/**
 * Binds exactly as NewListHelper does.
 */
class FinalListHelper(clickListener: View.OnClickListener) : NewListHelper(clickListener)

/** The heat grid shows the score too. */
class HeatListHelper(clickListener: View.OnClickListener) : NewListHelper(clickListener) {
    override fun bind(holder: SimpleAdapterHolder, item: SimpleNovelBean) {
        super.bind(holder, item)
        // Float text plus the suffix: score 8.5 shows 8.5 and score 9 shows 9.0, each followed by
        // the suffix.
        holder.setText(R.id.tv_score, "${item.score}分")
    }
}
