/*
 * Wraps an AttributeSet as a Style whose attribute lookup is delegated to the Paris library's
 * AttributeSetStyle.
 */
package ui.style

import android.content.Context
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper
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

    /**
     * Reports itself as not dynamic but cacheable, unlike ResourceStyle, which reports both as
     * true.
     */
    override fun isDynamic() = false

    override fun isCacheable() = true

    /**
     * Each call builds a fresh Paris wrapper and obtains the attrs values from it.
     */
    override fun resolve(context: Context, attrs: IntArray): TypedArrayWrapper =
        com.airbnb.paris.styles.AttributeSetStyle(attributeSet).obtainStyledAttributes(context, attrs)
}
