package nl.syrirel.domain.qrcode.model

/**
 * A failure to write a workout session to Google Fit, wrapping what went wrong.
 */
class GoogleFitException(cause: Throwable) : Exception(cause.message, cause)
