package logmodel

/**
 * How urgent a log line is, from Verbose up to Assert; AppLogger maps each to a platform level.
 */
enum class LogPriority {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
    Assert,
}
