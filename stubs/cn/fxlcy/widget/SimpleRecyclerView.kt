// Stand-in for cn.fxlcy's SimpleRecyclerView, which no registry serves: a RecyclerView that
// com.lanlatra.basic.adapter.setSimpleList fills with a grid of one layout.
package cn.fxlcy.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class SimpleRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
