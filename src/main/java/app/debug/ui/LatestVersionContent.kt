/*
 * Packages a WhatsNewSection call with its two version callbacks, the current version text and the
 * modifier as a composable function value.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Recomposes [WhatsNewSection] with the captured arguments. */

class LatestVersionContent(
  private val onUpdateLatestVersionSeen: () -> Unit,
  private val onLatestVersionSeenChanged: (String) -> Unit,
  private val latestVersionSeen: String,
  private val modifier: Modifier,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // The fields are fixed per instance, so a changed latestVersionSeen reaches WhatsNewSection
    // only through a new instance.
    WhatsNewSection(onUpdateLatestVersionSeen, onLatestVersionSeenChanged, latestVersionSeen, modifier)
  }
}
