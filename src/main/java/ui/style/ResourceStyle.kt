/*
 * Wraps a style resource id as a Style that resolves attributes through the Paris library's
 * ResourceStyle; equality and hashing combine styleRes with name.
 */
package ui.style

import android.content.Context
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper
import androidx.annotation.StyleRes

/**
 * Resolve styles attributes provided by a resource.
 */
class ResourceStyle(
    /**
     * The resource identifier.
     */
    @StyleRes val styleRes: Int,
) : Style {

    /**
     * Never assigned, so it stays null and equality depends only on styleRes.
     */
    private val name: String? = null
    private val dynamic: Boolean = true
    private val cacheable = true

    override fun isDynamic() = dynamic

    override fun isCacheable() = cacheable

    override fun resolve(context: Context, attrs: IntArray): TypedArrayWrapper =
        com.airbnb.paris.styles.ResourceStyle(styleRes).obtainStyledAttributes(context, attrs)

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ResourceStyle -> false
        styleRes != other.styleRes -> false
        name != other.name -> false
        else -> true
    }

    /**
     * With name null, styleRes 5 hashes to 5 * 31 + 0 = 155, which keeps hashCode consistent with
     * equals.
     */
    override fun hashCode() = styleRes.hashCode() * 31 + (name?.hashCode() ?: 0)

    override fun toString() = "ResourceStyle(styleRes=$styleRes, name=$name)"
}
