package app.membership

import alternatives.waitForMainLooper
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.composeTexts
import app.tapText
import nl.syrirel.app.R
import nl.syrirel.app.user.profile.membership.MembershipNavigationFragment
import nl.syrirel.app.user.profile.navigation.UserProfileNavigationActivity
import org.junit.Assert.assertTrue
import org.koin.androidx.viewmodel.ext.android.getViewModel
import Fj.MembershipViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profilenavigation.UserProfileNavigationArgs

/** The profile's membership option: the member's contract from the backend, then its details. */
@RunWith(RobolectricTestRunner::class)
class MembershipScreenTest : BackendStandInTest() {

    @Test
    fun profileOpensTheMembershipsAndACardsDetails() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        logInAsMember()
        val activity = Robolectric.buildActivity(
            UserProfileNavigationActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), UserProfileNavigationActivity::class.java)
                .putExtras(UserProfileNavigationArgs().toBundle()),
        ).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // As the profile's membership option does.
        host.navController.navigate(R.id.action_userProfile_to_membership)
        waitForMainLooper("the membership screen", { host.childFragmentManager.fragments }) {
            host.childFragmentManager.primaryNavigationFragment is MembershipNavigationFragment
        }
        val fragment = host.childFragmentManager.primaryNavigationFragment!!
        val root = fragment.requireView()

        waitForMainLooper("the member's contract", { composeTexts(root) to fragment.getViewModel<MembershipViewModel>().uiState.value }) { "All clubs" in composeTexts(root) }
        assertTrue("Memberships" in composeTexts(root))

        tapText(root, "All clubs")
        waitForMainLooper("the contract's details", { composeTexts(root) }) { "Change membership" in composeTexts(root) }
        // The club and the commitment of the contract.
        assertTrue(composeTexts(root).containsAll(listOf("Centre", "12 months")))
    }
}
