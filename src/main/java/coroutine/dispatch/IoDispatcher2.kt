/*
 * Runs blocks on the default dispatcher's scheduler rather than on a pool of its own. Unlike
 * `SchedulerDispatcher`'s plain `dispatch(block)`, it passes explicit flags.
 */
package coroutine.dispatch

import coroutines.CoroutineDispatcher
import coroutines.internal.NamedDispatcher
import kotlin.coroutines.CoroutineContext
import parallelism.checkParallelism

object IoDispatcher2 : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.instance.scheduler.dispatch(block, true, false)
    }

    /**
     * Differs from `dispatch` only in the third argument, which is true here.
     */
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.instance.scheduler.dispatch(block, true, true)
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        // The threshold here is `MAX_POOL_SIZE`, not the core size used by `DefaultDispatcher`.
        return if (parallelism >= SchedulerConfig.MAX_POOL_SIZE) {
            if (name != null) NamedDispatcher(this, name) else this
        } else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.IO"
}
