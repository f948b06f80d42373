/*
 * Adapts a continuation into a function that resumes it with any value it is given.
 */
package callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallback(
    @JvmField val continuation: Continuation<Any?>,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        continuation.resume(result)
    }
}
