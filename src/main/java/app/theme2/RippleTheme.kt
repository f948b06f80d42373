/*
 * Turns theme colors into Material ripple configurations. rippleConfigsOf maps five neutral
 * background levels and the primary base onto the six RippleConfigs variants. currentRippleConfigs
 * feeds it the tokens held in ThemeLocals.colorsLocal.
 */
package app.theme2

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The ripple color is made opaque and its alpha moves into all four state alphas: an input at
 * alpha 0.12 gives a solid color drawn at 0.12 when dragged, focused, hovered or pressed.
 */
fun rippleConfigFor(color: Color): RippleConfiguration {
	return RippleConfiguration(
		color = color.copy(alpha = 1f),
		rippleAlpha = RippleAlpha(
			draggedAlpha = color.alpha,
			focusedAlpha = color.alpha,
			hoveredAlpha = color.alpha,
			pressedAlpha = color.alpha,
			)
		)
}

/**
 * Builds a fresh set of six configurations on each call.
 */
@Composable
@ReadOnlyComposable
fun currentRippleConfigs(): RippleConfigs = rippleConfigsOf(ThemeLocals.colorsLocal.current)

/**
 * Ripples from the neutral background scale, darker steps for darker surfaces.
 */
fun rippleConfigsOf(tokens: Tokens): RippleConfigs {
	// Light uses level0, and default, dark, darker and darkest take levels 1 to 4 in order.
	val colors = tokens.background
	return RippleConfigs(
		default = rippleConfigFor(colors.neutral.level1),
		dark = rippleConfigFor(colors.neutral.level2),
		darker = rippleConfigFor(colors.neutral.level3),
		darkest = rippleConfigFor(colors.neutral.level4),
		primary = rippleConfigFor(colors.primary.base),
		light = rippleConfigFor(colors.neutral.level0)
		)
}
