/*
 * Defines the shared shimmer theme: a white band that sweeps every three seconds with cubic
 * easing, restarting each cycle from the start.
 */
package app.theme2

import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerTheme
import kotlin.time.Duration.Companion.seconds

/**
 * The five stops pair with the five colors: clear at both ends, 25% white at 0.15 and 0.85, solid
 * white at 0.5. SrcAtop draws the band only over content already drawn, unrotated and 80 dp wide.
 */
val shimmerBrush =
	ShimmerTheme(
		infiniteRepeatable(
			MotionTokens.createTween(3.seconds, easing = EaseInOutCubic),
			RepeatMode.Restart,
			StartOffset(0)
		),
		BlendMode.SrcAtop,
		0f,
		listOf(
			Color.White.copy(alpha = 0f),
			Color.White.copy(alpha = 0.25f),
			Color.White,
			Color.White.copy(alpha = 0.25f),
			Color.White.copy(alpha = 0f)
		),
		listOf(
			0.0f,
			0.15f,
			0.5f,
			0.85f,
			1.0f
		),
		80.dp
	)
