/*
 * Pairs a LessonRemote award with a LessonSorter profile, both read-only.
 */
package app.model

import lesson.LessonRemote
import lesson.LessonSorter

class AwardProfile(
  val award: LessonRemote,
  val profile: LessonSorter
)
