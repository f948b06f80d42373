/*
 * Builds a call-to-action bottom sheet body from a header image, a title and body text block, and
 * a caller-supplied button area, stacked top to bottom. CTABottomSheet fills the three slots of
 * BottomSheetLayout with an icon image and two themed text lines. In that layout only the button
 * area animates: it stays transparent for BottomSheetDefaults.animationDuration, then fades in.
 * Colors, text styles and the image shape come from ThemeLocals composition locals, so they follow
 * the surrounding theme.
 */
package app.ui.sheet

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.animation.customContentScale
import kotlinx.coroutines.delay

/**
 * The icon fills the header's width, and the title and body stack start-aligned with spacing8
 * between them. The buttons and modifier pass straight through to BottomSheetLayout.
 */
@Composable
fun CTABottomSheet(
    @DrawableRes icon: Int,
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    buttons: @Composable BoxScope.() -> Unit,
) = BottomSheetLayout(
    header = {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.customContentScale,
        )
    },
    buttons = buttons,
    modifier = modifier,
    content = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both texts fill the width, so long strings wrap inside the content box's horizontal
            // padding instead of sizing the column.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.dimensLocal.current.neutral1000,
                style = ThemeLocals.typographyLocal.current.headline5,
            )

            Text(
                text = body,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.dimensLocal.current.neutral700,
                style = ThemeLocals.typographyLocal.current.body1,
            )
        }
    },
)

/**
 * The modifier applies only to the outer column. The header box has a fixed 160dp height that
 * includes its padding, so the clipped image region is 160dp minus spacing24 tall. The content box
 * grows with its text.
 */
@Composable
internal fun BottomSheetLayout(
    header: @Composable BoxScope.() -> Unit,
    buttons: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (BoxScope.() -> Unit),
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Padding comes before clip, so imageShape clips the inset region and the image's edges follow
    // the shape inside the spacing8 side margins.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .padding(horizontal = Spacing.spacing8)
            .padding(bottom = Spacing.spacing24)
            .clip(ThemeLocals.shapesLocal.current.imageShape),
        contentAlignment = Alignment.Center,
    ) { header() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.spacing16)
            .padding(bottom = Spacing.spacing16),
        contentAlignment = Alignment.Center,
    ) { content() }

    // remember keeps one Animatable across recompositions. The effect keyed on it therefore starts
    // once when the layout enters composition, and recomposition does not restart it.
    val progress = remember { Animatable(0f) }
    val progressState = progress.asState()

    // After a short delay, fade the button area in from 0 to 1
    LaunchedEffect(progress) {
        // During this wait the button area is laid out at full size with alpha 0, so the sheet's
        // height does not change when the fade begins.
        delay(duration = BottomSheetDefaults.animationDuration)

        progress.animateTo(
            targetValue = 1f,
            animationSpec = MotionTokens.createTween(),
        )
    }

    // The progress value is read inside the graphicsLayer lambda, so each animation frame updates
    // alpha in the layer without recomposing. The background sits inside that layer and fades with
    // the buttons. navigationBarsPadding is innermost, so the background reaches under the
    // navigation bar while the buttons sit above it.
    Box(
        modifier = Modifier
            .graphicsLayer { alpha = progressState.value }
            .background(color = ThemeLocals.dimensLocal.current.buttonAreaBackground)
            .padding(horizontal = Spacing.spacing16)
            .padding(
                top = Spacing.spacing16,
                bottom = Spacing.spacing8,
            )
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center,
    ) { buttons() }
}
