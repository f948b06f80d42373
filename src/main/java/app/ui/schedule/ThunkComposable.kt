package app.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.composables.ExpandedTitle

// Holds either a SelectorState (kind 0) or a title (any other kind)
class ThunkComposable(private val value: Any?, private val modifier: Modifier, private val kind: Int) {

  @Composable
  operator fun invoke() {
    // For non-zero kinds the value is cast to String?, so a null title passes through.
    when (kind) {
      0 -> WeekRow(value as SelectorState, modifier)
      else -> ExpandedTitle(value as String?, modifier)
    }
  }
}
