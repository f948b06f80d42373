/*
 * Serializable holder for a list of LessonResponse values, compared, hashed and printed by that
 * list alone.
 */
package response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lesson.response.LessonResponse

@Serializable
@SerialName("nl.syrirel.remote.lesson.response.AlternativeLessonResponse")
internal class AlternativeLessonResponse(
    val lessons: List<LessonResponse>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AlternativeLessonResponse) {
            return false
        }
        return lessons == other.lessons
    }

    override fun hashCode(): Int = lessons.hashCode()

    /**
     * The printed label reads lessonResponses although the property is lessons, so logs show that
     * name.
     */
    override fun toString(): String = "AlternativeLessonResponse" + '('.toString() + "lessonResponses=" + lessons + ')'.toString()
}
