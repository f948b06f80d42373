/*
 * Renders square image cards for Compose. loadImageOrIcon either loads a remote image through Coil
 * and fades it into the theme background with a gradient, or shows a placeholder icon on that
 * background. titledTapCard clips a square clickable box, fills it with loadImageOrIcon, and lays
 * a TitledButton over the bottom edge. A tap anywhere on the card calls onTap, while onLongPress
 * becomes the button's own tap handler.
 */
package app.ui3

import app.R
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.Spacing
import app.theme2.ThemeLocals
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.text.UiText

/**
 * Shows the image at [imageUrl] under a gradient overlay, or a placeholder icon when there is no URL.
 */
@Composable
fun loadImageOrIcon(imageUrl: String?, modifier: Modifier = Modifier) {

    if (imageUrl != null) {
        val backgroundColor = ThemeLocals.dimens.current.background
        val context = LocalContext.current
        // Crossfade makes the loaded image fade in rather than appear at once.
        val request = ImageRequest.Builder(context).data(Uri.parse(imageUrl)).crossfade(true).build()
        // Keyed on the background color, so the drawer changes only when the theme color does.
        // Otherwise the same instance keeps the drawWithContent modifier equal across
        // recompositions.
        val overlayDrawScope = remember(backgroundColor) {
            GradientOverlayDrawer(backgroundColor)
        }
        // The null description marks the image as decorative. Crop fills the bounds and cuts off
        // whatever overflows.
        AsyncImage(request, null,
                modifier.drawWithContent(overlayDrawScope), contentScale = ContentScale.Crop)
    } else {
        Box(
            modifier = modifier.background(ThemeLocals.dimens.current.background),
            contentAlignment = Alignment.TopStart
        ) {
            // Height thumbnailSize with aspect ratio 1 makes a 65dp square icon. Unspecified tint
            // keeps the drawable's own colors.
            Icon(
                painter = painterResource(id = R.drawable.ic_image_not_supported),
                modifier = Modifier
                    .padding(Spacing.spacing8)
                    .align(Alignment.TopStart)
                    .height(Dimensions.thumbnailSize)
                    .aspectRatio(1F),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Clickable square thumbnail of an image with a titled button at the bottom.
 */
@Composable
fun titledTapCard(
    title: UiText,
    imageUrl: String?,
    enabled: Boolean,
    onLongPress: (() -> Unit)?,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.more),
    content: @Composable (() -> Unit)? = null,
) {

    // Order matters here: clipping before clickable keeps the press ripple inside the card shape.
    // aspectRatio then makes the card square from the incoming width.
    val cardModifier = modifier
            .clip(ThemeLocals.shapes.current.card)
            .clickable(onClick = onTap)
            .aspectRatio(1F)
    Box(
            modifier = cardModifier,
            contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize takes the Box's size after the other children are measured, so the image
        // never changes the card's size.
        loadImageOrIcon(imageUrl, modifier = Modifier.matchParentSize())

        // A null onLongPress reaches the button as null.
        TitledButton(
                title = title,
                enabled = enabled,
                onTap = onLongPress,
                buttonText = label,
                modifier = Modifier
                        // Draw over image.
                        .align(Alignment.BottomCenter)
                        .padding(Spacing.spacing16),
                content = content
        )
    }
}
