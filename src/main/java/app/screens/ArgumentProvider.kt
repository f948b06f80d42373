/*
 * Produces a value on each invoke by casting rawValue to the type that kind selects. A kind that
 * does not match the stored object fails with a ClassCastException when invoked, not when built.
 * Kind 2 reads three extras from an activity intent, and any other kind above 1 reads the fragment
 * arguments; each wraps one argument object in a list handed to NavState.
 */
package app.screens

import android.os.Build
import app.error2.DeepLink
import workoutcompleted.StatisticsReader
import app.intent.extras.getWorkoutSerial
import app.invoice.viewmodel.NavState
import ui.profile.model.UserProfileArgs
import nl.syrirel.app.user.profile.UserProfileFragment
import nl.syrirel.app.webview.WebViewFragment
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import workout.CompletedWorkoutStatistics
import workout3.WorkoutCompletedArgs

/**
 * Supplies a value depending on [kind]: 0 runs the wrapped action, 1 creates the web view callback,
 * 2 builds the arguments of the completed workout screen, any other value those of the user profile.
 */
class ArgumentProvider(
    val rawValue: Any, val kind: Int,
) : Function0<Any> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The action is typed to return Unit, so kind 0 returns Unit.
                return (rawValue as () -> Unit).invoke()
            }
            1 -> {
                return WebViewFragment.BackStateCallback(rawValue as WebViewFragment)
            }
            2 -> {
                val activity = rawValue as WorkoutCompletedActivity
                val intent = activity.intent
                val workout: Workout? = if (intent != null) {
                    // From API 33 the serial comes from getWorkoutSerial. Older releases use the
                    // deprecated getSerializableExtra, where a value of another type becomes null
                    // through the safe cast instead of throwing.
                    val serial = if (Build.VERSION.SDK_INT >= 33) {
                        getWorkoutSerial(intent)
                    } else {
                        intent.getSerializableExtra("WORKOUT_COMPLETED_KEY") as? WorkoutSerial
                    }
                    (serial as WorkoutSerial?)?.convertToWorkout()
                } else {
                    null
                }
                // The same activity intent is read once per extra. A null intent yields a null
                // workout, null statistics and false for the video flag.
                val statisticsIntent = activity.intent
                val statistics: CompletedWorkoutStatistics? = if (statisticsIntent != null) {
                    (if (Build.VERSION.SDK_INT >= 33) {
                        StatisticsReader.read(statisticsIntent)
                    } else {
                        statisticsIntent.getSerializableExtra("WORKOUT_STATISTICS_KEY") as? CompletedWorkoutStatistics
                    }) as CompletedWorkoutStatistics?
                } else {
                    null
                }
                val videoIntent = activity.intent
                // A missing flag defaults to false.
                val isVideoWorkout = videoIntent?.getBooleanExtra("VIDEO_WORKOUT_WATCHED_FLAG_KEY", false) ?: false
                val b = arrayListOf(
                    WorkoutCompletedArgs(
                        workout = workout,
                        workoutStatistics = statistics,
                        isVideoWorkout = isVideoWorkout
                    )
                )
                // The completed-workout arguments go into a one-element list.
                return NavState(b, 2)
            }
            else -> {
                // A missing arguments bundle or deeplink string leaves deepLink null, and
                // UserProfileArgs is still built with that null.
                val deepLink = (rawValue as UserProfileFragment).arguments?.getString("deeplink")?.let {
                    DeepLink.Companion.parse(it)
                }
                val key = UserProfileArgs(deepLink)

                return NavState(arrayListOf(key), 2)
            }
        }
    }
}
