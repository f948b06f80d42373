package lesson

/**
 * Wraps a LessonRemote only; it declares no members.
 */
class LessonRemoteHolderOwner(
    private val remote: LessonRemote
)
