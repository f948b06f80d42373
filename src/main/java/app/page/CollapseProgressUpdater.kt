package app.page

import app.profile.ProfileApi
import app.profile.ProfileApiComponent
import app.registry.ComponentRegistry

/**
 * Kind 0 writes the goal height fraction into the transition state;
 * any other kind returns the [ProfileApi] taken from the [ComponentRegistry].
 */
class CollapseProgressUpdater(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * For kind 0, p1 must be a Float and p2 is ignored; any other kind ignores both arguments. A
     * wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p1f = (p1 as Float)
                (target as androidx.compose.runtime.MutableState<performance.cell.PerformanceCellsTransitionUIModel>).also { state ->
                    val newGoal = state.value.goalConfiguration.copy(heightFraction = p1f)
                    // The whole model is replaced rather than changed in place, so the state
                    // assignment notifies readers.
                    state.value = state.value.copy(goalConfiguration = newGoal)
                }
                return Unit
            }
            else -> {
                return ComponentRegistry.getInstance().get(ProfileApiComponent::class.java) as ProfileApi
            }
        }
    }
}
