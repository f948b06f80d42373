/*
 * Clears keyboard focus whenever a tap finishes anywhere inside the modified element. Pointers are
 * watched in the Initial pass, so children still get the same events.
 */
package app.poser.extension

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager

/**
 * composed lets the modifier read LocalFocusManager from the composition where it is applied.
 */
fun Modifier.clearFocusOnTap(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    then(
        Modifier.pointerInput(Unit) {
            awaitEachGesture {
                awaitFirstDown(pass = PointerEventPass.Initial)
                // waitForUpOrCancellation returns null when the gesture is cancelled, so only a
                // completed press clears focus.
                if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null) {
                    focusManager.clearFocus()
                }
            }
        }
    )
}
