package nl.syrirel.app.classes

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.zone2.AmsterdamTimeZone
import dates.today
import f8.a_2
import f8.j
import lesson.LessonRemoteHolder
import app.logging.Logger
import logmodel.LogCategory
import timeutils.startOfDayIn

internal class LessonCleanUpWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val deleteAllLessonsBeforeDate: LessonRemoteHolder,
    private val clock: a_2,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Start of today in Amsterdam time, whatever the device zone, so only lessons from earlier
        // days are deleted.
        val todayStartOfDay = j.today(AmsterdamTimeZone.amsterdamZone, clock)
            .startOfDayIn(AmsterdamTimeZone.amsterdamZone)

        // Any exception is logged and ends the work as failed, not retried.
        return runCatching {
            deleteAllLessonsBeforeDate.remote.deleteBefore(todayStartOfDay)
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
