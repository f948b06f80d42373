/*
 * Pairs a snackbar payload with its display time and the continuation that ends the caller's wait.
 */
package snackbar

import androidx.compose.runtime.Immutable
import kotlinx.coroutines.CancellableContinuation
import kotlin.time.Duration

@Immutable
data class SnackbarData<T>(
	val data: T,
	val duration: Duration,
	val continuation: CancellableContinuation<Unit>
)
