/*
 * Holds a LessonRemote and a LessonSorter together, with no behaviour.
 */
package app.flow5

import lesson.LessonRemote
import lesson.LessonSorter

class VenuePair(val session: LessonRemote, val venueApi: LessonSorter) {
}
