package app.suspend

import f8.j
import fitness.performance.Performance

interface SuspendAction {

    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend fun execute(request: j): Performance
}
