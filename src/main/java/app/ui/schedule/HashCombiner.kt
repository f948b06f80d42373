package app.ui.schedule

/** Joins texts into one, in order, with nothing between them. */
object HashCombiner {
    fun join(vararg parts: String): String = parts.joinToString(separator = "")
}
