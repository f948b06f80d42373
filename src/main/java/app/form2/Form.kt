package app.form2

import androidx.compose.runtime.Stable
import app.coroutines2.SerialJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Stable
abstract class Form {

    val state = SerialJob(null)

    protected abstract val fields: List<FormEntry>

    /**
     * Lazy so that fields is read after the subclass has set it. A field not yet validated is
     * null, which counts as invalid.
     */
    val isValid: Flow<Boolean> by lazy {
        combine(*fields.map { it.validityState }.toTypedArray()) { flowArray ->
            flowArray.toList().all { it == true }
        }
    }

    /**
     * A null result from runExclusive also counts as invalid.
     */
    suspend fun validate(): Boolean = state.runExclusive {
        // Every field is validated, not only the ones up to the first invalid one
        var valid = true
        fields.forEach {
            if (!it.validate()) valid = false
        }
        valid
    } == true
}
