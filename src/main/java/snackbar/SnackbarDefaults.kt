/*
 * Default snackbar styling: square corners and a white colour.
 */
package snackbar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object SnackbarDefaults {

	val shape = RoundedCornerShape(0.dp)


	val color = Color.White
}
