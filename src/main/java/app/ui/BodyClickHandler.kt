package app.ui

import performance.ui.ElroRenUIModel

/** Receives a click on the muscle body figure. */
fun interface BodyClickHandler {
    fun onBodyClicked(muscles: ElroRenUIModel)
}
