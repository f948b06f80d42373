/*
 * Packages a LockFlagsSection call with its flag callback, flag map and modifier so it can be
 * passed around as a composable function value.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flags.Flag
import kotlinx.collections.immutable.ImmutableMap

/** Recomposes [LockFlagsSection] with the captured arguments. */

class FlagToggleContent(
  private val onFlag: (Flag) -> Unit,
  private val flags: ImmutableMap<Flag, Boolean>,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // onFlag takes a Flag and flags maps each Flag to a Boolean, so the types already pin the
    // argument order.
    LockFlagsSection(onFlag, flags, modifier)
  }
}
