/*
 * Holds every value SettingsScreen takes and replays them in one call. These are the flag and
 * counter handlers, the version-seen handlers, the message, widget, navigation and logging
 * actions, the two flag maps and the version text.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flags.CounterFlag
import app.flags.Flag
import kotlinx.collections.immutable.ImmutableMap

/** Recomposes [SettingsScreen] with the captured arguments. */

class SettingsContent(
  private val onFlag: (Flag) -> Unit,
  private val onCounterFlag: (CounterFlag, Int) -> Unit,
  private val onUpdateLatestVersionSeen: () -> Unit,
  private val onLatestVersionSeenChanged: (String) -> Unit,
  private val onShowMessage: () -> Unit,
  private val onShowErrorMessage: () -> Unit,
  private val onForceWidgetUpdate: () -> Unit,
  private val onOpenPlayground: () -> Unit,
  private val onOpenPushCTA: () -> Unit,
  private val onOpenOnboarding: () -> Unit,
  private val onOpenMarkyMarkStyleGuide: () -> Unit,
  private val onOpenStyleguide: () -> Unit,
  private val onLogMessage: () -> Unit,
  private val onLogWarning: () -> Unit,
  private val onLogNonFatal: () -> Unit,
  private val onLogCrash: () -> Unit,
  private val flags: ImmutableMap<Flag, Boolean>,
  private val counterFlags: ImmutableMap<CounterFlag, Int>,
  private val latestVersionSeen: String,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  /**
   * All values are fixed per instance, so a changed flag map, counter map or version text needs a
   * new SettingsContent.
   */
  @Composable
  override fun invoke() {
    // Arguments bind by position. Thirteen of the callbacks share the type () -> Unit, so
    // reordering them compiles but crosses the wiring. Keep this order in step with
    // SettingsScreen's parameters.
    SettingsScreen(
      onFlag, onCounterFlag, onUpdateLatestVersionSeen, onLatestVersionSeenChanged, onShowMessage, onShowErrorMessage, onForceWidgetUpdate, onOpenPlayground, onOpenPushCTA, onOpenOnboarding, onOpenMarkyMarkStyleGuide, onOpenStyleguide, onLogMessage, onLogWarning, onLogNonFatal, onLogCrash,
      flags, counterFlags, latestVersionSeen, modifier)
  }
}
