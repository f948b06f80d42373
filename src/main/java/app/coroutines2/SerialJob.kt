/*
 * Keeps at most one coroutine job current: assigning a new job cancels the one held before. This
 * applies to direct assignment, assignment through the property delegate and runExclusive. Callers
 * of runExclusive get null, rather than an exception, when their block is superseded or cancelled.
 */
package app.coroutines2

import java.util.concurrent.CancellationException
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SerialJob(
  private val onCancel: ((CancellationException) -> Unit)? = null,
) {

  // Cancels the previous job whenever a new one is assigned.
  private class JobDelegate :
    ObservableProperty<Job?>(initialValue = null) {

    override fun afterChange(property: KProperty<*>, oldValue: Job?, newValue: Job?) {
      oldValue?.cancel()
    }
  }

  private var job: Job? by JobDelegate()

  operator fun getValue(thisRef: Any?, property: KProperty<*>): Job? = job

  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Job?) {
    job = value
  }

  fun cancelCurrent() {
    job?.cancel()
  }

  suspend fun <R> runExclusive(block: suspend () -> R): R? =
    coroutineScope {
      val newJob = async { block() }
      // Storing the job cancels any earlier runExclusive job, so that earlier caller's await
      // throws and returns null.
      job = newJob
      try {
        newJob.await()
      } catch (e: CancellationException) {
        // Cancellation is reported to onCancel and turned into a null result instead of being
        // rethrown.
        onCancel?.invoke(e)
        null
      }
    }
}
