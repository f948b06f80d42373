package navigation

/**
 * Leaves the current screen by popping the back stack.
 */
interface BackStackCloser {
    fun close()
}
