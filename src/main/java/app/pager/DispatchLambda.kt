/*
 * Packs three unrelated one-argument callbacks into one function object and picks the body by the
 * integer kind fixed at construction. Kind 0 sets a graphics layer's alpha from a player state,
 * kind 1 sets a flag on its target when handed an IOException, and any other kind reads one cursor
 * row and passes its 23 columns to a function target. Each branch casts both the target and the
 * argument, so a mismatched pair throws ClassCastException when invoked, not when constructed.
 */
package app.pager

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.lesson.data.LessonRowMapperD
import java.io.IOException
import kotlin.jvm.functions.FunctionN
import app.cash.sqldelight.db.SqlCursor
import video.player.VideoPlayerState
import app.diskcache.b_2

/**
 * Function object shared by several lambdas; [kind] selects which one runs on [target].
 */
class DispatchLambda(
        private val target: Any,
        private val kind: Int,
    ) : (Any?) -> Any? {

    /**
     * The no-argument form pairs LessonRowMapperD with kind 2, which falls through to the cursor
     * branch because only 0 and 1 have their own cases.
     */
    constructor() : this(LessonRowMapperD, 2)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Layer is visible only while the player state is true.
                val scope = p1 as GraphicsLayerScope
                val state = target as VideoPlayerState
                // Alpha is all or nothing: 1f while playingState holds true and 0f otherwise, read
                // afresh on every invocation.
                scope.alpha = if (state.playingState.value) 1f else 0f
                Unit
            }
            1 -> {
                // Flags the target after a write error.
                p1 as IOException
                (target as b_2).y = true
                Unit
            }
            else -> {
                // Maps the current cursor row through the mapper.
                val cursor = p1 as SqlCursor
                // Columns are passed in index order 0 to 22; the ones with !! throw
                // NullPointerException when the column is null, while the others pass null through
                // to the mapper.
                @Suppress("UNCHECKED_CAST")
                (target as FunctionN<Any?>).invoke(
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
                    cursor.getLong(22)!!,
                )
            }
        }
    }
}
