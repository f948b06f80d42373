/*
 * Lays out a clickable card body with a title drawn sideways along the bottom-left edge and an
 * image pinned to the bottom-right. The title is measured first with the theme's text style. That
 * measured size then sets the canvas size, and RotatedTextDrawer paints the same layout turned by
 * 270 degrees.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import app.images.ImageSource
import app.lifecycle2.pxToDp
import app.modifiers.indicationClickable
import app.theme2.AppFonts
import app.theme2.Spacing
import app.theme2.ThemeLocals
import twopane.ImageHelper

/** Card content that draws the rotated title and the train image. */
class CardLabelContent(
    val interactionSource: MutableInteractionSource,
    val onClick: () -> Unit,
    val title: String,
    val image: ImageSource,
) {
    @Composable
    operator fun invoke() {
        // The whole box is the click target, and it uses the caller's interaction source so the
        // ripple tracks presses on the card.
        Box(
            modifier = Modifier.fillMaxSize().indicationClickable(interactionSource, ripple(), onClick),
        ) {
            val measurer = rememberTextMeasurer()
            // Line height uses a different size constant than the font size, which changes the
            // measured height and therefore the canvas width.
            val textStyle = TextStyle(
                color = ThemeLocals.colorsLocal.current.textOnImage,
                fontSize = CardLabelTextSizes.smallSize,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamilyAll,
                lineHeight = CardLabelTextSizes.largeSize,
            )
            // Measuring runs on every composition, and the result is used twice: its pixel size
            // sets the canvas, and the layout itself is what the drawer paints.
            val result = measurer.measure(title, textStyle)
            // Width and height are swapped because the text is drawn rotated.
            Canvas(
                Modifier
                    .size(pxToDp(result.size.height), pxToDp(result.size.width))
                    .align(Alignment.BottomStart),
                RotatedTextDrawer(result, 0),
            )
            // The image fills the card's height at the bottom-right corner, inset by one spacing
            // step.
            val padding = Modifier.fillMaxHeight().align(Alignment.BottomEnd).padding(Spacing.spacing8)
            val alignment = Alignment.BottomCenter
            // Only the image, its modifier and its alignment are supplied; the remaining
            // parameters are left null.
            ImageHelper.draw(
                image,
                null,
                padding,
                null,
                alignment,
                null,
                null,
            )
        }
    }
}
