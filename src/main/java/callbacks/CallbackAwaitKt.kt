/*
 * Suspends the caller on the g receiver, registering three handlers with it. The success handler
 * resumes with its result.
 */
package callbacks

import kotlin.coroutines.suspendCoroutine
import listeners.ContinuationListener
import o2.g
import tasks.ContinuationCallback

suspend fun g.awaitCallback(): Any? = suspendCoroutine { cont ->
    this.b(ContinuationListener(cont))
    this.f(ContinuationCallback(cont))
    this.h(SuccessCallback(ResumeCallback(cont)))
}
