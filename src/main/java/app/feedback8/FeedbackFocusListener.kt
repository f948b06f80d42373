/*
 * Clears the input field's focus when told focus was lost; gaining focus does nothing.
 */
package app.feedback8

import nl.syrirel.app.feature.form.FeatureFeedbackFormFragment

class FeedbackFocusListener(private val fragment: FeatureFeedbackFormFragment) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.binding.inputField.clearFocus()
        }
    }
}
