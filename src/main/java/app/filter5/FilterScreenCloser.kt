package app.filter5

/**
 * Closes the Filter screens/view model.
 */
interface FilterScreenCloser {

    /**
     * Sent through closeEvents once the selected filters have been applied.
     */
    fun close()
}
