package app.page

import app.parameter.ParametersHolder
import androidx.camera.camera2.internal.e0_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.callbacks.Function2
import org.koin.core.scope.Scope as Scope2
import app.config.ConfigStore
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Two-way lambda selected by [kind]: kind 0 writes an animated float into the chart state held in
 * [target]; any other kind resolves a [Context] from the scope and builds a [ConfigStore] from it.
 */
internal class ChartAnimationLambda(
    private val target: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any kind other than 0 falls into the factory branch, so a new kind needs its own case above
     * else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val state = target as MutableState<PerformanceCellsTransitionUIModel>
            // p1 is the animated value; p2 is cast but not used. A non-Float argument throws
            // ClassCastException.
            val value = p1 as Float
            @Suppress("UNUSED_VARIABLE") val delta = p2 as Float
            // The model is replaced through state.value rather than changed in place, and only
            // verticalOffsetFraction differs from the old value.
            val m = state.value.metricConfiguration.copy(verticalOffsetFraction = value)
            state.value = state.value.copy(metricConfiguration = m)
            Unit
        }
        else -> {
            val dispatcher = p1 as Scope2
            val params = p2 as ParametersHolder
            val context = dispatcher.get<Context>(null, e0_2.c(dispatcher, "\$this\$factory", params, "it", Context::class.java), null)
            ConfigStore(context)
        }
    }
}
