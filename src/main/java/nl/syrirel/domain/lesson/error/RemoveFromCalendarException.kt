package nl.syrirel.domain.lesson.error

/** The booking was cancelled or moved, but removing the old calendar event failed with [cause]. */
class RemoveFromCalendarException(cause: Throwable) : Exception(cause)
