/*
 * Provides a generic RecyclerView adapter that inflates each row from the layout id it returns as
 * the view type, plus a holder with helpers for text, Glide images, tags and clicks. setSimpleList
 * joins both into a grid in one call. Data goes from setData through getItemCount, capped by
 * getMaxItemCount, into onBind. The adapter also remembers the RecyclerView it is attached to, and
 * getContext is valid only while it is attached.
 */
package com.lanlatra.basic.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.fxlcy.widget.SimpleRecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class SimpleAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <T : View> findView(id: Int): T = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?) {
        findView<TextView>(id).text = text
    }

    /** Loads url into the ImageView id, through the request options that options returns. */
    fun loadImage(id: Int, url: String?, options: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>) {
        val imageView = findView<ImageView>(id)
        // options runs as an extension on the request for url, so a caller can chain placeholder
        // or transform calls; whatever it returns is the request that into starts.
        Glide.with(imageView).load(url).options().into(imageView)
    }

    fun setItemTag(tag: Any?) {
        itemView.tag = tag
    }

    fun setItemClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }
}

/** An adapter of one item list, shown up to getMaxItemCount; the layout of position i is getLayoutId(i). */
abstract class SimpleAdapter<T> : RecyclerView.Adapter<SimpleAdapterHolder>() {
    private var data: List<T> = emptyList()
    private var recyclerView: RecyclerView? = null

    abstract fun getLayoutId(i: Int): Int

    abstract fun onBind(holder: SimpleAdapterHolder, i: Int, item: T)

    open fun getMaxItemCount(): Int = Int.MAX_VALUE

    fun setData(data: List<T>) {
        this.data = data
        // Every row is rebound, as no finer change is reported.
        notifyDataSetChanged()
    }

    /** The context of the RecyclerView this adapter is attached to. */
    fun getContext(): Context = recyclerView!!.context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Example: 10 items with getMaxItemCount of 6 give 6 rows; 3 items give 3.
     */
    override fun getItemCount(): Int = minOf(data.size, getMaxItemCount())

    /**
     * The layout id doubles as the view type, so onCreateViewHolder receives it as viewType and
     * inflates it directly; rows with the same layout share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapterHolder =
        SimpleAdapterHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: SimpleAdapterHolder, position: Int) {
        onBind(holder, position, data[position])
    }
}

/** Shows list (none when null) in a grid of spanCount columns, each item in layoutId. */
fun <T> SimpleRecyclerView.setSimpleList(
    layoutId: Int,
    list: List<T>?,
    spanCount: Int,
    onHolderCreated: (SimpleAdapterHolder) -> Unit,
    onBindAction: (SimpleAdapterHolder, T, Int) -> Unit
) {
    // An existing layout manager is kept, and spanCount is then not used.
    if (layoutManager == null) {
        layoutManager = GridLayoutManager(context, spanCount)
    }
    adapter = object : SimpleAdapter<T>() {
        override fun getLayoutId(i: Int): Int = layoutId

        // Hands each newly created holder to onHolderCreated, once per holder, so setup such as a
        // click listener is not repeated on every bind.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapterHolder =
            super.onCreateViewHolder(parent, viewType).also(onHolderCreated)

        override fun onBind(holder: SimpleAdapterHolder, i: Int, item: T) {
            // The callback takes the item before its position, the reverse of onBind.
            onBindAction(holder, item, i)
        }
    }.also { it.setData(list.orEmpty()) }
}
