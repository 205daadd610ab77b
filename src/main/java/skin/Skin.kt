/*
 * Defines skins and the SkinManager singleton that pushes the current skin to every registered
 * SkinBinding. Changing currentSkin applies it at once to each binding, in registration order.
 * bindSkin wraps any object and its callbacks as such a binding. tint lets one drawable take a
 * skin colour without changing others.
 */
package skin

import android.graphics.Color
import android.graphics.drawable.Drawable

/** A skin: whether it is light, and its palette by index. */
class Skin(private val light: Boolean, private val colors: IntArray) {
    fun isLight(): Boolean = light

    /**
     * Throws for an index outside the palette; DEFAULT holds indices 0 to 5.
     */
    fun getColor(i: Int): Int = colors[i]

    companion object {
        /** The skin the app starts with: white ground, orange theme colour (1 and 5), dark text. */
        val DEFAULT = Skin(
            true,
            intArrayOf(
                Color.WHITE,
                Color.parseColor("#FF7A2E"),
                Color.parseColor("#333333"),
                Color.parseColor("#999999"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#FF7A2E")
            )
        )
    }
}

/** Something that restyles itself for a skin; SkinManager applies every registered one on each change. */
interface SkinBinding {
    fun apply(skin: Skin)
}

interface SkinChangeCallback<T> {
    fun onSkinChanged(binding: SkinBinding?, navigator: T, skin: Skin?)
}

/** Holds the one current skin. Setting it applies the new skin to every registered binding. */
class SkinManager private constructor() {
    private val bindings = mutableListOf<SkinBinding>()

    var currentSkin: Skin = Skin.DEFAULT
        set(value) {
            field = value
            // Iterates a copy, so a binding that registers another during apply causes no
            // concurrent modification, and the new one waits for the next change. Assigning the
            // same skin again still reapplies it.
            bindings.toList().forEach { it.apply(value) }
        }

    fun register(binding: SkinBinding) {
        // Not deduplicated: registering one binding twice applies each skin to it twice.
        bindings.add(binding)
    }

    companion object {
        private val instance = SkinManager()

        @JvmStatic
        fun getInstance(): SkinManager = instance
    }
}

/** Calls the callbacks with this target on each skin change, and at once when immediately is set. */
fun <T> T.bindSkin(callbacks: List<SkinChangeCallback<T>>, immediately: Boolean): SkinBinding {
    val target = this
    val binding = object : SkinBinding {
        override fun apply(skin: Skin) {
            // this is the binding object itself, which the callbacks receive along with target.
            callbacks.forEach { it.onSkinChanged(this, target, skin) }
        }
    }
    SkinManager.getInstance().register(binding)
    if (immediately) {
        binding.apply(SkinManager.getInstance().currentSkin)
    }
    return binding
}

/** Tints this drawable alone, not the others that share its image. */
fun Drawable.tint(color: Int) {
    mutate().setTint(color)
}
