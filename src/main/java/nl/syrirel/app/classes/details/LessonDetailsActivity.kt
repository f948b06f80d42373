/*
 * Screen that shows one lesson's details, reading the lesson id and schedule origin from the
 * intent that started it. The hosted composable can open the alternatives screen through
 * resultLauncher, passing on the current lesson, activity and venue ids plus the origin, and
 * LessonResultCallback receives that screen's result. When the composable asks to finish, the
 * chosen action goes back to the caller as an OK result, followed by an exit animation.
 * IntentBuilder creates intents with the same extra keys this screen reads.
 */
package nl.syrirel.app.classes.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.classes.details.LessonDetails
import app.classes.details.LessonResultCallback
import app.classes.details.getScheduleOrigin
import app.theme2.setActivityContent
import app.ui4.EdgeToEdgeFragment
import app.ui5.enableEdgeToEdge
import nl.syrirel.app.R
import nl.syrirel.app.classes.details.alternatives.AlternativesActivity
import app.ui.model2.LessonDetailsArgs
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

class LessonDetailsActivity : AppCompatActivity(), EdgeToEdgeFragment {

    /**
     * This is a property initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LessonResultCallback(this)
    )

    // Null when the intent has no extras; an extras bundle without an origin is an error.
    val origin: ScheduleOrigin?
        get() = intent.extras?.let { extras ->
            requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use getScheduleOrigin, while older versions use the untyped
                    // getSerializable with a safe cast, so a value of another type also fails
                    // requireNotNull.
                    extras.getScheduleOrigin()
                } else {
                    extras.getSerializable(ARG_ORIGIN) as? ScheduleOrigin
                }
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate, and the matching exit animation runs
        // after finish in handleFinishActivity.
        overridePendingTransition(R.anim.enter_right_to_left, 0)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setActivityContent {
            // If the lesson id is missing, requireNotNull throws inside composition.
            val args = LessonDetailsArgs(requireNotNull(intent.extras?.getString(ARG_LESSON_ID)))
            // origin is read from the intent again on each access and becomes Tab only when the
            // intent has no extras.
            LessonDetails(
                args = args,
                origin = origin ?: ScheduleOrigin.Tab,
                navigateToAlternatives = { args ->
                    val intent =
                        Intent(this@LessonDetailsActivity, AlternativesActivity::class.java)
                            .putExtra(
                                "CurrentLessonId",
                                args.currentLessonId
                            )
                            .putExtra("ActivityId", args.activityId)
                            .putExtra("VenueId", args.venueId)
                            .putExtra(ARG_ORIGIN, origin ?: ScheduleOrigin.Tab)
                    resultLauncher.launch(intent)
                },
                handleFinishActivity = { action ->
                    setResult(RESULT_OK, Intent().putExtra(KEY_ACTION_RESULT, action))
                    finish()
                    overridePendingTransition(0, R.anim.exit_left_to_right)
                }
            )
        }
    }

    object IntentBuilder {
        /**
         * Writes the id and origin under the same keys that onCreate and origin read back.
         */
        fun createIntent(context: Context?, lessonId: String, origin: ScheduleOrigin) =
            Intent(context, LessonDetailsActivity::class.java)
                .putExtra(ARG_LESSON_ID, lessonId)
                .putExtra(ARG_ORIGIN, origin)
    }

    private companion object {
        /**
         * AlternativesActivity declares its own constant with this same string, so the origin
         * passed to it is found there.
         */
        const val ARG_ORIGIN = "ArgOrigin"
        const val ARG_LESSON_ID = "ArgLessonId"
        const val KEY_ACTION_RESULT = "KeyActionResult"
    }
}
