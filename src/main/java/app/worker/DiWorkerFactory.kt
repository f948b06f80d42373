package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Creates WorkManager workers through Koin's root scope, passing each lookup the worker parameters
 * and the class name.
 */
class DiWorkerFactory : WorkerFactory(), KoinComponent {
    // Looks up the worker registered under its class name, handing it the worker parameters.
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = getKoin().getOrNull(
        ListenableWorker::class,
        named(workerClassName),
        { parametersOf(workerParameters) },
    )
}
