/*
 * When b receives a task, a non-null task.k() resumes the continuation with that exception;
 * otherwise task.n() being true calls continuation.a(null), and false resumes with task.l().
 */
package app.tasks

import S7.i
import S7.k
import o2.c_2
import o2.g
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskCompletionListener<TResult>(continuation: k<Any?>) :
    c_2<TResult> {
    val continuation: i<Any?> = continuation

    override fun b(task: g<TResult>) {
        task.k()?.let {
            continuation.resumeWithException(it)
        } ?: kotlin.run {
            if (task.n()) {
                continuation.a(null)
            } else {
                continuation.resume(task.l())
            }
        }
    }
}
