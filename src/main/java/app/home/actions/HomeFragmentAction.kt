/*
 * Builds Koin parameter holders from the screen that owns them, and handles the filter confirm.
 * The two argument actions read navigation arguments or intent extras at call time, so they can
 * only be invoked once those are available. The filter action runs the save through asyncOn on the
 * view model's scope, then logs a confirm event.
 */
package app.home.actions

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.error2.DeepLink
import app.navigation2.HomeArgs
import app.ui.util.asyncOn
import androidx.lifecycle.viewModelScope
import lesson.model.UpcomingLessonsArgs
import nl.syrirel.app.explore.video.filter.FilterBraviVelActivity
import nl.syrirel.app.home.HomeFragment
import nl.syrirel.app.home.previous.sheet.UpcomingDorlaLiaActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Builds the home screen parameters from the fragment's navigation arguments. */
class HomeArgsAction(private val fragment: HomeFragment) : Function0<ParametersHolder> {
    /**
     * A missing deep link string gives HomeArgs a null deepLink, and DeepLink.parse is not called.
     */
    override fun invoke(): ParametersHolder =
        parametersOf(HomeArgs(deepLink = fragment.navArgs.value.deepLink?.let { DeepLink.parse(it) }))
}

/** Builds the upcoming lessons parameters from the activity's intent extras. */
class UpcomingLessonsArgsAction(private val activity: UpcomingDorlaLiaActivity) :
    Function0<ParametersHolder> {
    /**
     * Each extra that is absent from the intent becomes null in UpcomingLessonsArgs.
     */
    override fun invoke(): ParametersHolder = parametersOf(
        UpcomingLessonsArgs(
            lessonTypeId = activity.intent.getStringExtra("LessonTypeId"),
            venueId = activity.intent.getStringExtra("VenueId"),
            lessonTypeTitle = activity.intent.getStringExtra("LessonTypeTitle"),
            venueName = activity.intent.getStringExtra("VenueName")
        )
    )
}

/** Saves the chosen filter and logs the confirmation. */
class OnFilterConfirmAction(private val activity: FilterBraviVelActivity) :
    Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel
        asyncOn(viewModel.viewModelScope, viewModel::handleFilterSavingErrorResponse) {
            viewModel.saveFilters()
        }
        // The filter type parameter is always the fixed value Confirm for this action.
        activity.analytics.value.logEventWithParams(
            AnalyticsEvent.FilterActivity,
            Pair(AnalyticsParam.FilterType, "Confirm"),
        )
    }
}
