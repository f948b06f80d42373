/*
 * Serves two roles chosen by kind: 0 stores a layout node's bounds in its parent into a Rect state
 * and returns Unit; any other kind maps an index to an enum entry's name.
 */
package app.booking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import kotlin.enums.EnumEntries

internal class BoundsOrPageNameLambda(
    private val source: Any,
    private val kind: Int,
) : kotlin.Function1<Any, Any> {

    override fun invoke(p1: Any): Any =
        if (kind == 0) {
            p1 as LayoutCoordinates
            (source as MutableState<Rect>).value = p1.boundsInParent()
            kotlin.Unit
        } else {
            p1 as Int
            (source as EnumEntries<*>)[p1].name
        }
}
