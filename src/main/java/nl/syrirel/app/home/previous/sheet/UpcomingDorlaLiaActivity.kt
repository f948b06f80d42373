/*
 * Shows the upcoming-lessons sheet as an activity that slides in from below, draws edge to edge
 * and renders UpcomingDorlaLia with a view model obtained through Koin. When the content reports a
 * booking action, the activity returns it as an OK result under KeyActionResult and slides out
 * downward.
 */
package nl.syrirel.app.home.previous.sheet

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.actions.UpcomingLessonsArgsAction
import app.effects.BookingActionResult
import dorlalia.UpcomingDorlaLia
import home.upcoming.UpcomingViewModel
import app.ui4.EdgeToEdgeFragment
import nl.syrirel.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme2.setActivityContent
import app.ui5.enableEdgeToEdge

class UpcomingDorlaLiaActivity : AppCompatActivity(), EdgeToEdgeFragment {
  private val viewModel: UpcomingViewModel by viewModel(parameters = UpcomingLessonsArgsAction(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    overridePendingTransition(R.anim.slide_in_up, 0)
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    setActivityContent {
      UpcomingDorlaLia(viewModel, ::handleFinishActivity)
    }
  }

  private fun handleFinishActivity(result: BookingActionResult) {
    setResult(RESULT_OK, Intent().putExtra("KeyActionResult", result))
    finish()
    // Called after finish so this slide-down replaces the default exit animation.
    overridePendingTransition(0, R.anim.slide_out_down)
  }
}
