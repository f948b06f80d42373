/*
 * Draws a clickable image card with a title and subtitle laid over its lower edge and an optional
 * close button in its top-right corner. Banner stacks the cropped image, TitleSubtitle and the
 * close button in one Box. A single interaction source links the Box's click handling to the
 * ripple drawn on the image. Colors, typography and shapes are read from ThemeLocals at
 * composition time.
 */
package banner

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.lifecycle2.textFor
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.ClickableIconButton
import app.ui.button.IconSizeDefaults
import app.ui.text.UiText

@Composable
fun TitleSubtitle(
    title: UiText,
    subtitle: UiText,
	modifier: Modifier = Modifier
) {
    // Both texts use neutral0 from the dimensLocal values, so the same color sits over any image.
    val appTypography = ThemeLocals.typographyLocal.current
    val appColors = ThemeLocals.dimensLocal.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
		modifier = modifier.padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing16)
    ) {
        Text(
            text = textFor(title),
            color = appColors.neutral0,
            style = appTypography.headline4,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = textFor(subtitle),
            color = appColors.neutral0,
            modifier = Modifier.alpha(0.9f),
            style = appTypography.subtitle1
        )
    }
}

@Composable
fun Banner(
    @DrawableRes icon: Int,
    title: UiText,
    subtitle: UiText,
    onClick: () -> Unit,
	onClose: () -> Unit,
    modifier: Modifier = Modifier,
    dismissible: Boolean = true
) {
    // The ripple is created here but attached only to the image below, not to the clickable Box.
    val indicationFactory = ripple()
    // Remembered so the same source survives recomposition; the Box's clickable emits presses into
    // it and the image's indication reads them.
    val interactionSource = remember { MutableInteractionSource() }
    val shapes = ThemeLocals.shapesLocal.current

    Box(
        modifier = modifier
            .clip(shapes.medium)
            .clickable(
				interactionSource = interactionSource,
				indication = null,
				onClick = onClick
			),
        contentAlignment = Alignment.TopStart
    ) {
        // Without a size from the caller, the Box takes its size from this image: full width and
        // 176dp tall, with Crop filling that area.
        Image(
            painter = painterResource(id = icon),
            modifier = Modifier
                .fillMaxWidth()
                .height(BannerDefaults.ImageHeight)
                .indication(
                    interactionSource = interactionSource,
                    indication = indicationFactory
                ),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // BottomStart places the text block over the bottom of the image, since all Box children
        // overlap.
        TitleSubtitle(
            title = title,
            subtitle = subtitle,
            modifier = Modifier.align(Alignment.BottomStart)
        )
        // Changing dismissible fades the close button in or out with the shared tween rather than
        // removing it at once.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopEnd),
            visible = dismissible,
            enter = fadeIn(
                animationSpec = MotionTokens.createTween()
            ),
            exit = fadeOut(
                animationSpec = MotionTokens.createTween()
            )
        ) {
            ClickableIconButton(
                onClick = onClose,
                size = IconSizeDefaults.smallSize,
                modifier = Modifier.padding(Spacing.spacing4)
            )
        }
    }
}
