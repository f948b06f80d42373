@file:JvmName("RadioGroupBinder")

package app.feedback.ui2

import app.bindings.setOnDebouncedClick
import snackbar.ClickAction
import nl.syrirel.app.generic.view.AppToggleButton

/**
 * Makes the buttons act as one radio group; each button also runs its own listener when clicked.
 */
fun Map<AppToggleButton, () -> Unit>.bindRadioGroup() {
    // Each button's action gets the whole key set, so every action sees all buttons in the group,
    // including its own.
    for ((button, listener) in this) {
        button.setOnDebouncedClick(ClickAction(keys, listener, 1, button))
    }
}
