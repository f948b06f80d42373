package app.classes.details

import app.lesson2.Lesson
import childage.ChildAge

/**
 * A one-argument function object with three behaviours chosen by kind.
 */
internal class LessonDetailLambda(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Casts and returns Unit from the empty block.
            0   -> (o as ChildAge.OptionItem<*>).let { }
            1   -> (o as Lesson).startTime
            else -> {
                (o as (Any?) -> Any?).invoke("activity_detail")
                // Calls the function passed in with "activity_detail" and discards its result.
                Unit
            }
        }
    }

}
