/*
 * Draws five circles all in the first colour, then again in the second colour, clipped to the
 * width that mark covers.
 */
package com.lanlatra.basic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of five stars, the first mark (0 to 5, in halves and more) of them filled. */
class Star(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var mark: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 5f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Each star gets a square cell: width 500 and height 60 give size 60.
        val size = minOf(width / 5f, height.toFloat())
        paint.color = Color.parseColor("#E0E0E0")
        drawStars(canvas, size)
        canvas.save()
        // With size 60 and mark 3.5 the clip ends at 210px, the centre of the fourth circle, so
        // three and a half are filled; save and restore keep the clip off later drawing.
        canvas.clipRect(0f, 0f, size * mark, height.toFloat())
        paint.color = Color.parseColor("#FF8A00")
        drawStars(canvas, size)
        canvas.restore()
    }

    private fun drawStars(canvas: Canvas, size: Float) {
        for (i in 0 until 5) {
            canvas.drawCircle(size * i + size / 2, height / 2f, size * 0.4f, paint)
        }
    }
}
