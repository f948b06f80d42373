package app.list

/**
 * Read-only list of format arguments that compares by its items, so texts built from equal
 * arguments are equal.
 */
data class ArgumentList<out T>(private val items: List<T> = emptyList()) : List<T> by items {
    override fun toString(): String = items.toString()
}
