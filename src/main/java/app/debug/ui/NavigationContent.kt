/*
 * Packages a NavigationSection call with its five open callbacks and the modifier as a composable
 * function value.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Recomposes [NavigationSection] with the captured arguments. */

class NavigationContent(
  private val onOpenPlayground: () -> Unit,
  private val onOpenPushCTA: () -> Unit,
  private val onOpenOnboarding: () -> Unit,
  private val onOpenMarkyMarkStyleGuide: () -> Unit,
  private val onOpenStyleguide: () -> Unit,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // All five callbacks share the type () -> Unit, so the compiler cannot catch a swapped order
    // that wires a handler to the wrong entry.
    NavigationSection(onOpenPlayground, onOpenPushCTA, onOpenOnboarding, onOpenMarkyMarkStyleGuide, onOpenStyleguide, modifier)
  }
}
