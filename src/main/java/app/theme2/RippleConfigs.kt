package app.theme2

import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Immutable

/**
 * Immutable tells Compose these fields never change after construction.
 */
@Immutable
data class RippleConfigs(
	val default: RippleConfiguration,
	val dark: RippleConfiguration,
	val darker: RippleConfiguration,
	val darkest: RippleConfiguration,
	val primary: RippleConfiguration,
	val light: RippleConfiguration,
	) {
	// The ripple screens use when they name no variant.
	val rippleConfiguration: RippleConfiguration get() = default
	// Button ripples: light on the primary fill, primary on outlined and text buttons.
	val primaryButtonRipple: RippleConfiguration get() = light
	val secondaryButtonRipple: RippleConfiguration get() = primary
	val primaryTextButtonRipple: RippleConfiguration get() = default
	val secondaryTextButtonRipple: RippleConfiguration get() = dark
	// Icon buttons: the primary ripple while selected, else the default one; bordered boxes take the default.
	val selectedRipple: RippleConfiguration get() = primary
	val defaultRipple: RippleConfiguration get() = default
	val ripple: RippleConfiguration get() = default
	// Input fields take the default ripple.
	val configuration: RippleConfiguration get() = default
}
