/*
 * Registers and removes a WorkManager job that runs WidgetUpdateWorker about every 30 minutes,
 * only while connected to a network. Both methods use the class's simple name as the unique work
 * name, so cancel stops what schedule enqueued.
 */
package app.widget4

import android.content.Context
import java.time.Duration
import nl.syrirel.app.widget.worker.WidgetUpdateWorker
import scheduling.WidgetScheduler

class WidgetUpdateScheduler(
    private val context: Context
): WidgetScheduler {
    override fun schedule() {
        val constraints = androidx.work.Constraints.Builder()
            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
            .build()
        val request = androidx.work.PeriodicWorkRequest.Builder(
            WidgetUpdateWorker::class.java,
            Duration.ofMinutes(30)
        )
            .setConstraints(constraints)
            .build()
        androidx.work.WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                WidgetUpdateScheduler::class.java.simpleName,
                androidx.work.ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }

    override fun cancel() {
        androidx.work.WorkManager.getInstance(context)
            .cancelUniqueWork(WidgetUpdateScheduler::class.java.simpleName)
    }
}
