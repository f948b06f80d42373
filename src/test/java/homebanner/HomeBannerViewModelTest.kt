/*
 * Checks which banner HomeBannerViewModel shows for a fixed profile and that a dismissed banner
 * stays gone. A flag map in a MutableStateFlow backs both FlagReader and FlagWriter, and it is the
 * only state the view models in a test share. Each view model gets a flow holding one profile, and
 * settle runs the main looper before banner is read.
 */
package homebanner

import android.os.Looper
import app.api.ApiClient
import app.banner.BannerIconIds
import app.banner.BannerTextResources
import app.banner3.BannerConfig
import app.domain.observe.BannerRepositoryHolder
import app.domain.observe.BookBannerDependencies
import app.domain.observe.CurrentContractObserver
import app.domain.observe.DateContractChecker
import app.domain.observe.DayPassObserver
import app.domain.observe.FutureContractsDeps
import app.domain.profile.BoolSource
import app.domain.profile.FlowProvider
import app.holder2.ModuleHolder
import feedback.source.FlagReader
import feedback.source.FlagSource
import feedback.source.FlagWriter
import flags.Flag
import homebanner2.BannerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import membership.user.Contract
import membership.user.ContractStatus
import membership.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home banner: out of contract without a contract, the partner add-on banner until dismissed. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerViewModelTest {

    /**
     * Starts empty, so observeFlag emits null for each flag until setFlag stores one.
     */
    private val flags = MutableStateFlow<Map<Flag, Boolean>>(emptyMap())
    private val flagSource = object : FlagSource {
        override fun observeFlag(flag: Flag): Flow<Boolean?> = flags.map { it[flag] }
        // The map is replaced with a copy holding the new entry. Setting a flag to the value it
        // already holds gives an equal map, so the state flow emits nothing new.
        override suspend fun setFlag(flag: Flag, value: Boolean) { flags.value = flags.value + (flag to value) }
    }

    /**
     * Only the contracts vary between cases: showYangaBanner is true and showEvriBexBanner is
     * false in every profile.
     */
    private fun profile(contracts: List<Contract>) = UserProfile(
        "1000001", "Sam", "", "Member", "0600000000", null, "card", "club-centre", null,
        isCheckedIn = false, hasYanga = false, showYangaBanner = true, showEvriBexBanner = false,
        isDayPassUser = false, hasGroupLessons = true, workoutSeriesAreEnabled = true, weeklyGoal = null,
        contracts = contracts,
    )

    private fun viewModel(profile: UserProfile): HomeBannerViewModel {
        // flowOf emits the one profile and then completes.
        val provider = object : FlowProvider { override fun invoke() = flowOf<UserProfile?>(profile) }
        val deps = BookBannerDependencies(
            object : BoolSource { override fun invoke() = false },
            CurrentContractObserver(provider, DateContractChecker, Clock.System),
            FutureContractsDeps(provider, Clock.System),
            DayPassObserver(provider),
            provider,
            BannerConfig(provider),
            BannerRepositoryHolder(object : ApiClient { override fun observeEnabled() = flowOf(true) }),
        )
        return HomeBannerViewModel(ModuleHolder(BannerIconIds(), BannerTextResources()), deps, FlagReader(flagSource), FlagWriter(flagSource))
    }

    private fun HomeBannerViewModel.settle(): HomeBannerViewModel {
        // The property is read first, so any work its creation schedules is queued before the
        // idling below.
        banner
        // Twenty rounds of idling plus a 20 ms sleep, about 400 ms of wall time, give work off the
        // main thread time to post back.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return this
    }

    @Test
    fun bannerFollowsContractAndDismissal() = runBlocking {
        // With an empty contract list, the banner is OutOfContract.
        assertEquals(BannerType.OutOfContract, viewModel(profile(emptyList())).settle().banner.value?.bannerType)

        // Starts on 2020-01-01 with no end date and status Current.
        val current = Contract("All in", LocalDate(2020, 1, 1), null, "monthly", ContractStatus.Current)
        val member = viewModel(profile(listOf(current))).settle()
        assertEquals(BannerType.Yanga, member.banner.value?.bannerType)

        OnDismissBannerLambda(member).invoke()
        // Null right after dismissal, with no settle in between.
        assertNull(member.banner.value)
        // A fresh view model over the same profile also shows no banner, so the dismissal outlives
        // the view model that made it.
        assertNull(viewModel(profile(listOf(current))).settle().banner.value)
    }
}
