package app.debug.ui

import androidx.compose.ui.focus.FocusManager

/** Clears the focus, then runs the latest-version update. */

class FocusClearAction(
  private val focusManager: FocusManager,
  private val onUpdateLatestVersionSeen: () -> Unit,
) : () -> Unit {

  override operator fun invoke() {
    // Forced, so focus is cleared even when a component has captured it.
    focusManager.clearFocus(true)
    onUpdateLatestVersionSeen()
  }
}
