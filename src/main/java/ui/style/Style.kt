package ui.style

import android.content.Context
import androidx.annotation.StyleableRes

/**
 * Interface for extracting style attributes.
 */
interface Style {

    fun isDynamic(): Boolean

    /**
     * Both AttributeSetStyle and ResourceStyle return a fixed true from this method.
     */
    fun isCacheable(): Boolean

    /** Obtain typed attributes associated with this style. */
    fun resolve(context: Context, @StyleableRes attrs: IntArray): f0.a_2
}
