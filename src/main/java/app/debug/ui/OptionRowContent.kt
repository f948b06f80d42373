/*
 * Packages a SwitchRow call with its click callback, title, checked state, TwoPaneState and
 * modifier as a composable function value.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import twopane.TwoPaneState

/** Recomposes [SwitchRow] with the captured arguments. */

class OptionRowContent(
  private val onClick: () -> Unit,
  private val title: String,
  private val checked: Boolean,
  private val state: TwoPaneState,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // checked is fixed per instance, so a toggled value shows only through a new instance.
    SwitchRow(onClick, title, checked, state, modifier)
  }
}
