/*
 * Runs a suspending predicate on a value and maps its outcome to a ValidationResult.
 */
package app.form2

import app.ui.text.UiText

class FieldValidation<T : Any?>(
    private val errorMessage: () -> UiText?,
    private val predicate: suspend (T) -> Boolean
) {
    /**
     * A failed predicate whose message supplier returns null still yields Valid.
     */
    suspend fun invoke(value: T): ValidationResult = (if (predicate(value)) null else errorMessage()?.let {
        ValidationResult.FieldError(it)
    }) ?: ValidationResult.Valid
}
