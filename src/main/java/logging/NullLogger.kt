package logging

/**
 * Level-mode logger that drops every message and ignores activation callbacks.
 */
class NullLogger(level: LogLevel) : Logger2(level) {
    override fun write(
        lvl: LogLevel,
        msg: String,
    ) = Unit

    override fun onActivated() = Unit

    override fun onDeactivated() = Unit
}
