/*
 * Bundles eight unrelated deferred computations behind one function type, each branch casting
 * receiver to the type it expects. A receiver that does not match the type for its kind makes
 * invoke throw ClassCastException. Some branches only read state and return a value; others change
 * state or start work and return Unit or a result built from the receiver. Any kind outside 0 to 6
 * takes the last branch.
 */
package app.ui.schedule

import androidx.lifecycle.viewModelScope
import app.composables.CollapsingToolbarState
import app.explore.filter.LessonListViewModel
import app.form2.FieldData
import app.schedule.model.ScheduleArgs
import app.ui.drag.DragState
import app.ui.util.asyncOn
import flow.FlowExtensions
import monitoring.Logger2
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsController
import nl.syrirel.app.feedback.FeedbackActivity
import nl.syrirel.app.performance.history.schedule.HistoryScheduleFragment
import org.koin.core.parameter.ParametersHolder

// Several zero-argument lambdas in one class; [kind] selects the body to run on [receiver].
class DeferredValue(
    val receiver: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Index of the selected item, or 0 when none is selected
            val index = (receiver as SelectorState).items.indexOfFirst { it.selected }
            if (index >= 0) index else 0
        }
        // Returns the value currently held by mapState; the cast fails if that value is not a Map.
        1 -> (receiver as DragState).mapState.value as Map<*, *>
        2 -> {
            val field = receiver as FieldData<Boolean>
            // The error is cleared before onChanged runs, so onChanged sees a null error; this
            // branch yields Unit.
            field.error.value = null
            field.onChanged()
            Unit
        }
        3 -> {
            val toolbarState = receiver as CollapsingToolbarState
            val height = toolbarState.heightState.intValue.toFloat()
            // Height in pixels scaled by progress, e.g. progress 0.25 with height 400 gives 100f.
            toolbarState.progressState.floatValue * height
        }
        // Returns whatever onRetryClicked returns for this controller.
        4 -> ExplorePopularTrainingsController.onRetryClicked(
            receiver as ExplorePopularTrainingsController
        )
        5 -> {
            val activity = receiver as FeedbackActivity
            // Only builds the map from buttons to view model handlers; no handler is called here.
            mapOf(
                activity.binding.tooEasyButton to activity.viewModel::onTooEasyClicked,
                activity.binding.justRightButton to activity.viewModel::onJustRightClicked,
                activity.binding.tooHardButton to activity.viewModel::onTooHardClicked,
            )
        }
        6 -> {
            val fragment = receiver as HistoryScheduleFragment
            val origin = fragment.args.origin
            // Wraps ScheduleArgs built from the fragment's origin as the single Koin parameter.
            ParametersHolder(arrayListOf<Any?>(ScheduleArgs(origin)))
        }
        else -> {
            val viewModel = receiver as LessonListViewModel
            // Starts fetchZenveLor in the view model's scope with Logger2::e passed to asyncOn,
            // then returns a read-only view of lessonsState without reading the fetch result
            // itself.
            asyncOn(viewModel.viewModelScope, Logger2::e) {
                viewModel.fetchZenveLor()
            }
            FlowExtensions.readOnly(viewModel.lessonsState)
        }
    }
}
