/*
 * Two callbacks chosen by kind: one turns a venue cursor row into an object through an
 * eight-argument creator, and the other stores a text layout result in Compose state.
 */
package app.venue.specialist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function8

class VenueCallbacks(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            // Columns follow the venue SELECT order. Id, name, isFavorite and isDisabled are
            // forced non-null and throw if the row holds null.
            val cursor = p1 as SqlCursor
            @Suppress("UNCHECKED_CAST")
            val creator = target as Function8<String, String, String?, Long, Long, String?, String?, String?, Any>
            creator(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2),
                cursor.getLong(3)!!,
                cursor.getLong(4)!!,
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7)
            )
        }
        else -> {
            val result = p1 as TextLayoutResult
            @Suppress("UNCHECKED_CAST")
            val state = target as MutableState<TextLayoutResult?>
            state.value = result
        }
    }
}
