/*
 * Gives each runnable a submission time and blocking flag that the scheduler may change.
 */
package coroutine.dispatch

abstract class Task(
    @JvmField var submissionTime: Long,
    @JvmField var blocking: Boolean
) : Runnable {
    /**
     * Defaults to time 0 and non-blocking.
     */
    constructor() : this(0L, false)
}
