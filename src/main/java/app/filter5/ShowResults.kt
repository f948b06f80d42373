package app.filter5

/**
 * The navigation event sent once the filter result count is known: the results page opens.
 */
class ShowResults(val resultCount: Int) : (FilterNavigator) -> Unit {
    override fun invoke(navigator: FilterNavigator) = navigator.navigateToResults()
}
