/*
 * Builds a ChildAge from the id, age and lessonId columns, in select order.
 */
package app.lesson.data

import app.callbacks.Function3
import app.club.model.ChildAge

class ChildAgeMapper : Function3<Long, Long, String, ChildAge> {
  override fun invoke(
    id: Long,
    age: Long,
    lessonId: String,
  ): ChildAge = ChildAge(
    id,
    age,
    lessonId
  )
}
