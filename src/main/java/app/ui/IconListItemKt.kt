/*
 * Draws a clickable card row with a shadowed icon badge at the start and a text column holding an
 * optional subtitle above the title. The icon comes from an image request built from description,
 * or otherwise from the drawable iconRes. With neither, only the badge background shows. A state
 * of UiState.IdleState disables clicks and adds loadingEffect. The ripple configuration derived
 * from iconSpec is provided around the whole card.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.images.ImageLoaders
import app.livedata.UiState
import app.modifiers.loadingEffect
import app.theme.IconSpec
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui5.ImageLoaderLocal
import app.ui5.ImageRequests
import app.ui5.PainterDefaults
import app.ui5.PainterFactory
import twopane.rippleConfigurationFor

@Composable
fun IconListItem(title : String, subtitle : String?, description : String?, @DrawableRes iconRes : Int?, state : UiState?, modifier : Modifier = Modifier, onClick : () -> Unit = {  }, iconSpec : IconSpec = IconSpec.Dark) {
    // Provided as LocalRippleConfiguration below, so the clickable card's ripple uses it.
    val customColors = rippleConfigurationFor(iconSpec)
    // Shadows the parameter with a non-null value: null becomes an empty string.
    val subtitle = remember(subtitle) { subtitle.orEmpty() }
    // Blank or whitespace-only subtitles count as absent, so no empty Text is laid out.
    val hasSubtitle = remember(subtitle) { subtitle.isNotBlank() }
    val ctx = LocalContext.current
    // The description string is the image source. The request is rebuilt only when the context or
    // description changes, and null description yields no request.
    val request = remember(ctx, description) { description?.let { ImageRequests.create(ctx, it) } }
    // A loaded image wins over the drawable resource.
    val iconData = request?.let {
        // Uses a loader from the composition local when one is provided, else falls back to the
        // app-wide loader for this context.
        val imageLoader = ImageLoaderLocal.local.current ?: ImageLoaders.get(LocalContext.current)
        PainterFactory.create(it, imageLoader, PainterDefaults.defaultTransform, null, ContentScale.Fit, DrawScope.DefaultFilterQuality)
    } ?: iconRes?.let { painterResource(it) }
    // Only UiState.IdleState counts. A null state leaves the card clickable.
    val isLoading = remember(state) { state is UiState.IdleState }
    CompositionLocalProvider(LocalRippleConfiguration provides customColors) {
        Box(modifier, contentAlignment = Alignment.TopStart) {
            // matchParentSize makes this background take the size of the Row drawn over it. clip
            // comes before background and clickable so both the surface colour and the ripple stay
            // inside shapeMd.
            Spacer(modifier = Modifier.matchParentSize().clip(ThemeLocals.shapesLocal.current.shapeMd).background(ThemeLocals.colorsLocal.current.surface).clickable(enabled = !isLoading, onClick = onClick).then(if (state is UiState.IdleState) Modifier.loadingEffect() else Modifier))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Box(Modifier.padding(start = Spacing.spacing8, top = Spacing.spacing8, bottom = Spacing.spacing8), contentAlignment = Alignment.Center) {
                    // Shadow and background share iconShape so the shadow follows the badge
                    // outline.
                    Spacer(modifier = Modifier.shadow(4.dp, ThemeLocals.shapesLocal.current.iconShape).background(ThemeLocals.colorsLocal.current.iconBackground, ThemeLocals.shapesLocal.current.iconShape).size(Spacing.iconBackgroundSize))
                    iconData?.let {
                        // Sized to the minimum touch target, independent of the badge size set
                        // just above.
                        Image(painter = it, contentDescription = null, modifier = Modifier.align(Alignment.Center).size(LocalViewConfiguration.current.minimumTouchTargetSize))
                    }
                }
                // weight(1f) gives the text all width left after the icon box. CenterVertically
                // overrides the Row's Top alignment for this column only.
                Column(Modifier.fillMaxWidth().weight(1.0f).padding(start = Spacing.spacing16, end = Spacing.spacing8).align(Alignment.CenterVertically), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    if (hasSubtitle) {
                        Text(subtitle, style = ThemeLocals.typographyLocal.current.subtitle)
                    }
                    // Always shown, after the subtitle when there is one.
                    Text(title, color = ThemeLocals.colorsLocal.current.neutral900, style = ThemeLocals.typographyLocal.current.title)
                }
            }
        }
    }
}
