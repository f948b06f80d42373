/*
 * Event handler that tells the receiving event target to show loading.
 */
package explore.series.details

object RetryEventHandler : (SeriesDetailsEvent) -> Unit {
    override fun invoke(event: SeriesDetailsEvent) {
        event.showLoading()
    }
}
