package app.page

import app.user.LocalUserDataSource

/**
 * Kind 0 writes the metric horizontal offset fraction into the transition state;
 * any other kind creates a [LocalUserDataSource].
 */
class FloatStateUpdater(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 needs a Float in p1 and ignores p2. Other kinds ignore both arguments and return a
     * new LocalUserDataSource on every call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p1f = (p1 as Float)
                (target as androidx.compose.runtime.MutableState<performance.cell.PerformanceCellsTransitionUIModel>).also { state ->
                    val newMetric = state.value.metricConfiguration.copy(horizontalOffsetFraction = p1f)
                    state.value = state.value.copy(metricConfiguration = newMetric)
                }
                return Unit
            }
            else -> {
                return LocalUserDataSource()
            }
        }
    }
}
