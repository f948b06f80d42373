package logging

/** Log levels in rising order; a logger writes the messages at or above its own level. */
enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE,
}
