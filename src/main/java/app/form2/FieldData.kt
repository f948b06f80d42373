package app.form2

import androidx.compose.runtime.Stable
import app.ui.text.UiText
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One input of a form: its value, and the result of its validations. Every change is validated;
 * the error is shown once the field was touched (it lost focus, or it was filled in beforehand).
 */
@Stable
class FieldData<T>(
    coroutineScope: CoroutineScope,
    private val validations: PersistentSet<ValidationItem<T?>>,
    initialValue: T? = null,
) : FormEntry(coroutineScope) {
    val valueFlow = MutableStateFlow(initialValue)
    val valueState: StateFlow<T?> get() = valueFlow

    /** Null while no error is shown, else whether the value is valid. */
    val validFlow = MutableStateFlow<Boolean?>(null)
    val errorFlow = MutableStateFlow<UiText?>(null)

    private var touched = false

    fun markTouched() {
        touched = true
        launchValidation()
    }

    fun onValueChange(value: T) {
        valueFlow.value = value
        launchValidation()
    }

    fun onFocusLost() {
        touched = true
        launchValidation()
    }

    override suspend fun performValidation(): Boolean {
        val value = valueFlow.value
        // The first failing validation gives the message shown under the field.
        val error = validations.firstNotNullOfOrNull { it.check(value) as? ValidationResult.FieldError }
        if (touched) {
            validFlow.value = error == null
            errorFlow.value = error?.message
        }
        return error == null
    }
}
