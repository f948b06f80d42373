/*
 * Packages a TooltipItem call with its Int change callback, title, current value, TwoPaneState and
 * modifier as a composable function value.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import twopane.TwoPaneState

/** Recomposes [TooltipItem] with the captured arguments. */

class ValueChangeContent(
  private val onValueChange: (Int) -> Unit,
  private val title: String,
  private val value: Int,
  private val state: TwoPaneState,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // value is fixed per instance, so a new value reaches TooltipItem only through a new instance.
    TooltipItem(onValueChange, title, value, state, modifier)
  }
}
