package app.error

/** The backend could not be reached (no connection, unknown host). */
class ConnectivityError(cause: Throwable?) : Exception(cause)
