/*
 * Owns the `TaskScheduler` built from the constructor arguments and sends every block to it. Both
 * dispatch methods are final, so subclasses such as `DefaultDispatcher` cannot change how work
 * reaches the scheduler.
 */
package coroutine.dispatch

import coroutines.CloseableDispatcher
import kotlin.coroutines.CoroutineContext

open class SchedulerDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    schedulerName: String
) : CloseableDispatcher() {
    @JvmField
    val scheduler = TaskScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    final override fun dispatch(context: CoroutineContext, block: Runnable): Unit = scheduler.dispatch(block)

    /**
     * Yields go through `tailDispatch = true`, while normal dispatch uses the scheduler's
     * defaults.
     */
    final override fun dispatchYield(context: CoroutineContext, block: Runnable): Unit =
        scheduler.dispatch(block, tailDispatch = true)
}
