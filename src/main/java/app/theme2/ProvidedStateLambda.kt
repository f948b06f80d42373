package app.theme2

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder

class ProvidedStateLambda(
    val state: State<(() -> ParametersHolder?)?>,
) : () -> ParametersHolder {

    /**
     * Reads state on each call; a null state or null result yields ParametersHolder().
     */
    override fun invoke(): ParametersHolder {
        return (state.value?.invoke() ?: ParametersHolder())
    }
}
