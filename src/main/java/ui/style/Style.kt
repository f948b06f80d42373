package ui.style

import android.content.Context
import androidx.annotation.StyleableRes
import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper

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
    fun resolve(context: Context, @StyleableRes attrs: IntArray): TypedArrayWrapper
}
