/*
 * Serializable booking body; child ages serialize as child_ages, defaulting to null.
 */
package data.lesson.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookLessonRequest(
    val id: String,
    @SerialName("child_ages")
    val childAges: List<Int>? = null,
)
