/*
 * Targets of the handlers passed to the view model's events dispatcher.
 */
package explore.series.details

interface SeriesDetailsEvent {

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun refresh()
}
