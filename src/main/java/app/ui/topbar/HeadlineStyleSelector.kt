/*
 * Picks the headline text style for a collapsing top bar. At a collapse fraction of 0.475 or more,
 * the large style is used as is; below that, the style blends between small and large.
 */
package app.ui.topbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp

class HeadlineStyleSelector(
    val collapseFraction: Float,
    val largeHeadline: TextStyle,
    val smallHeadline: TextStyle,
    val animationProgress: Animatable<Float, AnimationVector1D>,

    ) : () -> TextStyle {
    override fun invoke(): TextStyle {
        return if (collapseFraction >= 0.475f)
            largeHeadline
        else
            lerp(start = smallHeadline, stop = largeHeadline, fraction = animationProgress.value)
    }
}
