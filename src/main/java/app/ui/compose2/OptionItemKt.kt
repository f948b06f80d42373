/*
 * Renders one option as a tappable row. An outer box clips to the theme shape and handles the
 * click with a ripple. Inside, a row places, from start to end, an image loaded asynchronously
 * from the option's icon string, the title, and an arrow icon. Colors, shape and typography are
 * read from theme composition locals, so the row follows whichever theme supplies them.
 */
package app.ui.compose2

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.theme2.Spacing
import nl.syrirel.app.R
import app.theme2.ThemeLocals
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ui.profile.model.OptionItem
import ui.profile.model.OptionItem.Link

/**
 * Clickable option row: the option's image, its title and a trailing arrow icon.
 * Links that are not internal show an up-right arrow instead of the plain one.
 */
@Composable
fun OptionItem(
    option: OptionItem,
    onClickOption: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same instance survives recomposition, because clickable uses it to track
    // the pressed state that drives the ripple.
    val source = remember { MutableInteractionSource() }
    // Clip comes before clickable so the ripple stays inside the theme shape rather than filling
    // the rectangular bounds.
    Box(
        modifier = modifier
            .clip(ThemeLocals.shapesLocal.current.shape)
            .clickable(
                interactionSource = source,
                indication = ripple(color = ThemeLocals.dimensLocal.current.neutral300),
                onClick = onClickOption
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.spacing16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Coil loads the image from a Uri parsed from the icon string, and crossfade fades it
            // in once it has loaded.
            val request = ImageRequest.Builder(context = LocalContext.current)
                .apply {
                    data(Uri.parse(option.icon))
                    crossfade(enable = true)
                }
                .build()
            // The content description is null, so accessibility services skip this image and rely
            // on the title text beside it.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.size(IconSize)
            )
            // weight(1f) gives the title all the width left after the two fixed-size icons, which
            // pushes the arrow to the end edge.
            Text(
                text = option.title,
                color = ThemeLocals.dimensLocal.current.neutral900,
                style = ThemeLocals.typographyLocal.current.body,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Spacing.spacing16)
            )
            // Example: a Link whose isInternal is false gets the up-right arrow, while an internal
            // Link or any option that is not a Link gets the plain right arrow.
            Icon(
                painter = painterResource(
                    id = if (option is Link && option.isInternal.not()) R.drawable.gama_icon_up_right
                    else R.drawable.gama_icon_right
                ),
                contentDescription = null,
                modifier = Modifier.size(IconSize),
                tint = ThemeLocals.dimensLocal.current.neutral500
            )
        }
    }
}
