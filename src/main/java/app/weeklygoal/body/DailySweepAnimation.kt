/*
 * Runs a 500 ms tween inside a coroutine and hands each frame's value to a SweepAngleValueUpdater
 * bound to the shared sweep-angle state at index 0.
 */
package app.weeklygoal.body

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

/**
 * Animates sweep angles from 0 to given full [completionRate].
 */
class DailySweepAnimation(
    private val completionRate: Float,
    private val enabled: Boolean,
    private val sweepAnglesState: MutableState<PersistentList<Float>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // A zero rate or a disabled flag returns at once, leaving the state untouched.
        if (completionRate == 0f || !enabled) return
        animate(
            initialValue = 0.0f,
            targetValue = completionRate,
            animationSpec = tween(durationMillis = 500),
            block = SweepAngleValueUpdater(sweepAnglesState, 0)
        )
    }
}
