/*
 * Event handler that asks the receiving event target to refresh.
 */
package explore.series.details

object DismissEventHandler : (SeriesDetailsEvent) -> Unit {
    override fun invoke(event: SeriesDetailsEvent) {
        event.refresh()
    }
}
