/*
 * Opens the session's sheets through WorkoutExerciseNavigator, which Koin builds with a plain host
 * activity as its parameter. Each test inspects the single DialogFragment that ends up in that
 * activity's fragment manager: the skip options with both flags set, the how-to steps, and the
 * find-the-machine sign.
 */
package app.workout.exercise

import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.exercise.ExerciseSign
import app.exercise.TechniqueInstructions
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import app.client.BackendStandInTest
import java.util.concurrent.TimeUnit.SECONDS
import nl.syrirel.R
import nl.syrirel.app.workout.exercise.WorkoutExerciseNavigator
import nl.syrirel.app.workout.exercise.help.ExerciseHelpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guided session's sheets, opened by the session's navigator on the screen's fragment manager. */
@RunWith(RobolectricTestRunner::class)
class ExerciseSheetsTest : BackendStandInTest() {

    /**
     * use closes the controller when the block ends, even when an assertion throws, so each host
     * activity lasts only as long as its test.
     */
    private fun withHost(block: (AppCompatActivity, WorkoutExerciseNavigator) -> Unit) =
        Robolectric.buildActivity(AppCompatActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            block(activity, GlobalContext.get().get { parametersOf(activity) })
        }

    private fun AppCompatActivity.sheet(): DialogFragment {
        // Idling one second of looper time lets pending fragment transactions run before the
        // fragment list is read.
        shadowOf(getMainLooper()).idleFor(1, SECONDS)
        // single() fails unless exactly one DialogFragment is present.
        return supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
    }

    @Test
    fun skipOptionsOfTheLastExerciseOfferFinishAndSendTheChoice() = withHost { activity, navigator ->
        var chosen: String? = null
        // Listeners for both result keys record whichever key arrives last.
        listOf("DO_LATER_CLICKED_REQUEST_KEY", "FINISH_CLICKED_REQUEST_KEY").forEach { key ->
            activity.supportFragmentManager.setFragmentResultListener(key, activity) { k, _ -> chosen = k }
        }
        navigator.updateNavigation(true, true)
        val view = activity.sheet().requireView()
        // With both flags set, the primary button is not shown, so the other button is the one
        // tapped.
        assertTrue(view.findViewById<android.view.View>(R.id.primaryButton).visibility != android.view.View.VISIBLE)

        view.findViewById<android.view.View>(R.id.button).performClick()
        shadowOf(getMainLooper()).idle()
        // Tapping that button delivers the finish key, not the do-later one.
        assertEquals("FINISH_CLICKED_REQUEST_KEY", chosen)
    }

    @Test
    fun howToSheetNumbersTheExerciseSteps() = withHost { activity, navigator ->
        logInAsMember()
        val opened = GlobalContext.get().get<ExerciseSessionRepository>().getTrainingsByKey("t1", null)
            .blockingFirst() as WorkoutExercises
        val exercise = opened.exerciseGroups[1].exercises[0]
        navigator.showExercise(opened.workout.convertToWorkout(), exercise, TechniqueInstructions(listOf("Feet apart", "Sit back")))

        val sheet = activity.sheet() as ExerciseHelpFragment
        val steps = sheet.requireView().findViewById<android.widget.LinearLayout>(R.id.steps_container)
        // Each row gives its number, counting from 1, then its step text, so two steps give four
        // strings.
        assertEquals(listOf("1", "Feet apart", "2", "Sit back"), (0 until steps.childCount).flatMap { i ->
            val row = steps.getChildAt(i)
            listOf(row.findViewById<TextView>(R.id.numberText).text.toString(), row.findViewById<TextView>(R.id.stepText).text.toString())
        })
    }

    @Test
    fun findTheMachineSheetNamesTheSign() = withHost { activity, navigator ->
        navigator.showError(ExerciseSign("Cardio area", ExerciseSign.Color.BLUE))

        val view = activity.sheet().requireView()
        // The sign's name appears in the sheet's second text view.
        assertEquals("Cardio area", view.findViewById<TextView>(R.id.secondTextView).text.toString())
    }
}
