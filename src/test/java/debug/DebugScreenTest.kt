/*
 * Starts DebugNavigationActivity under Robolectric, finds the DebugFragment inside its navigation
 * host and drives the fragment's DebugViewModel directly. It checks the outcome in four places:
 * the view model's flag map, the version storage, the window's view tree and the host's child
 * fragments. Results only show after the main looper runs queued work, so each check waits through
 * waitFor.
 */
package debug

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.version.AppVersion
import flags.Flag
import nl.syrirel.app.debug.DebugFragment
import nl.syrirel.app.debug.DebugNavigationActivity
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug screen from its host activity: a lock flag toggled, the last seen version overridden, a message shown, the playground opened. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    /**
     * Tries up to 300 times, idling the main looper before each check and sleeping 10 ms after a
     * miss, so it gives up after about three seconds of sleep plus idling.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("state not reached")
    }

    @Test
    fun flagVersionAndMessageActionsOfTheDebugScreen() {
        val activity = Robolectric.buildActivity(DebugNavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        val fragment = host.childFragmentManager.fragments.single() as DebugFragment
        val viewModel = ViewModelProvider(fragment)[DebugViewModel::class.java]

        // Waits until every flag is in the summary, so getValue below finds SeenOnboarding instead
        // of throwing.
        waitFor { viewModel.flagsSummary.value.size == Flag.entries.size }
        val seen = viewModel.flagsSummary.value.getValue(Flag.SeenOnboarding)
        // Toggling must flip the value read before, so the wait looks for its inverse.
        viewModel.onFlag(Flag.SeenOnboarding)
        waitFor { viewModel.flagsSummary.value[Flag.SeenOnboarding] == !seen }

        // The typed text is stored first, then applied: "7.1.0" must come back as AppVersion(7, 1,
        // 0).
        viewModel.onLatestVersionSeenChanged("7.1.0")
        viewModel.onOverrideLastSeenVersion()
        assertEquals(AppVersion(7, 1, 0), viewModel.latestSeenVersionUseCase.storage.getLastSeenVersion())

        viewModel.onShowMessage()
        waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(
            "A normal Snackbar message",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString(),
        )
        // The debug screen has no bottom navigation: the message shows inside the window.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        val text: View = activity.findViewById(com.google.android.material.R.id.snackbar_text)
        // Walks up from the text's view to its SnackbarLayout. first throws if no ancestor is one.
        val snackbar = generateSequence(text) { it.parent as? View }
            .first { it is Snackbar.SnackbarLayout }
        // Index 1 of the location is the vertical position in the window.
        val top = IntArray(2).also(snackbar::getLocationInWindow)[1]
        // The snackbar must have a height and lie wholly between the window's top and its decor
        // view's bottom.
        assertTrue("snackbar at $top..${top + snackbar.height}", top >= 0 && snackbar.height > 0 && top + snackbar.height <= activity.window.decorView.height)

        viewModel.onPlayground()
        // The playground must be pushed on top of the host's child fragments.
        waitFor { host.childFragmentManager.fragments.lastOrNull() is DebugPlaygroundFragment }
    }
}
