package app.lesson.data

import app.lesson2.Lesson
import kotlinx.coroutines.flow.Flow

/** Creates an empty result array with one slot per combined flow. */
class ArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Lesson?> {

    /**
     * Slot count equals flows.size, e.g. three flows give [null, null, null].
     */
    override fun invoke(): Array<Lesson?> = arrayOfNulls(flows.size)
}
