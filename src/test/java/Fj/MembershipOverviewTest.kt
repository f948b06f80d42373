/*
 * Checks that MembershipViewModel turns what a MembershipService returns into overview cards, and
 * a thrown failure into UiError. Each test only builds the view model over an anonymous service,
 * idles Robolectric's main looper so the load the view model starts by itself can finish, and then
 * reads uiState. The first test checks card order and ids, then the fields of one contract card.
 * The second checks that a RuntimeException carrying a ServerError ends as ErrorCause.Server.
 */
package Fj

import android.os.Looper
import app.action.Action
import app.date.formatting.DateLabelFormatter
import app.client.SessionStore
import app.error.ErrorCause
import app.error.ServerError
import app.membership.ButtonTextFactory
import app.membership.model.ExtraSubscription
import app.membership.model.Membership
import app.membership.model.MembershipCommitmentPeriod
import app.membership.model.MembershipOverview
import app.membership.model.MembershipStatus
import app.membership.service.MembershipService
import app.membership.ui.ActionUIModel
import app.membership.ui.MembershipCard
import app.membership.ui.MembershipOverviewUIModel
import app.ui.theme.StyleResourceProvider
import app.ui.text.UiText
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uistate.UiState

/** The membership overview: extras first, then contracts with their rows; a failure maps to its cause. */
@RunWith(RobolectricTestRunner::class)
class MembershipOverviewTest {

    /**
     * The mapper is built from real classes, so the assertions also cover the real card mapping.
     */
    private val mapper = MembershipItemMapper(ButtonTextFactory(), DateLabelFormatter(SessionStore(), StyleResourceProvider()))

    /**
     * Status Paused and a discounted price below the regular price, so the checks below see a
     * paused card with a promo price row.
     */
    private fun membership(additional: Boolean) = Membership(
        name = "All clubs", venueCount = 12, venueName = "Centre", headerImageUrl = null, logoUrl = null,
        backgroundColorHex = "#000000", borderColorHex = null, pressedStateColorHex = null,
        price = 30.0, discountedPrice = 20.0, action = Action("Change", "https://localhost/change"),
        startDate = LocalDate(2025, 1, 1), endDate = null, additionalContract = additional,
        paymentInterval = null, status = MembershipStatus.Paused,
        commitmentPeriod = MembershipCommitmentPeriod("One year", null, LocalDate(2026, 1, 1), null, 12),
    )

    /**
     * Positional arguments; this extra becomes the card with id "addon_0" and status TryNow.
     */
    private val extra = ExtraSubscription(
        "yoga", "Yoga", 1, 5.0, null, null, null, null, null, "Unlimited yoga", null, null, null, null,
    )

    /**
     * After idle() the state must no longer be UiLoading, or the casts in the tests fail.
     */
    private fun load(service: MembershipService): UiState<MembershipOverviewUIModel, ErrorCause> {
        val viewModel = MembershipViewModel(service, mapper)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun overviewListsExtrasThenContracts() {
        // Two contracts (regular, then additional) and one extra, so each card kind is present.
        val state = load(object : MembershipService {
            override suspend fun fetchMembershipOverview() =
                MembershipOverview(null, "M-1", "v1", "Centre", listOf(membership(false), membership(true)), listOf(extra))
        })
        // Throws ClassCastException if the state is still loading or is an error.
        val cards = (state as UiState.ListStateImpl<MembershipOverviewUIModel>).data.memberships
        // Extras come first even though the overview lists them second, and each card kind is
        // numbered from 0 within its own list.
        assertEquals(listOf("addon_0", "membership_0", "membership_1"), cards.map { it.id })
        val contract = cards[1] as MembershipCard.Contract
        assertEquals(app.membership.ui.MembershipStatus.Paused, contract.status)
        // "M-1" is the overview's second argument, wrapped as UiText.GreetingState.
        assertEquals(UiText.GreetingState("M-1"), contract.membershipNr?.value)
        // The title is the first argument of the membership's Action.
        assertEquals("Change", (contract.action as ActionUIModel.ButtonUIModel).title)
        // Commitment and payment sections; the promo price row shows beside the regular price.
        assertEquals(2, contract.content.size)
        assertEquals(2, contract.content[1].items.size)
        // An additional contract shows no membership number or club rows.
        assertNull((cards[2] as MembershipCard.Contract).membershipNr)
        // The extra gives no status, yet its card shows TryNow.
        assertEquals(app.membership.ui.MembershipStatus.TryNow, cards[0].status)
    }

    @Test
    fun failedRequestShowsItsCause() {
        val state = load(object : MembershipService {
            // The ServerError is only the cause of the thrown exception, so the view model has to
            // look inside it to reach ErrorCause.Server.
            override suspend fun fetchMembershipOverview(): MembershipOverview = throw RuntimeException(ServerError(null))
        })
        assertTrue(state is UiState.UiError)
        assertEquals(ErrorCause.Server, state.errorOrNull())
    }
}
