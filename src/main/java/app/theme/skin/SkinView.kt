/*
 * Wraps a view and its SkinApplier list in one SkinBinding, so a skin change restyles the view by
 * running every applier in list order. SkinView.create builds that binding and can apply the
 * current skin at once. applySkin can also register it with SkinManager, and only that
 * registration makes later skin changes reach the view.
 */
package app.theme.skin

import android.util.AttributeSet
import android.view.View

import skin.Skin
import skin.SkinBinding
import skin.SkinManager

interface SkinApplier<T> {
    fun apply(skinView: SkinView?, view: T?, skin: Skin)
}

/** A view and the appliers that restyle it; register it with SkinManager to follow skin changes. */
class SkinView private constructor(
    val attrs: AttributeSet?,
    private val applyAll: (SkinView, Skin) -> Unit
) : SkinBinding {
    override fun apply(skin: Skin) {
        applyAll(this, skin)
    }

    companion object {
        /** With immediately set, the current skin is applied before it returns. */
        fun <T : View> create(
            view: T,
            attrs: AttributeSet?,
            skinAppliers: List<SkinApplier<T>>,
            immediately: Boolean
        ): SkinView {
            // The lambda captures view and skinAppliers, so the SkinView keeps no typed reference
            // and apply needs only the skin.
            val skinView = SkinView(attrs) { skinView, skin ->
                skinAppliers.forEach { it.apply(skinView, view, skin) }
            }
            if (immediately) {
                skinView.apply(SkinManager.getInstance().currentSkin)
            }
            return skinView
        }
    }
}

/**
 * attach applies the current skin now; skinColorUpdatable registers the view so that later skin
 * changes reach it too.
 */
fun <T : View> View.applySkin(
    skinAppliers: List<SkinApplier<T>>,
    attach: Boolean,
    skinColorUpdatable: Boolean
): SkinView {
    @Suppress("UNCHECKED_CAST")
    val skinView = SkinView.create(this as T, null, skinAppliers, attach)
    // Without registration the view takes a skin at most once, when attach is set.
    if (skinColorUpdatable) {
        SkinManager.getInstance().register(skinView)
    }
    return skinView
}
