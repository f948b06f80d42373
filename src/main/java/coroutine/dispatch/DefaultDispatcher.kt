/*
 * The single `instance` owns, through `SchedulerDispatcher`, the `TaskScheduler` built from
 * `SchedulerConfig`. `IoDispatcher2` submits to that same scheduler, so both dispatchers share its
 * threads. Because of that sharing, this dispatcher refuses to close.
 */
package coroutine.dispatch

import coroutines.CoroutineDispatcher
import coroutines.internal.NamedDispatcher
import parallelism.checkParallelism

/**
 * Shared-pool dispatcher shown as "Dispatchers.Default"; it cannot be closed.
 */
class DefaultDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    schedulerName: String
) : SchedulerDispatcher(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName) {

    override fun close(): Unit = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        // A limit at or above `CORE_POOL_SIZE` returns this dispatcher itself, wrapped in
        // `NamedDispatcher` only when a name is given. Smaller limits use the superclass. For
        // example, with a core size of 8, a limit of 8 returns this and a limit of 4 goes to
        // super.
        return if (parallelism >= SchedulerConfig.CORE_POOL_SIZE) {
            if (name != null) NamedDispatcher(this, name) else this
        } else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.Default"

    companion object {
        @JvmField
        val instance: DefaultDispatcher = DefaultDispatcher(
            SchedulerConfig.CORE_POOL_SIZE,
            SchedulerConfig.MAX_POOL_SIZE,
            SchedulerConfig.IDLE_WORKER_KEEP_ALIVE_NS,
            SchedulerConfig.DEFAULT_SCHEDULER_NAME
        )
    }
}
