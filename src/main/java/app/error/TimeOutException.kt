package app.error

/** A request to the backend took too long. */
class TimeOutException(cause: Throwable?) : Exception(cause)
