package lesson

/**
 * The alternatives of a lesson: the remote they come from and the sorter that orders them.
 */
class LessonLoader(
    val remote: LessonRemote,
    val sorter: LessonSorter
)
