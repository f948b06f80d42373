/*
 * Draws one check-in entry: an optional divider spacer above a padded row that holds an optional
 * cropped thumbnail and a text column. The row is as tall as its tallest child, so the text column
 * stretches to the thumbnail's height and a weighted spacer pushes the date to the bottom. The
 * image load state is remembered and fed back from Coil's onState callback, which switches the
 * thumbnail's modifier once loading ends.
 */
package app.view.divider

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.ui.ShowBackgroundSpacer
import app.ui.text.textFor
import app.theme2.ActionButton
import app.theme2.ThemeLocals
import app.ui.modifier.backgroundWithShape
import effect.afterImageLoad
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter.State as ImageState
import coil.request.ImageRequest
import schedule.list.FeedItem.CheckInUIModel

@Composable
fun CheckInContent(
    item: CheckInUIModel,
    showDivider: Boolean,
    modifier: Modifier = Modifier
) {
    val dimens = ThemeLocals.dimensLocal.current
    val typography = ThemeLocals.typographyLocal.current

    Column(
        modifier = modifier.background(color = dimens.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is indented only at the start, by the same padding the row uses, so it lines
        // up with the row content.
        if (showDivider) {
            ShowBackgroundSpacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ActionButton.padding)
            )
        }

        // IntrinsicSize.Max gives the row a bounded height, without which the fillMaxHeight column
        // below could not stretch and the date would not move down.
        Row(
            Modifier
                .padding(ActionButton.padding)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(ActionButton.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered so the last reported load state survives recompositions; null means no
            // state has been reported yet.
            val imageState = remember { mutableStateOf<ImageState?>(null) }
            // With a null imageUrl no image is laid out, and the weighted text column takes the
            // whole row width.
            item.imageUrl?.let {
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(Uri.parse(it))
                    .crossfade(true)
                    .build()

                // Fixed at 116 by 82 dp with ContentScale.Crop, so images of any aspect ratio fill
                // the box and the overflow is cut off.
                AsyncImage(
                    model = request,
                    modifier = Modifier
                        .size(116.dp, 82.dp)
                        .backgroundWithShape(ThemeLocals.shapesLocal.current.medium)
                        .then(
                            when (imageState.value) {
                                is ImageState.Success, is ImageState.Error -> {
                                    // Applied once loading has ended, whether it succeeded or
                                    // failed; the initial null, Empty and Loading states take the
                                    // plain Modifier branch.
                                    Modifier.afterImageLoad()
                                }

                                else -> Modifier
                            }
                        ),
                    contentDescription = null,
                    onState = { imageState.value = it },
                    contentScale = ContentScale.Crop
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.title,
                    color = dimens.neutral900,
                    style = typography.headline6,
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.subtitle,
                    color = dimens.neutral600,
                    style = typography.subtitle3
                )

                // Takes the leftover column height; when the text is taller than the thumbnail
                // nothing is left, and the date follows the subtitle directly.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.formattedDate.textFor(),
                    style = typography.subtitle3,
                    color = dimens.neutral600
                )
            }
        }
    }
}
