package app.form2

import app.ui.text.UiText

/** Outcome of one field check: Valid, or FieldError with the message to show under the field. */
sealed class ValidationResult {
    object Valid : ValidationResult()

    data class FieldError(val message: UiText) : ValidationResult()
}
