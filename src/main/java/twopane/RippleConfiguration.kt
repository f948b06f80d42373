/*
 * Maps an icon spec to the matching ripple configuration from the theme's extras, so red, neutral
 * and green icons each get their own ripple.
 */
package twopane

import app.icons.IconSpec
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme2.ThemeLocals

@Composable
fun rippleConfigurationFor(option: IconSpec): RippleConfiguration {
	// Used as an expression, this when must cover every IconSpec value.
	val configuration = when (option) {
		IconSpec.Red -> ThemeLocals.LocalExtras.current.rippleConfigurationRed
		IconSpec.Neutral -> ThemeLocals.LocalExtras.current.rippleConfigurationWhite
		IconSpec.Green -> ThemeLocals.LocalExtras.current.rippleConfigurationGreen
	}
	
	// Keeps the same instance until the selected configuration changes
	return remember(configuration) {
		configuration
	}
}
