package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import G3.w_2
import Mm.a_2
import Tm.b_2

/**
 * Creates WorkManager workers through c(), passing each lookup the worker parameters and the class
 * name.
 */
class DiWorkerFactory : WorkerFactory(), a_2 {
    // Looks up the worker registered under its class name, handing it the worker parameters.
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = c().a.d.b(
        { w_2.b(workerParameters) },
        ListenableWorker::class,
        b_2(workerClassName),
    ) as ListenableWorker
}
