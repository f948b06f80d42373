/*
 * Lets only one snackbar request run at a time by taking a mutex. Each call suspends until its
 * continuation is resumed or cancelled.
 */
package snackbar

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration

@Stable
class SnackbarContainerState<T> {

	private val mutex = Mutex()
	companion object {
		val defaultDuration = SnackbarDurations.shortDuration
	}

	val currentData = mutableStateOf<SnackbarData<T>?>(null)


	suspend fun showSnackbar(data: T, duration: Duration = defaultDuration) {
		mutex.withLock {
			try {
				// Suspends until the container resumes or cancels the continuation
				suspendCancellableCoroutine<Unit> { continuation ->
					currentData.value = SnackbarData(
						data = data,
						duration = duration,
						continuation = continuation
					)
				}
			} finally {
				// Runs on resume or cancellation, so the container sees null and hides the
				// snackbar before the next waiter takes the lock.
				currentData.value = null
			}
		}
	}
}
