/*
 * Kind 0 closes a WorkoutCompletedEvents listener, 1 does nothing, and any other kind passes the
 * one key to the value as a function.
 */
package app.di.modules

// Shared action; kind selects the behaviour
class LessonEventAction(private val kind: Int) : Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as WorkoutCompletedEvents).close()
            1 -> {}
            else -> {
                val emit = value as (String) -> Any?
                emit("lesson")
            }
        }
    }
}
