package ui.style

import android.content.Context
import android.util.AttributeSet

/**
 * Resolve styles attributes provided by an [AttributeSet].
 */
internal data class AttributeSetStyle(
    /**
     * The attribute set.
     */
    val attributeSet: AttributeSet,
) : Style {

    override fun isDynamic() = false

    override fun isCacheable() = true

    /**
     * Zero default attribute and zero default style, so only the set's values and the theme apply.
     */
    override fun resolve(context: Context, attrs: IntArray): f0.a_2 =
        f0.a_2(context, context.obtainStyledAttributes(attributeSet, attrs, 0, 0))
}
