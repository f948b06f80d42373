/*
 * Renders ForceWidgetUpdateSection with a no-argument callback when kind is 0; any other kind
 * renders LoginWelcomeScreen with a LoginWelcomeViewModel.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loginwelcome.LoginWelcomeScreen
import app.loginwelcome2.LoginWelcomeViewModel

/** Recomposes [ForceWidgetUpdateSection] (kind 0) or [LoginWelcomeScreen] with the captured arguments. */

class WidgetUpdateContent(
  private val kind: Int,
  private val modifier: Modifier,
  private val argument: Any?,
) : @Composable () -> Unit {

  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun invoke() {
    when (kind) {
      // The function-type cast checks only that argument is a no-argument function, since its
      // return type is erased.
      0 -> ForceWidgetUpdateSection(argument as () -> Unit, modifier)
      else -> LoginWelcomeScreen(argument as LoginWelcomeViewModel, modifier)
    }
  }
}
