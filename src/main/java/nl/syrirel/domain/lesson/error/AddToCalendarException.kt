package nl.syrirel.domain.lesson.error

/** The lesson was booked, but adding it to the device calendar failed with [cause]. */
class AddToCalendarException(cause: Throwable) : Exception(cause)
