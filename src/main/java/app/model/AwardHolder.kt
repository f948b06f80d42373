/*
 * Immutable wrapper holding a single LessonRemote under the name award.
 */
package app.model

import lesson.LessonRemote

class AwardHolder(
  val award: LessonRemote
)
