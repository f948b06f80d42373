package lesson

/**
 * Wraps a LessonRemote only; it declares no members.
 */
class LessonStoreHolder(
    private val remote: LessonRemote
)
