/*
 * Logs the member in, starts MainActivity with the referrals deep link and catches the intent it
 * starts for UserProfileNavigationActivity. openFriends then starts that activity and reaches
 * EvriBexFragment through its navigation host. The test checks the friend both in the view model's
 * selection and in the Compose semantics tree. It then removes the friend through the remove
 * action and the confirmation dialog. openFriends builds the same intent from the navigation args
 * when called with no argument.
 */
package evribex

import alternatives.waitForMainLooper
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.composeTexts
import app.error2.DeepLink
import app.tapText
import java.time.Duration
import nl.syrirel.app.R
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.user.evribex.EvriBexFragment
import nl.syrirel.app.user.evribex.FriendErrorFunction
import nl.syrirel.app.user.profile.navigation.UserProfileNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import profilenavigation.UserProfileNavigationArgs

/** The friends overview, opened by the profile's referrals deep link from the home tab: the member's friend is listed, and removed once confirmed. */
@RunWith(RobolectricTestRunner::class)
class FriendsOverviewTest : BackendStandInTest() {

    @Test
    fun listsTheFriendAndRemovesItAfterConfirming() {
        logInAsMember()
        // The link sc://profile/referrals, as the splash screen hands it to the main screen, whose home tab opens the profile.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("deeplink", DeepLink.EvriBex.value),
        ).setup().get()
        // Set inside the wait, once the main screen has started the profile.
        var profile: Intent? = null
        waitForMainLooper("the profile", { null }) {
            // Drains the started intents in order until one targets the profile activity.
            // generateSequence stops at the first null, and other intents drained on the way are
            // lost.
            profile = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == UserProfileNavigationActivity::class.java.name }
            profile != null
        }
        val fragment = openFriends(profile!!)
        val viewModel = fragment.getViewModel<EvriBexViewModel>()

        // The selection is null until the friends load. single() then requires exactly one friend.
        waitForMainLooper("the friends", { viewModel.selection.value }) { viewModel.selection.value != null }
        val friend = viewModel.selection.value!!.friends.single()
        assertEquals("Alex", friend.name)
        waitForMainLooper("the friend on screen", { composeTexts(fragment.requireView()) }) { "Alex" in composeTexts(fragment.requireView()) }
        // How bringing a friend works, step by step.
        assertTrue("Add a friend with their name and e-mail address" in composeTexts(fragment.requireView()))
        // The title sits under the header's back button, not over it.
        val nodes = fragment.requireView().allViews.filterIsInstance<ViewRootForTest>().toList().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        // Semantics nodes whose text list holds exactly the title "Bring a friend".
        val titles = nodes.filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Bring a friend" } }
        // No clickable node may overlap a title node. The non-empty check keeps this from passing
        // when no title is found.
        assertTrue(titles.isNotEmpty() && titles.none { t -> nodes.any { SemanticsActions.OnClick in it.config && it.boundsInRoot.overlaps(t.boundsInRoot) } })

        // As the friend's remove button does; the member confirms in the dialog.
        FriendErrorFunction(viewModel)(friend)
        waitForMainLooper("the confirmation", { ShadowDialog.getLatestDialog() }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirms in the latest dialog's own view tree.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")

        val removed = "Alex was removed from your friends"
        waitForMainLooper("the removal", { composeTexts(fragment.requireView()) }) { removed in composeTexts(fragment.requireView()) }
        // The removal must also empty the view model's friend list, not only show the message.
        assertTrue(viewModel.selection.value!!.friends.isEmpty())
        // Runs any work delayed up to five seconds before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }
}

/** The friends overview, opened by the profile's referrals deep link as the app opens it. */
fun openFriends(
    intent: Intent = Intent(ApplicationProvider.getApplicationContext(), UserProfileNavigationActivity::class.java)
        .putExtras(UserProfileNavigationArgs(deeplink = DeepLink.EvriBex.value).toBundle()),
): EvriBexFragment {
    // Creates, starts and resumes the activity with the given intent.
    val activity = Robolectric.buildActivity(UserProfileNavigationActivity::class.java, intent).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // Lets the graph reach its deep-link destination before the host is asked for its primary
    // fragment.
    shadowOf(Looper.getMainLooper()).idle()
    // The cast throws if the deep link led anywhere but the friends overview.
    return host.childFragmentManager.primaryNavigationFragment as EvriBexFragment
}
