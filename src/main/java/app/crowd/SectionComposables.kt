/*
 * Renders a tappable list section with an optional image, loaded from a string model, beside a
 * two-line header of name and openUntil. ExpandableSection lays out the row and supplies the
 * theme's ripple configuration to the click behind it. It hands name, selected and openUntil to
 * Header through a Crossfade keyed on name. Header picks the subtitle colour from selected.
 */
package app.crowd

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.text.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.text.UiText
import coil.compose.AsyncImage

@Composable
fun ExpandableSection(
    text: String?,
    name: UiText,
    selected: Boolean,
    openUntil: UiText,
    onDetails: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The theme's ripple configuration wraps the whole section so the clickable inside picks it
    // up.
    CompositionLocalProvider(value = LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.rippleConfiguration) {
        // The Box takes its size from the Row, and matchParentSize stretches the Spacer to that
        // size, padding included, so the whole section area calls onDetails.
        Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
            // Click target spanning the whole section behind the content
            Spacer(modifier = Modifier
                .matchParentSize()
                .clickable(
                    onClick = onDetails
                )
            )
            Row(
                modifier = Modifier
                    .padding(Spacing.spacing8)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = Spacing.spacing16),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null text no image is laid out, so the header starts at the row's padding
                // edge.
                if (text != null) {
                    // Height 86dp times ratio 1.14 gives a width of about 98dp; Crop fills that
                    // box and the clip rounds it by 12dp.
                    AsyncImage(
                        model = text,
                        contentDescription = null,
                        modifier = Modifier
                            .height(height = SectionDimens.imageHeight)
                            .aspectRatio(ratio = 1.14f)
                            .clip(shape = RoundedCornerShape(size = SectionDimens.cornerRadius)),
                        contentScale = ContentScale.Crop,
                    )
                }

                // Only a change of name starts a fade; new selected or openUntil values reach the
                // current header without animation.
                Crossfade(targetState = name, label = "TextSection") {
                    Header(it, selected, openUntil)
                }
            }
        }
    }
}

@Composable
private fun Header(name: UiText, selected: Boolean, openUntil: UiText, modifier: Modifier = Modifier) {
    // weight holds a colour that tints only the openUntil line.
    val weight = if(selected) ThemeLocals.dimensLocal.current.highlightColor else ThemeLocals.dimensLocal.current.secondaryTextColor
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = Spacing.spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        // The 21.6sp line height is 1.2 times the 18sp font size.
        Text(
            text = name.textFor(),
            color = ThemeLocals.dimensLocal.current.primaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 21.6.sp)
        )
        Text(
            text = openUntil.textFor(),
            color = weight,
            style = ThemeLocals.typographyLocal.current.subtitleStyle
        )
    }
}
