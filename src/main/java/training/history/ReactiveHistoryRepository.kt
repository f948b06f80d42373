package training.history

import app.api.BookingApi
import app.invoice.api.InvoiceRepository
import app.training.favorite.FavoriteTrainingStore
import app.zone2.AmsterdamTimeZone
import com.m2mobi.utility.utils.network.HttpError
import dates.currentMonth
import dates.normalize
import dates.shiftMonths
import dates.toMonth
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import history.History
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import nl.syrirel.domain.training.model.Training
import app.error.RemoteError

internal class ReactiveHistoryRepository(
    private val remoteSource: BookingApi,
    private val store: HistoryStore,
    private val cache: FavoriteTrainingStore,
    private val merger: HistoryMerger,
    private val clock: Clock
) : InvoiceRepository {

    override fun fetchInvoices(favorites: List<Training>) {
        // This captures the repository and the favorites, and marks them on whatever history the
        // store holds.
        store.subscribe(HistoryLambda(0, this, favorites) as (History?) -> History?)
    }

    /**
     * The initial fetch runs before collection starts. Null is filtered out, so nothing is emitted
     * until a history has been saved.
     */
    override fun observeHistory(): Flow<History> = store.historyFlow()
        .onStart { fetchInitialMonths() }
        .filterNotNull()

    private suspend fun fetchInitialMonths() = coroutineScope {
        // We fetch 3 months in parallel. The first request (null) fetches the current month.
        // The second request fetches 1 month back and the third request fetches two months back.
        // When we get a 404 status code instead of the data, there is no booking history
        // for that month.
        val now = LocalDate.currentMonth(AmsterdamTimeZone.amsterdamZone, clock)
            .normalize()
        // If any request fails with a non-404 error, the scope cancels the other requests and
        // nothing is saved.
        val result = awaitAll(
            async {
                fetchHistory(null)
            },
            async { fetchHistory(now.shiftMonths(1)) },
            async { fetchHistory(now.shiftMonths(2)) },
        )

        // Months that returned 404 are dropped. If all three are missing, merge throws. The total
        // comes from the earliest present response and the next date from the latest one.
        val response = merger.merge(result.filterNotNull())
        store.save(response)
    }

    override suspend fun synchronizeHistory(month: LocalDate) {
        // When the response is null, it means there is absolutely no history for the selected month.
        // It means there is no pagination possible and we do not need to perform additional network requests.
        val fetchedHistory = fetchMoreHistoryFromRemote(month) ?: return

        // we have to merge here from memory and reemit current list with new values appended
        val merged = merger.merge(listOf(fetchedHistory))

        // The next date becomes the fetched one, and the months from both histories are combined.
        store.subscribe(MergeMonthsFunction(this, fetchedHistory, merged))
    }

    private suspend fun fetchHistory(month: LocalDate?): History? =
        try {
            remoteSource.loadBookings(month)
        } catch (error: RemoteError) {
            when (error.networkError) {
                HttpError.NOT_FOUND -> null // the remote uses 404 to indicate that the month is empty
                else -> throw error
            }
        }

    /**
     * Fetch more history and paginate until there are any items.
     * If the maximum depth of 12 months is reached and still no item is found, the history of that
     * last month is returned.
     *
     * @param month The month to fetch the history for.
     * @param depth Defaults to 0. Pass the current depth to this parameter to prevent infinite loops.
     *
     * @return The fetched history, or null when there is no history for the month.
     */
    private suspend fun fetchMoreHistoryFromRemote(month: LocalDate, depth: Int = 0): History? {
        // The fetchHistory function returning null is important. If the response is 404, it means
        // there does not exist a history document for the month.
        val fetchedHistory = fetchHistory(month.normalize())
        // The fetched history can contain bookings, but also be empty.
        val nextDate = fetchedHistory?.nextDate

        // Some historical month might be empty, so even though it is not the last page, we might want
        // to continue paginating until we find bookings.
        if (fetchedHistory != null && fetchedHistory.months.isNotEmpty()) {
            val month = fetchedHistory.months.first()
            // Only the first month is checked, and any kind of booking counts.
            if (month.workouts.isNotEmpty() || month.zenveLor.isNotEmpty() || month.classes.isNotEmpty() || month.checkIns.isNotEmpty()) {
                return fetchedHistory
            }
        }

        // Starting at depth 0, this makes at most 13 requests: the first one plus 12 recursive
        // ones. An empty history, or null after a 404, is returned at the limit.
        return if (depth >= 12 || nextDate == null) {
            // don't fetch more than 12 months in the past based on the empty collection discovery
            fetchedHistory
        } else {
            // discover the next month and continue paginating
            val month = nextDate.toMonth(AmsterdamTimeZone.amsterdamZone)
            fetchMoreHistoryFromRemote(month, depth + 1)
        }
    }
}
