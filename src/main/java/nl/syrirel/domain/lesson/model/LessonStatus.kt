package nl.syrirel.domain.lesson.model

/**
 * Booking state of a lesson as the server reports it. The local database stores the enum name.
 */
enum class LessonStatus {
    Available,
    Full,
    Cancelled,
}
