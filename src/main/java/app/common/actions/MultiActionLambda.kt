/*
 * Holds five unrelated callbacks in one callable, chosen by kind: store a date transition, make a
 * snackbar a polite live region with a dismiss action, bind strings to a SQL statement, record a
 * toolbar's measured height, or map a cursor row. Each branch casts state and the argument to its
 * own types, so a mismatched kind throws ClassCastException.
 */
package app.common.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.IntSize
import app.composables.CollapsingToolbarState
import app.lesson.data.LessonRowMapper
import app.performance.model.GoalDateTransitionUiModel
import snackbar.SnackbarContainerState
import banner.MultiAction
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

class MultiActionLambda(
    private val state: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 4 falls into the else branch, so this instance maps cursor rows with LessonRowMapper as
     * the 23-argument mapper.
     */
    constructor() : this(LessonRowMapper, 4)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (state as MutableState<GoalDateTransitionUiModel?>).value = p1 as GoalDateTransitionUiModel
            Unit
        }
        1 -> {
            val s = p1 as SemanticsPropertyReceiver
            // Polite lets accessibility services announce changes without interrupting current
            // speech.
            s.liveRegion = LiveRegionMode.Polite
            // The dismiss action is handed to banner.MultiAction, built from the snackbar state
            // with 2.
            s.dismiss(action = MultiAction(state as SnackbarContainerState, 2))
            Unit
        }
        2 -> {
            // Strings are bound by zero-based position in iteration order. For example, ["a", "b"]
            // binds index 0 and index 1. Every element must be a String.
            val statement = p1 as SqlPreparedStatement
            (state as Collection<*>).forEachIndexed { i, item ->
                statement.bindString(i, item as String)
            }
            Unit
        }
        // Only the height of the measured size is kept; the width is ignored.
        3 -> {
            (state as CollapsingToolbarState).maxHeight.intValue = (p1 as IntSize).height
            Unit
        }
        else -> {
            // Reads the 23 columns of the current row and hands them to the mapper.
            val cursor = p1 as SqlCursor
            // Columns read with !! throw NullPointerException on a NULL value, while nullable
            // columns pass null through to the mapper.
            val t = state as (
                String, String?, String, Long, Long, String, String, String?, String, String?, String?, String?,
                Long, Long, Long, String, String?, Long?, Long?, String?, Long?, Long?, Long
            ) -> Any?
            t.invoke(
                cursor.getString(0)!!,
                cursor.getString(1),
                cursor.getString(2)!!,
                cursor.getLong(3)!!,
                cursor.getLong(4)!!,
                cursor.getString(5)!!,
                cursor.getString(6)!!,
                cursor.getString(7),
                cursor.getString(8)!!,
                cursor.getString(9),
                cursor.getString(10),
                cursor.getString(11),
                cursor.getLong(12)!!,
                cursor.getLong(13)!!,
                cursor.getLong(14)!!,
                cursor.getString(15)!!,
                cursor.getString(16),
                cursor.getLong(17),
                cursor.getLong(18),
                cursor.getString(19),
                cursor.getLong(20),
                cursor.getLong(21),
                cursor.getLong(22)!!
            )
        }
    }
}
