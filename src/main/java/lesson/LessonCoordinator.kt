package lesson

/**
 * The member's booked lessons: observed through the remote, ordered by the sorter.
 */
class LessonCoordinator(
    val remote: LessonRemote,
    val sorter: LessonSorter
)
