/*
 * Packages a MonitoringSection call with its four logging callbacks and the modifier as a
 * composable function value.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Recomposes [MonitoringSection] with the captured arguments. */

class LoggingContent(
  private val onLogMessage: () -> Unit,
  private val onLogWarning: () -> Unit,
  private val onLogNonFatal: () -> Unit,
  private val onLogCrash: () -> Unit,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // The four callbacks share the type () -> Unit, so a swapped order would still compile but
    // wire the wrong action.
    MonitoringSection(onLogMessage, onLogWarning, onLogNonFatal, onLogCrash, modifier)
  }
}
