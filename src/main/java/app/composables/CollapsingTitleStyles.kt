package app.composables

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.MotionTokens

/** The size of the collapsed toolbar's title, beside the navigation icon. */
internal val SmallIconTitleSize = 16.dp

/** A new expanded title fades in rising from half its height; the old one fades out. */
internal val FadeUpAnimateTextTransitionSpec: ContentTransform
	get() = (fadeIn(MotionTokens.createTween()) + slideInVertically(MotionTokens.createTween()) { it / 2 }) togetherWith
		fadeOut(MotionTokens.createTween())

/** The text styles of the collapsing toolbar's titles. */
internal object Typography {
	val HeaderRegular = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Normal)
}
