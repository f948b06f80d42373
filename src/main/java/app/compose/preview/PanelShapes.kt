/*
 * Defines a shared shape with a 16dp radius on every corner.
 */
package app.compose.preview

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val CardShape = RoundedCornerShape(16.dp)
