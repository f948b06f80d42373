/*
 * Carries out debug-screen requests through the Fragment it is given. It starts Activities with
 * the fragment's context, follows navigation-graph actions with the fragment's NavController, and
 * shows snackbars on the host activity.
 */
package app.debug.ui

import android.content.Intent
import androidx.compose.runtime.Stable
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui5.showSnackbar
import debug.ActionSink
import nl.syrirel.app.R
import nl.syrirel.app.debug.styleguide.StyleguideActivity
import nl.syrirel.app.onboarding.OnboardingActivity
import nl.syrirel.app.push.PushPermissionsActivity

/**
 * [ActionSink] for the debug screen. Holds no state — it starts the existing Activities
 * (Push / Styleguide / Onboarding), navigates the navigation graph and shows messages
 * as snackbars.
 */
@Stable
class MainNavigator(val fragment: Fragment) : ActionSink {
  override fun openPushPermissions() {
    // context is null while the fragment is not attached, and then the request is dropped without
    // notice.
    fragment.context?.let { it.startActivity(Intent(it, PushPermissionsActivity::class.java)) }
  }

  override fun openOnboarding() {
    fragment.context?.let { it.startActivity(OnboardingActivity.newIntent(it, false)) }
  }

  override fun openPlayground() {
    // findNavController throws if the fragment has no NavController. ActionOnlyNavDirections
    // carries only the action id, with no arguments.
    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.to_playground_screen))
  }

  override fun openSettings() {
    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.to_settings_screen))
  }

  override fun openStyleguide() {
    fragment.context?.let { it.startActivity(Intent(it, StyleguideActivity::class.java)) }
  }

  override fun showMessage(message: String) {
    // Nothing is shown when the fragment has no activity.
    fragment.activity?.showSnackbar(message)
  }

  override fun showErrorSnackbar() {
    // Uses fixed text with noIcon = true, whatever message the caller may have.
    fragment.activity?.showSnackbar("An error Snackbar message", noIcon = true)
  }
}
