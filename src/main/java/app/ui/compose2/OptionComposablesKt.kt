/*
 * Renders a list of profile options as tappable tiles, choosing the layout from how many options
 * there are. OptionList picks the layout and passes each tile a no-argument click lambda that
 * reports the tapped OptionItem back through onOptionClick. Both tile composables read colors,
 * shapes and typography from the ThemeLocals composition locals. Each tile loads its icon from
 * option.icon through Coil and shows option.title beside the icon or beneath it.
 */
package app.ui.compose2

import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.collections.immutable.ImmutableList
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals
import ui.profile.model.OptionItem

@Composable
fun OptionList(
    options: ImmutableList<OptionItem>,
    onOptionClick: (OptionItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing24),
    ) {
        // A single option is shown as one full-width row; several share a row as equal-width tiles.
        if (options.size == 1) {
            // first() cannot throw here because this branch runs only when the list holds exactly
            // one item.
            val option = options.first()
            // Each lambda captures its own option, so the caller learns which item was tapped
            // without the tile knowing about OptionItem callbacks.
            OptionRowTile(option = option, onClickOption = { onOptionClick(option) })
        } else {
            // An empty list also lands in this branch and produces an empty Row.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives every tile an equal share of the width left after the gaps;
                // with three tiles and gap g, each is (width − 2g)/3 wide.
                options.forEach { option ->
                    OptionTile(
                        option = option,
                        onClickOption = { onOptionClick(option) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
fun OptionRowTile(
    option: OptionItem,
    onClickOption: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colors come from the local named dimensLocal, and the neutral shades below are read from
    // it.
    val colors = ThemeLocals.dimensLocal.current
    val shapes = ThemeLocals.shapesLocal.current

    // The background is drawn with the shape and then clipped, so the ripple from clickable stays
    // inside the rounded shape.
    Box(
        modifier = modifier
            .background(colors.neutral200, shapes.shapeSm)
            .clip(shapes.shapeSm)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colors.neutral300),
                onClick = onClickOption,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxWidth plus Center arrangement centres the icon and title as a pair across the
        // tile, regardless of the Box's TopStart alignment.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.spacing24),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A new request is built on each recomposition; option.icon is parsed as a Uri and the
            // image fades in once loaded.
            val request = ImageRequest.Builder(LocalContext.current)
            request.data(Uri.parse(option.icon))
            request.crossfade(true)
            // The content description is null, so accessibility services read only the title text
            // next to it.
            AsyncImage(request.build(), null, Modifier.size(24.dp))
            Text(
                text = option.title,
                modifier = Modifier.padding(start = Spacing.spacing8),
                color = colors.neutral900,
                style = ThemeLocals.typographyLocal.current.bodyMedium,
            )
        }
    }
}

@Composable
fun OptionTile(
    option: OptionItem,
    onClickOption: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ThemeLocals.dimensLocal.current
    val shapes = ThemeLocals.shapesLocal.current

    Box(
        modifier = modifier
            .background(colors.neutral200, shapes.shapeSm)
            .clip(shapes.shapeSm)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colors.neutral300),
                onClick = onClickOption,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the Box's TopStart alignment for this column, centring the
        // icon-over-title stack in the tile.
        Column(
            modifier = Modifier
                .padding(vertical = Spacing.spacing24)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val request = ImageRequest.Builder(LocalContext.current)
            request.data(Uri.parse(option.icon))
            request.crossfade(true)
            AsyncImage(request.build(), null, Modifier.size(24.dp))
            Text(
                text = option.title,
                modifier = Modifier.padding(top = Spacing.spacing8),
                color = colors.neutral900,
                style = ThemeLocals.typographyLocal.current.bodyMedium,
            )
        }
    }
}
