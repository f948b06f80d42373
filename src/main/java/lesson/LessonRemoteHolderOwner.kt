package lesson

/**
 * One lesson, observed and loaded through the LessonRemote it wraps.
 */
class LessonRemoteHolderOwner(
    val remote: LessonRemote
)
