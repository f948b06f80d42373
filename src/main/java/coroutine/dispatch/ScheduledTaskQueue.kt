/*
 * Declares no members of its own; all queue behaviour comes from `SharedQueue`.
 */
package coroutine.dispatch

import coroutines.internal.SharedQueue

class ScheduledTaskQueue : SharedQueue<Task>()
