/*
 * Schedules the widget refresh through the WidgetScheduler from Koin and checks the unique
 * periodic work it enqueues. It then builds the worker with WorkManager's configured factory and
 * runs it by hand, expecting an update broadcast for the bound widget. The worker runs directly on
 * the test thread, not through WorkManager's executor.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import kotlinx.coroutines.Dispatchers
import nl.syrirel.app.widget.BookingWidgetProvider
import nl.syrirel.app.widget.worker.WidgetUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduling.WidgetScheduler

/**
 * The widget's periodic refresh: the app's scheduler enqueues the worker every 30
 * minutes, and WorkManager's worker factory (Koin's) builds it, so a run asks the placed widgets
 * to redraw.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshWorkerTest {

    @Test
    fun scheduledRefreshRunsThroughTheAppsWorkerFactory() {
        val context: Context = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(context))
            .bindAppWidgetId(3, ComponentName(context, BookingWidgetProvider::class.java))

        GlobalContext.get().get<WidgetScheduler>().schedule()
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("WidgetUpdateScheduler").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The period is 30 × 60 × 1000 = 1,800,000 ms.
        assertEquals(30 * 60 * 1000L, work.periodicityInfo?.repeatIntervalMillis)

        // What WorkManager does when the period comes: its configured factory builds the worker.
        val manager = WorkManagerImpl.getInstance(context)
        val configuration = manager.configuration
        // Parameters are assembled as WorkManager would: the enqueued work's id and tags, no input
        // data, run attempt and generation 0, and the manager's own executors, factory, and
        // progress and foreground updaters.
        val parameters = WorkerParameters(
            work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            configuration.executor, Dispatchers.Default, manager.workTaskExecutor, configuration.workerFactory,
            WorkProgressUpdater(manager.workDatabase, manager.workTaskExecutor),
            WorkForegroundUpdater(manager.workDatabase, manager.processor, manager.workTaskExecutor),
        )
        // The configured factory is asked first; if it returns null, the worker is created by
        // reflection from the class name.
        val worker = configuration.workerFactory
            .createWorkerWithDefaultFallback(context, WidgetUpdateWorker::class.java.name, parameters)
        assertTrue(worker is WidgetUpdateWorker)
        assertEquals(androidx.work.ListenableWorker.Result.success(), (worker as WidgetUpdateWorker).doWork())

        val update = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.action)
        // The broadcast names id 3, the one bound at the start.
        assertEquals(listOf(3), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.toList())
    }
}
