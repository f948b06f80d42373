/*
 * Commands the view model sends to the screen through its navigation channel.
 */
package explore.series.presentation

interface SeriesViewEvents {
    fun close()
    fun clearFilters()
    fun refreshElements()
    fun retry()
}
