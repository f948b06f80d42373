package app.explore.video

/**
 * A tap of the list's toolbar, handed to its [BraviVelListEvents]: [kind] 0 is the back button,
 * which leaves the list.
 */
class DispatchEventAction(private val kind: Int) : (BraviVelListEvents) -> Unit {
    override fun invoke(events: BraviVelListEvents) = when (kind) {
        0 -> events.close()
        else -> throw IllegalArgumentException("no list event of kind $kind")
    }
}

/** The toolbar's filter button: opens the list's filters. */
object OpenFiltersFunction : (BraviVelListEvents) -> Unit {
    override fun invoke(events: BraviVelListEvents) = events.openBraviVelFilters()
}
