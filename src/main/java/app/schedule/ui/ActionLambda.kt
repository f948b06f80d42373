package app.schedule.ui

import app.filter5.FilterNavigator

/** A navigation command of the filter page, run on its navigator: the close button goes one page back. */
class ActionLambda(val kind: Int) : (FilterNavigator) -> Unit {
    override fun invoke(navigator: FilterNavigator) {
        navigator.navigateBack()
    }
}
