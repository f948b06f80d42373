/*
 * Opens the dropdown: sets expanded first, then, in parallel, animates scale to 1 with the default
 * tween and snaps alpha to 1, awaiting both. Alpha must be snapped back because hide leaves it at
 * 0.
 */
package app.dropdown

import app.theme2.MotionTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ShowDropdownCoroutine(
    private val state: AppDropdownState,
) : suspend (CoroutineScope) -> List<Any> {

    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        state.expanded.value = true
        return awaitAll(
            scope.async {
                state.scaleAnimatable.animateTo(targetValue = 1f, animationSpec = MotionTokens.createTween())
            },
            scope.async { state.alphaAnimatable.snapTo(targetValue = 1f) },
        )
    }
}
