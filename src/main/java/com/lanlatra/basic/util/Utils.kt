/*
 * Shared helpers: default Glide options for covers, a bounds-checked list read and a colour alpha
 * setter.
 */
package com.lanlatra.basic.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.core.graphics.ColorUtils

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The app's cover options: a grey placeholder and error image, centre-cropped with 4dp corners. */
fun <T> RequestBuilder<T>.applyDefaultOptions(context: Context): RequestBuilder<T> {
    val grey = ColorDrawable(Color.parseColor("#E0E0E0"))
    // Converts 4dp to pixels, truncating: at density 2.75 this gives 11px.
    val radius = (4 * context.resources.displayMetrics.density).toInt()
    return placeholder(grey).error(grey).transform(CenterCrop(), RoundedCorners(radius))
}

/**
 * Gives null for any index outside 0 until size, negative ones included.
 */
fun <T> List<T>.safeGet(index: Int): T? = getOrNull(index)

/** color with its alpha set to alpha (0 to 255). */
fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
