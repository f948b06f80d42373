/*
 * Background job that takes the start of the current day in the Amsterdam zone and passes that
 * instant to fetchLessons on the holder's remote, telling WorkManager whether it worked. If that
 * call throws, the exception is caught, logged under the housekeeping, cache and database
 * categories, and turned into a failure result rather than a retry.
 */
package nl.syrirel.app.classes

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.zone2.AmsterdamTimeZone
import dates.today
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atStartOfDayIn
import lesson.LessonRemoteHolder
import app.logging.Logger
import logmodel.LogCategory

internal class LessonCleanUpWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val deleteAllLessonsBeforeDate: LessonRemoteHolder,
    private val clock: Clock,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Today's date is taken from the injected clock in the Amsterdam zone and then turned back
        // into an instant at that zone's midnight, so any time during a day maps to 00:00 local
        // time of that day.
        val todayStartOfDay = LocalDate.today(AmsterdamTimeZone.amsterdamZone, clock)
            .atStartOfDayIn(AmsterdamTimeZone.amsterdamZone)

        return runCatching {
            deleteAllLessonsBeforeDate.remote.fetchLessons(todayStartOfDay)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = {
                Logger.log(
                    it,
                    LogCategory.HouseKeeping,
                    LogCategory.Cache,
                    LogCategory.Database
                )

                Result.failure()
            },
        )
    }
}
