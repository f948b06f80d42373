package lesson

/**
 * Keeps a remote and a sorter; it declares no members.
 */
class LessonCoordinator(
    private val remote: LessonRemote,
    private val sorter: LessonSorter
)
