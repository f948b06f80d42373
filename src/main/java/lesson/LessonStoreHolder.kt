package lesson

/**
 * Wraps the LessonRemote whose booked lessons a refresh reloads.
 */
class LessonStoreHolder(
    val remote: LessonRemote
)
