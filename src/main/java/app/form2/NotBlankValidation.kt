/*
 * Predicate that rejects null, empty and whitespace-only strings.
 */
package app.form2

class NotBlankValidation : suspend (String?) -> Boolean {
    override suspend fun invoke(value: String?): Boolean = value?.isNotBlank() ?: false
}
