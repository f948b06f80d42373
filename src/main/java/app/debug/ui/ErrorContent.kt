/*
 * Renders MessageSection with two callbacks when kind is 0; any other kind renders DetailsContent
 * with a DetailsViewModel and one callback.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.details.DetailsViewModel
import app.ui.details.DetailsContent

/** Recomposes [MessageSection] (kind 0) or [DetailsContent] with the captured arguments. */

class ErrorContent(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun invoke() {
    // A first or second of the wrong type fails its cast here, when invoke runs, not when the
    // object is built.
    when (kind) {
      0 -> MessageSection(first as () -> Unit, second as () -> Unit, modifier)
      else -> DetailsContent(first as DetailsViewModel, second as () -> Unit, modifier)
    }
  }
}
