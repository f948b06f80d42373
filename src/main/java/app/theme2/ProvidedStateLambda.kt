package app.theme2

import androidx.compose.runtime.State

class ProvidedStateLambda(
    val state: State<(() -> Sm.a_2?)?>,
) : () -> Sm.a_2 {

    /**
     * Reads state on each call; a null state or null result yields Sm.a_2(null, 3).
     */
    override fun invoke(): Sm.a_2 {
        return (state.value?.invoke() ?: Sm.a_2(null, 3))
    }
}
