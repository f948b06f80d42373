package app.membership

import alternatives.waitForMainLooper
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.membership.ui.MembershipCard
import Fj.MembershipViewModel
import nl.syrirel.app.R
import nl.syrirel.app.user.profile.membership.MembershipNavigationFragment
import nl.syrirel.app.user.profile.navigation.UserProfileNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profilenavigation.UserProfileNavigationArgs

/** The profile's membership option: the member's extra and contract from the backend, then a card's details. */
@RunWith(RobolectricTestRunner::class)
class MembershipScreenTest : BackendStandInTest() {

    @Test
    fun profileOpensTheMembershipsAndACardsDetails() {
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
        // The screen's view model, scoped to its fragment.
        val viewModel = host.childFragmentManager.primaryNavigationFragment!!.getViewModel<MembershipViewModel>()
        waitForMainLooper("the member's cards", { viewModel.uiState.value }) { viewModel.uiState.value.dataOrNull() != null }
        val cards = viewModel.uiState.value.dataOrNull()!!.memberships
        assertEquals(listOf("addon_0", "membership_0"), cards.map { it.id })

        // A tap on the contract opens its details, with the extra above it.
        viewModel.onCardClicked(cards[1], cards.subList(0, 1), emptyList())
        val details = viewModel.details.value!!
        assertEquals("Centre", (details.card as MembershipCard.Contract).venue?.value?.let { (it as app.ui.text.UiText.GreetingState).text })
        assertEquals(listOf("addon_0"), details.cardsOnTop)
    }
}
