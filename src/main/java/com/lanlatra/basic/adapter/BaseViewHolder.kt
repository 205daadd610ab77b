/*
 * Gives RecyclerView a holder that inflates layoutId with parent's layout params but leaves it
 * unattached, since RecyclerView attaches holders itself, and offers typed view lookup and the
 * item's context to subclasses.
 */
package com.lanlatra.basic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/** A holder that inflates its own layout into parent; bind and onDetached do nothing unless overridden. */
open class BaseViewHolder(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    open fun bind(position: Int) {
    }

    open fun onDetached(position: Int) {
    }

    fun <T : View> findView(id: Int): T = itemView.findViewById(id)

    fun getContext(): Context = itemView.context
}
