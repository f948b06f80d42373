/*
 * Holds nullable content and a visibility flag in Compose state, and waits timeoutMillis after
 * hiding so a hide animation can finish before the content is cleared or swapped.
 */
package snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

@Stable
class ModalDialogState<T>(
	private val timeoutMillis: Long
) {
	private val contentState: MutableState<T?> = mutableStateOf(null)
	private val visible = mutableStateOf(false)

	suspend fun hide() {
		visible.value = false
		delay(timeoutMillis)
		// Clears the content only if no show call made it visible again during the delay.
		if (!visible.value) contentState.value = null
	}

	val isVisible get() = visible.value

	val content: T? get() = contentState.value
	
	suspend fun show(newContent: T) {
		val wasNewContent = isVisible && newContent == contentState.value
		if (wasNewContent) return
		
		if (!isVisible) {
			contentState.value = newContent
			visible.value = true
		} else {
			visible.value = false
			delay(timeoutMillis)
			contentState.value = newContent
			visible.value = true
		}
	}
}
