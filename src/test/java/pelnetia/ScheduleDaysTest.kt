/*
 * Checks the fourteen-day strip that observePelneTia builds from the member's contracts. The strip
 * is driven by a profile flow that emits one profile, DateContractChecker and a clock fixed on the
 * date in today. The helper days wires these into PelneTiaDeps and reads the first list emitted.
 */
package pelnetia

import app.domain.observe.DateContractChecker
import app.domain.profile.FlowProvider
import app.zone2.AmsterdamTimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import membership.user.Contract
import membership.user.ContractStatus
import membership.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Test

/** The schedule's day strip: fourteen days from today, marked by the member's contract. */
class ScheduleDaysTest {

    /**
     * This must be the calendar date of the clock's instant, since the strip's first day is
     * compared against it.
     */
    private val today = LocalDate(2026, 3, 2)
    private val clock = object : Clock {
        override fun now(): Instant = Instant.parse("2026-03-02T09:00:00Z")
    }

    /**
     * Only the contract list varies; every other profile field is fixed in position.
     */
    private fun profile(contracts: List<Contract>) = UserProfile(
        "1", "Sam", "", "Visser", "", null, "", null, null, false, false, false, false,
        false, false, false, null, contracts,
    )

    private fun days(profile: UserProfile) = runBlocking {
        val source = object : FlowProvider {
            override fun invoke(): Flow<UserProfile?> = flowOf(profile)
        }
        // flowOf emits this one profile and completes, so first() returns the strip built from it.
        PelneTiaDeps(source, DateContractChecker, clock).observePelneTia().first()
    }

    @Test
    fun daysInsideTheCurrentContractAreInContract() {
        // The contract runs from the 2nd to the 4th of March, three days with both ends counted.
        val contract = Contract("Flex", today, today.plus(DatePeriod(days = 2)), "month", ContractStatus.Current)
        val days = days(profile(listOf(contract)))

        assertEquals(14, days.size)
        assertEquals(today, days.first().date)
        // The end date counts as inside, so the 2nd, 3rd and 4th read true and the remaining
        // eleven read false.
        assertEquals(listOf(true, true, true) + List(11) { false }, days.map { it.isInContract })
        assertEquals(listOf(true) + List(13) { false }, days.map { it.isSelected })
    }

    @Test
    fun anEndedContractCoversNoDay() {
        // The start is today and there is no end date, yet the Ended status alone leaves every day
        // outside.
        val contract = Contract("Flex", today, null, "month", ContractStatus.Ended)
        assertEquals(List(14) { false }, days(profile(listOf(contract))).map { it.isInContract })
    }
}
