/*
 * Calls a callback picked by index, casting the receiver and argument to the types that case
 * needs; only index 2 returns something other than Unit.
 */
package app.profile

import app.ui.state.setError
import app.logging.Logger
import app.lesson2.Lesson
import lesson.LessonSorter

/** Dispatches a bound callback chosen by [index] to its [receiver]. */
class MultiFunctionReference(
    private val receiver: Any,
    private val index: Int,
) {
  operator fun invoke(arg1: Any?): Any? {
   when (index) {
    0 -> {
      val viewModel = receiver as UserProfileViewModel
      viewModel.sectionsState.setError(arg1 as Throwable)
      Logger.log(arg1)
      return Unit
    }
    1 -> {
      (receiver as Logger).log(arg1 as Throwable)
      return Unit
    }
    2 -> {
      return (receiver as LessonSorter).sort(arg1 as List<Lesson>)
    }
   }
    (receiver as Logger).log(arg1 as Throwable)
    return Unit
  }
}
