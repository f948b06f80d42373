/*
 * Renders DebugScreen with a DebugViewModel and a MainNavigator when kind is 0; any other kind
 * renders OptionList with an immutable list of strings and an Int callback.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.options.OptionList
import debug.DebugViewModel
import kotlinx.collections.immutable.ImmutableList

/** Recomposes [DebugScreen] (kind 0) or [OptionList] with the captured arguments. */

class ScreenContentWrapper(
  private val kind: Int,
  private val modifier: Modifier,
  private val model: Any?,
  private val handler: Any?,
) : @Composable () -> Unit {

  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun invoke() {
    // The generic casts check only ImmutableList and Function1, so a list of the wrong element
    // type passes here and fails later, when an element is read.
    when (kind) {
      0 -> DebugScreen(model as DebugViewModel, handler as MainNavigator, modifier)
      else -> OptionList(model as ImmutableList<String>, handler as (Int) -> Unit, modifier)
    }
  }
}
