package app.form2

/** One check of a field, kept in the field's set of validations. */
class ValidationItem<T>(val validation: FieldValidation<T>) {
    suspend fun check(value: T): ValidationResult = validation.invoke(value)
}
