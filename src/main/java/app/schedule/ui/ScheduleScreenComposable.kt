/*
 * Holds the schedule screen's view models, origin and modifier so the screen can be passed around
 * as a single composable lambda.
 */
package app.schedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.ProfileIconViewModel
import app.schedule3.ScheduleViewModel
import feature.feedback.FeatureFeedbackViewModel
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

class ScheduleScreenComposable(
    private val viewModel: ScheduleViewModel,
    private val featureViewModel: FeatureFeedbackViewModel,
    private val profileIconViewModel: ProfileIconViewModel,
    private val origin: ScheduleOrigin,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    /**
     * Each invocation renders ScheduleRoute with the stored arguments, so the view models stay
     * those captured at construction.
     */
    @Composable
    override fun invoke() = ScheduleRoute(viewModel, featureViewModel, profileIconViewModel, origin, modifier)
}
