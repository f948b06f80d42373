/*
 * Layout constants: 340dp maximum width, and minimum height taken from Spacing.spacing8.
 */
package app.layout

import androidx.compose.ui.unit.dp
import app.theme2.Spacing

object Dimens {

  val maxWidth = 340.dp

  val minHeight = Spacing.spacing8

  var counter = 0
}
