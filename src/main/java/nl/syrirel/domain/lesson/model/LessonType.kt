package nl.syrirel.domain.lesson.model

/**
 * Kind of a lesson or training. The local database stores the enum name.
 */
enum class LessonType {
    Class,
    Workout,
    Virtual,
    Live,
    VirtualGroupLesson,
    FreeFitness,
    DayCare,
    Unknown,
}
