package app.error

import java.io.IOException

/**
 * The backend could not be reached (no network, unknown host). The cause, when known, is the
 * failure that was mapped to this error.
 */
class ConnectivityError(cause: Throwable?) : IOException(cause)
