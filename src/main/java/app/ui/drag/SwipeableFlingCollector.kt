/*
 * Each call launches a coroutine in the given scope that collects the state's fling flow with
 * AnimationSpecs built from that velocity.
 */
package app.ui.drag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun swipeableFlingCollector(
    state: ClickHandler<Any>
): suspend (CoroutineScope, Float) -> Unit = { scope, velocity ->
    scope.launch {
        state.flingFlow.collect(
            AnimationSpecs(
                state,
                velocity
            )
        )
    }
}
