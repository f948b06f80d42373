/*
 * Builds a selection label as a resource text.
 */
package app.explore.series

import app.home.popular.SelectionFactory
import app.ui.text.UiText

class SessionItemFactory : SelectionFactory {
    override fun createSelection(date: UiText, state: UiText.GreetingState?): UiText.ResourceText {
        // The date and the possibly-null state are passed to the fixed resource id as its
        // arguments, in that order.
        return UiText.ResourceText(2132017898, date, state)
    }
}
