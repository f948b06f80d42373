/*
 * Draws a tappable specialist card: a Box stacks a clickable, clipped layer under a row with the
 * specialist's image and name and role text. The click layer is a Spacer sized with
 * matchParentSize, so it takes the card's size from the Row without changing the layout. The Row
 * is drawn on top of it. Taps go to a remembered SpecialistClickAction built from onClick and the
 * specialist.
 */
package specialist

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.text.textFor
import app.specialist.SpecialistUIModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The caller's modifier applies only to the outer Box, and the Box's size comes from the Row's
 * content.
 */
@Composable
fun SpecialistCard(
    specialist: SpecialistUIModel,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The theme's ripple configuration is provided only to the click layer inside this block,
        // not to the Row.
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.rippleConfiguration,
        ) {
            // Remembered so that the ripple's interaction state survives recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            // Rebuilt only when onClick or specialist changes, so clickable otherwise keeps
            // receiving the same action object.
            val clickAction = remember(onClick, specialist) { SpecialistClickAction(onClick, specialist) }

            // Clickable layer behind the content, sized to the whole card
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .clip(ThemeLocals.shapesLocal.current.cardShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = clickAction
                    )
            )
        }
        Row(
            modifier = Modifier.padding(Spacing.spacing8),
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(specialist.imageUrl?.let { Uri.parse(it) })
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .clip(ThemeLocals.shapesLocal.current.cardShape),
                contentScale = ContentScale.Crop,
            )

            // Name and role stack with a small fixed gap, aligned to the start edge.
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.spacing2),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = specialist.name.textFor(),
                    color = ThemeLocals.dimensLocal.current.textPrimary,
                    style = ThemeLocals.typographyLocal.current.title
                )
                Text(
                    text = specialist.role.textFor(),
                    color = ThemeLocals.dimensLocal.current.textSecondary,
                    style = ThemeLocals.typographyLocal.current.subtitle
                )
            }
        }
    }
}
