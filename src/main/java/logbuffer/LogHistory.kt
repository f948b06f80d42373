package logbuffer

/**
 * The most recent log lines, kept in memory so they can be attached to feedback or shown on the
 * debug screen. The oldest line is dropped once maxLines is reached.
 */
object LogHistory {
    const val maxLines = 500

    private val lines = ArrayDeque<String>()

    @Synchronized
    fun append(line: String) {
        if (lines.size == maxLines) lines.removeFirst()
        lines.addLast(line)
    }

    @Synchronized
    fun lines(): List<String> = lines.toList()

    @Synchronized
    fun clear() = lines.clear()
}
