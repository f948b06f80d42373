/*
 * Runs as a WorkManager job that calls the injected listener's onRefresh once per run and reports
 * success as soon as that call returns.
 */
package nl.syrirel.app.widget.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import refresh.OnRefreshListener

class WidgetUpdateWorker(
    context: Context,
    workerParams: WorkerParameters,
    val controller: OnRefreshListener
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        controller.onRefresh()
        return Result.success()
    }
}
