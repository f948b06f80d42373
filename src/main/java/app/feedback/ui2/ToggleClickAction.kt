package app.feedback.ui2

import nl.syrirel.app.generic.view.AppToggleButton

/**
 * Flips the button's checked state and reports the new state together with [value].
 */
class ToggleClickAction<T>(
    val button: AppToggleButton,
    val clickListener: (T, Boolean) -> Unit,
    val value: T,
) : () -> Unit {

    /**
     * The listener always gets the state after the flip: a checked button reports false, an
     * unchecked one reports true.
     */
    override fun invoke() {
        button.checked = !button.checked
        clickListener.invoke(value, button.checked)
    }
}
