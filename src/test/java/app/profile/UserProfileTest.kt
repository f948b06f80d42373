package app.profile

import profilenavigation.UserProfileNavigationArgs
import android.content.Intent
import alternatives.waitForMainLooper
import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.membership.ui.MembershipCard
import Fj.MembershipViewModel
import app.ui.util.launchWithErrorHandler
import app.transport.Transport
import nl.syrirel.app.R
import nl.syrirel.app.splash.SplashActivity
import nl.syrirel.app.user.profile.UserProfileFragment
import nl.syrirel.app.webview.WebViewFragment
import app.error2.DeepLink
import nl.syrirel.app.user.profile.membership.MembershipNavigationFragment
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import nl.syrirel.app.user.profile.navigation.UserProfileNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.composeTexts
import app.tapText
import app.isEnabled
import app.textWidth
import app.ui.util.resolve
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.profile.model.UserProfileArgs
import uistate.UiState

/**
 * The profile, opened in its host activity: the member's sections and name, the permission settings,
 * then logging out; its membership option: the member's extra and contract from the backend, then a card's details.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest : BackendStandInTest() {

    /** Logs the member in and opens the profile as the app's actions to it do: with its arguments. The profile graph's host. */
    private fun openProfile(): NavHostFragment {
        logInAsMember()
        return openProfileHost()
    }

    @Test
    fun profileShowsTheMembersSectionsAndLogsOut() {
        val host = openProfile()
        val fragment = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
        val viewModel = fragment.getViewModel<UserProfileViewModel> { parametersOf(UserProfileArgs(deepLink = null)) }

        // The sections are stored one at a time, and the list shows each step.
        waitForMainLooper("the sections", { viewModel.sectionsState.value }) {
            viewModel.sectionsState.value.dataOrNull()?.size == 4
        }
        assertEquals(
            listOf("Account", "Club", "Help", "About the app"),
            viewModel.sectionsState.value.dataOrNull()!!.map { it.header },
        )
        waitForMainLooper("the profile", { viewModel.profileState.value }) { viewModel.profileState.value != null }

        // The member's items hold every action the profile handles; a tap on the permissions item opens the permission settings.
        val view = fragment.requireView()
        waitForMainLooper("the items", { composeTexts(view) }) { "How the app works" in composeTexts(view) }
        assertTrue(composeTexts(view).containsAll(listOf("Membership", "Invoices", "Bring a friend", "Permissions")))
        // The header: the member's name and e-mail address.
        assertTrue(composeTexts(view).containsAll(listOf("Sam Jansen", "member@example.com")))
        tapText(view, "Permissions")
        val app = ApplicationProvider.getApplicationContext<Application>()
        waitForMainLooper("the settings", { null }) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(UserProfileSettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The logout button takes a tap while no logout runs; its tap does this.
        assertTrue(isEnabled(view, "Log out"))
        val errors = mutableListOf<Throwable>()
        viewModel.launchWithErrorHandler(viewModel.profileJob, errors::add) { viewModel.logout() }
        waitForMainLooper("the splash screen", { errors }) { shadowOf(app).peekNextStartedActivity() != null || errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertFalse(GlobalContext.get().get<Transport>().isOpen())
    }

    @Test
    fun profileDeepLinksOpenTheProfileAndItsNewsPage() {
        logInAsMember()
        // sc://profile and sc://profile/news, as the home tab hands them to the profile host.
        val profile = openProfileHost(DeepLink.Profile.value)
        waitForMainLooper("the profile", { profile.navController.currentDestination }) {
            profile.childFragmentManager.primaryNavigationFragment is UserProfileFragment
        }
        val news = openProfileHost(DeepLink.ProfileNews.value)
        waitForMainLooper("the news page", { news.navController.currentDestination }) {
            news.childFragmentManager.primaryNavigationFragment is WebViewFragment
        }
        // Back from the news page shows the profile.
        assertEquals(R.id.userProfileFragment, news.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun profileOpensTheMembershipsAndACardsDetails() {
        val host = openProfile()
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
        // Each card's status badge shows beside its logo (a logo of no picture took the whole row).
        val screen = host.requireView()
        waitForMainLooper("the badges", { composeTexts(screen) }) { composeTexts(screen).containsAll(listOf("Try now", "Active")) }
        assertTrue(textWidth(screen, "Try now") > 0 && textWidth(screen, "Active") > 0)

        // A tap on the contract opens its details, with the extra above it.
        viewModel.onCardClicked(cards[1], cards.subList(0, 1), emptyList())
        val details = viewModel.details.value!!
        assertEquals("Centre", (details.card as MembershipCard.Contract).venue?.value?.let { (it as app.ui.text.UiText.GreetingState).text })
        assertEquals(listOf("addon_0"), details.cardsOnTop)
        // The payment row names the server's interval once.
        val payment = details.card.content.last().title.key
        assertEquals("Payment per month", resolve(ApplicationProvider.getApplicationContext(), payment))
    }
}

/** Opens the profile host as the app's actions to it do, with its arguments (a [deeplink] path): the profile graph's host. */
fun openProfileHost(deeplink: String? = null): NavHostFragment {
    val activity = Robolectric.buildActivity(
        UserProfileNavigationActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), UserProfileNavigationActivity::class.java)
            .putExtras(UserProfileNavigationArgs(deeplink = deeplink).toBundle()),
    ).setup().get()
    return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
