package com.view.binding.ext

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/** The view id of this holder's item, looked up on first use. */
fun <T : View> RecyclerView.ViewHolder.bindViewLazy(id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<T>(id) }
