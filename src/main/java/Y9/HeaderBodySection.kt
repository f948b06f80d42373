/*
 * Lays out a full-size section whose optional content fills the top two thirds and fades into the
 * background color. A scrolling column sits over it with a header, body text and actions. The
 * measured container and header heights feed a derived offset, which places the header near the
 * vertical middle and updates after each size change.
 */
package Y9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import app.lifecycle2.rememberPxDp
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Composable
fun showHeaderBody(
	content: (@Composable BoxScope.() -> Unit)?,
	header: AnnotatedString,
	body: String,
	modifier: Modifier = Modifier,
	actions: @Composable BoxScope.() -> Unit,
) {
	// Both heights start at 0, so the first frame puts the header at offset 0 until the sizes are
	// measured.
	val containerHeight = remember { mutableIntStateOf(0) }
	val headerHeight = remember { mutableIntStateOf(0) }
	// derivedStateOf reruns the calculation only when either height state changes, and remember
	// keeps that derived state across recompositions.
	val headerOffset = remember { derivedStateOf { HeaderOffsetCalculator(containerHeight, headerHeight).invoke() } }
	val colors = ThemeLocals.dimensLocal.current
	val typography = ThemeLocals.typographyLocal.current

	Box(
		modifier = modifier
			.background(color = colors.neutral900)
			.onSizeChanged { containerHeight.intValue = it.height },
	) {
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.fillMaxHeight(0.66f)
				.drawWithContent { GradientOverlayDrawer(colors.neutral900).invoke(this) },
		) {
			content?.invoke(this)
		}

		// matchParentSize lets the column cover the whole box, including the content area, without
		// changing the box's own size.
		Column(
			modifier = Modifier
				.matchParentSize()
				.verticalScroll(rememberScrollState())
				.systemBarsPadding()
				.padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing16),
		) {
			Spacer(Modifier.height(rememberPxDp(headerOffset.value)))
			Text(
				text = header,
				modifier = Modifier
					.fillMaxWidth()
					.onSizeChanged { headerHeight.intValue = it.height }
					.padding(bottom = Spacing.spacing24),
				color = colors.neutral0,
				style = typography.headline2,
			)
			Text(
				text = body,
				modifier = Modifier
					.fillMaxWidth()
					.padding(bottom = Spacing.spacing16),
				color = colors.neutral0,
				style = typography.body1,
			)

			Spacer(Modifier.weight(1f))

			// The actions follow the body text and the weighted spacer.
			Box {
				actions()
			}
		}
	}
}
