package app.error

/** The backend failed with a server-side status; [cause] is the error built from its answer. */
class ServerError(cause: Throwable?) : Exception(cause)
