package lesson

import app.lesson2.Lesson

class LessonSorter {

    /**
     * Orders by start time, then by activity name for equal times; returns a new list.
     */
    fun sort(lessons: List<Lesson>): List<Lesson> = lessons
        .sortedWith(
            compareBy({ it.startTime }, { it.activityDetails.name })
        )

}
