/*
 * Base for a form field that runs its subclass's validation serially through a SerialJob and
 * publishes the latest outcome in validityState, which stays null until the first run.
 */
package app.form2

import androidx.compose.runtime.Stable
import app.coroutines2.SerialJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Stable
abstract class FormEntry(private val coroutineScope: CoroutineScope) {
    protected abstract suspend fun performValidation(): Boolean

    val validityState = MutableStateFlow<Boolean?>(null)
    private val errorState = SerialJob { }

    fun launchValidation() {
        coroutineScope.launch(Dispatchers.IO) {
            validate()
        }
    }

    /**
     * If runExclusive yields null, the comparison with true makes this return false.
     */
    suspend fun validate(): Boolean = errorState.runExclusive {
        performValidation().also {
            validityState.value = it
        }
    } == true
}
