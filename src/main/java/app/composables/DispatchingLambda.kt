/*
 * One function object that picks its behaviour by kind and casts both its captured value and its
 * argument to the types that behaviour needs. Kind 0 records from layout coordinates whether a
 * toolbar state's header sits above the window, kind 1 places a captured Placeable at the origin,
 * and any other kind passes the captured query's parameter to the argument's a method with index
 * 0.
 */
package app.composables

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.positionInWindow
import app.lesson.data.PopularLessonQueries
import p.e_2

class DispatchingLambda(
    val captured: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(any: Any?): Unit {
        // If kind and the runtime types do not match, the casts below throw a ClassCastException.
        when (kind) {
            0 -> {
                val coordinates = any as LayoutCoordinates
                val state = captured as CollapsingToolbarState
                // The header counts as scrolled past once its top leaves the window
                state.hasScrolledPast.value = coordinates.positionInWindow().y < 0.0f
            }

            // placeRelative mirrors the position in right-to-left layouts.
            1 -> with(any as Placeable.PlacementScope) {
                (captured as Placeable).placeRelative(0, 0)
            }

            else -> {
                val statement = any as e_2
                val query = captured as PopularLessonQueries.SelectQuery
                statement.a(0, query.parameter)
            }
        }
    }
}
