package com.lanlatra.novel.modules.index.widget

import android.content.Context
import android.util.AttributeSet

import com.youth.banner.indicator.RectangleIndicator

/** The bookstore banner's indicator, placed in its layout rather than added by the banner. */
class MyRectangleIndicator(context: Context, attrs: AttributeSet?) : RectangleIndicator(context, attrs)
