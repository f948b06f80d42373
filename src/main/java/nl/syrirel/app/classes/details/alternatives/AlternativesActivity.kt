/*
 * Screen listing alternatives for a lesson, started with the current lesson, activity and venue
 * ids and an optional schedule origin as intent extras. It gives these to AlternativesDorlaLia.
 * When that composable reports its sheet was hidden, the action goes back as an OK result and the
 * screen closes with a slide-out animation.
 */
package nl.syrirel.app.classes.details.alternatives

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.material.ExperimentalMaterialApi
import app.classes.details.ScheduleOriginArgs
import app.lessons.AlternativesArgs
import app.theme2.setActivityContent
import app.ui4.EdgeToEdgeFragment
import app.ui5.enableEdgeToEdge
import callback.AlternativesDorlaLia
import nl.syrirel.app.R
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

@OptIn(ExperimentalMaterialApi::class)
class AlternativesActivity : AppCompatActivity(), EdgeToEdgeFragment {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.enter_right_to_left, 0)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setActivityContent {
            // All three ids are required, and any missing one throws. Their keys are the same
            // literal strings LessonDetailsActivity puts in its intent.
            val args = AlternativesArgs(
                requireNotNull(intent.getStringExtra("CurrentLessonId")),
                requireNotNull(intent.getStringExtra("ActivityId")),
                requireNotNull(intent.getStringExtra("VenueId"))
            )
            // Unlike LessonDetailsActivity.origin, a missing or mistyped origin is not an error
            // here. Either branch yields null, and the composable then gets Tab.
            val origin = intent.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ScheduleOriginArgs.getScheduleOrigin(extras) as? ScheduleOrigin
                } else {
                    extras.getSerializable(ARG_ORIGIN) as? ScheduleOrigin
                }
            }
            AlternativesDorlaLia(
                args = args,
                origin = origin ?: ScheduleOrigin.Tab,
                onSheetHidden = { action ->
                    setResult(RESULT_OK, Intent().putExtra(KEY_ACTION_RESULT, action))
                    finish()
                    overridePendingTransition(0, R.anim.exit_left_to_right)
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    private companion object {
        const val ARG_ORIGIN = "ArgOrigin"
        /**
         * This must equal LessonDetailsActivity's KEY_ACTION_RESULT so the result passed back up
         * uses one key.
         */
        const val KEY_ACTION_RESULT = "KeyActionResult"
    }
}
