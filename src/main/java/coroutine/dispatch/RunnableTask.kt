/*
 * Adapts a plain `Runnable` to the scheduler's `Task`.
 */
package coroutine.dispatch

import coroutines.hexAddress

// Task that runs a wrapped Runnable
class RunnableTask(
    @JvmField val runnable: Runnable,
    submissionTime: Long,
    blocking: Boolean
) : Task(submissionTime, blocking) {
    override fun run() = runnable.run()
    /**
     * Produces text such as "Task[Worker@1a2b, 100, Blocking]" for debugging.
     */
    override fun toString(): String =
        "Task[" + runnable::class.java.simpleName + '@' + runnable.hexAddress + ", " + submissionTime + ", " +
                (if (blocking) "Blocking" else "Non-blocking") + ']'
}
