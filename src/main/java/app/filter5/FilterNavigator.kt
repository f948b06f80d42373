package app.filter5

/**
 * Navigates from the Filter screens/view model.
 */
interface FilterNavigator {

    /**
     * Navigates to the search page.
     */
    fun navigateToSearch()

    /**
     * Navigates to the filter page.
     */
    fun navigateToFilters()

    /**
     * Navigates to the results page.
     */
    fun navigateToResults()

    /**
     * Navigates one page back.
     */
    fun navigateBack()
}
