package lesson.type

import nl.syrirel.domain.lesson.model.LessonType

/**
 * Maps the server's class type ("class", "virtual", "free_fitness", "day_care" ...) to a
 * [LessonType]; an unknown type gives [LessonType.Unknown].
 */
fun lessonTypeOf(classType: String): LessonType = when (classType.lowercase()) {
    "class", "group_lesson", "grouplesson" -> LessonType.Class
    "workout" -> LessonType.Workout
    "virtual", "virtual_group_lesson", "virtualgrouplesson" -> LessonType.VirtualGroupLesson
    "live" -> LessonType.Live
    "free_fitness", "freefitness" -> LessonType.FreeFitness
    "day_care", "daycare", "kids_club" -> LessonType.DayCare
    else -> LessonType.Unknown
}
