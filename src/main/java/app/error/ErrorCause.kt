package app.error

/**
 * Why a load failed, as the screens show it: a time-out, no connection, a server fault, or
 * anything else.
 */
enum class ErrorCause {
    TimeOut,
    Connectivity,
    Server,
    Unknown
}
