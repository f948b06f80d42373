/*
 * Carries out SeriesNavigation requests on one AppCompatActivity: openWorkout and openVideo start
 * new activities from intents, scrollToTop shows the series info bottom sheet through
 * showDialogSafely, and close finishes the activity. Each call acts immediately on the activity it
 * was given.
 */
package explore.series.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import nl.syrirel.app.explore.series.details.WorkoutSeriesInfoBottomSheetFragment
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import nl.syrirel.presentation.explore.video.model.VideoUIModel
import explore.series.details.SeriesNavigation
import ui.dialogs.showDialogSafely

class WorkoutNavigator(private val activity: AppCompatActivity) : SeriesNavigation {

    override fun openWorkout(workout: Workout, model: ExploreSeriesUIModel) {
        // The series model is passed on unchanged.
        val intent = WorkoutOverviewActivity.createIntent(activity, workout, model)
        activity.startActivity(intent)
    }

    override fun openVideo(model: VideoUIModel, series: ExploreSeriesUIModel) {
        // Both models travel as intent extras under the keys videoExtra and seriesExtra; the
        // receiving activity can only read them back with these same keys.
        val intent = Intent(activity, VideoPlayerActivity::class.java)
            .putExtra("videoExtra", model)
            .putExtra("seriesExtra", series)
        activity.startActivity(intent)
    }

    override fun scrollToTop() {
        showDialogSafely(
            WorkoutSeriesInfoBottomSheetFragment(),
            activity,
            activity.supportFragmentManager,
            ""
        )
    }

    override fun close() {
        activity.finish()
    }
}
