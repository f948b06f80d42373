package scheduling

/**
 * Starts and stops the periodic refresh of the home screen widget.
 */
interface WidgetScheduler {
    fun schedule()

    fun cancel()
}
