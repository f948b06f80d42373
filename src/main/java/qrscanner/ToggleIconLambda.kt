/*
 * Shows the flashlight-on drawable when the flag is true and the flashlight-off drawable
 * otherwise.
 */
package qrscanner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import nl.syrirel.R

object ToggleIconLambda {
    @Composable
    fun Content(booleanValue: Boolean) {
        // The content description is null, so screen readers get no label from this image.
        Image(
            painter = painterResource(
                id = if (booleanValue) {
                    R.drawable.ic_flashlight_on
                } else {
                    R.drawable.ic_flashlight_off
                },
            ),
            contentDescription = null,
        )
    }
}
