/*
 * Builds an animated lesson or event card in Compose. eventCard emits a background spacer, start
 * and end times, a status label, title, location, subtitle and icon, and tags each with a
 * LessonLayoutId so LessonMeasurePolicy can place them. The helper composables animate their own
 * changes: urlIcon crossfades between image URLs, statusText between statuses, subtitle between
 * subtitle states, and timeText draws a strike line that grows when the booking is cancelled.
 * eventCard also shares one MutableInteractionSource between the clickable layout and the
 * background spacer, so the press ripple is drawn only on the spacer.
 */
package app.lesson.components

import nl.syrirel.R
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import app.lifecycle2.rememberDpPxInt
import app.ui.text.textFor
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.backgroundColor
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size

/**
 * Shows the remote icon for the given URL string, or an empty box of the same size when the URL is
 * null, so the icon slot keeps its footprint either way.
 */
@Composable
fun urlIcon(
    key: String?,
    status: BookingStatus,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier
) {

    // Keying the animation on the URL string means every change of URL, including to or from null,
    // fades the old content out and the new content in; clip = false lets the content draw outside
    // the bounds while the size animates.
    AnimatedContent(
        targetState = key,
        modifier = modifier.fillMaxWidth(),
        transitionSpec = { fadeIn() togetherWith fadeOut() using SizeTransform(clip = false) },
        label = "Icon"
    ) {
        if (it != null) {
            // Converts the icon's dp size to whole pixels so Coil requests the image at the size
            // it is drawn, for example a 40 dp icon at density 2.0 gives 80 by 80 pixels.
            val pixels = rememberDpPxInt(LessonDefaults.iconSize)

            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(Uri.parse(it))
                .crossfade(true)
                .size(
                    Size(
                        Dimension.Pixels(pixels),
                        Dimension.Pixels(pixels)
                    )
                )
                .build()

            // The background shows behind the image while it loads or where it is transparent, and
            // turns green only when the card is highlighted and the status is Booked.
            AsyncImage(
                model = imageRequest, contentDescription = null, modifier = Modifier
                    .layoutId(LessonLayoutId.Icon)
                    .clip(ThemeLocals.shapesLocal.current.iconShape)
                    .background(if (isHighlighted && status == BookingStatus.Booked) ThemeLocals.dimensLocal.current.green100 else ThemeLocals.dimensLocal.current.neutral200)
                    .size(LessonDefaults.iconSize),
                contentScale = ContentScale.FillWidth
            )
        } else {
            // Reserves the same square as the image so the card layout does not shift when no URL
            // is given.
            Spacer(modifier = Modifier.size(LessonDefaults.iconSize))
        }
    }
}

/**
 * Composes one card from already-resolved texts; a cancelled status strikes through both times and
 * switches the subtitle icon.
 */
@Composable
fun eventCard(
    status: BookingStatus,
    startTime: UiText,
    endTime: UiText,
    title: UiText,
    location: UiText,
    subtitle: UiText?,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
    isSubtitleHighlighted: Boolean = false,
    showSubtitle: Boolean = true
) {

    // The clickable modifier below reports presses to this source with no indication of its own,
    // and the Ripple spacer draws them, so the ripple covers the spacer's measured area rather
    // than the whole layout.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple(color = ThemeLocals.dimensLocal.current.neutral300)
    // Remembered so the same policy instance is reused across recompositions.
    val layoutMeasurePolicy = remember { LessonMeasurePolicy() }

    // Both targets use green50, and the non-highlighted one only has alpha zero, so the fade
    // changes transparency without passing through another hue.
    val backgroundColor = animateColorAsState(
        targetValue =
        if (isHighlighted && status == BookingStatus.Booked)
            ThemeLocals.dimensLocal.current.green50
        else ThemeLocals.dimensLocal.current.green50.copy(alpha = 0f),
        animationSpec = LessonDefaults.defaultTweenSpec(),
        label = "Background Color"
    )

    // Each child carries a LessonLayoutId; the measure policy receives all of them and does the
    // positioning.
    Layout(
        content = {
            Spacer(
                modifier = Modifier
                    .layoutId(LessonLayoutId.Ripple)
                    .backgroundColor { backgroundColor.value }
                    .indication(interactionSource, rippleIndication)
            )

            timeText(
                modifier = Modifier
                    .layoutId(LessonLayoutId.StartTime),
                time = startTime,
                lineThrough = status == BookingStatus.Cancelled
            )

            timeText(
                modifier = Modifier
                    .layoutId(LessonLayoutId.EndTime),
                time = endTime,
                lineThrough = status == BookingStatus.Cancelled
            )

            statusText(
                status = status,
                modifier = Modifier
                    .layoutId(LessonLayoutId.Status)
            )

            Text(
                text = title.textFor(),
                modifier = Modifier
                    .layoutId(LessonLayoutId.Title),
                color = ThemeLocals.dimensLocal.current.neutral900,
                style = ThemeLocals.typographyLocal.current.headline6
            )

            Text(
                text = location.textFor(),
                modifier = Modifier
                    .layoutId(LessonLayoutId.Location),
                color = ThemeLocals.dimensLocal.current.neutral700,
                style = ThemeLocals.typographyLocal.current.subtitle3
            )

            subtitle(
                subtitle = subtitle,
                status = status,
                highlight = isSubtitleHighlighted,
                visible = showSubtitle,
                modifier = Modifier
                    .layoutId(LessonLayoutId.Subtitle)
            )

            urlIcon(
                key = imageUrl, status = status,
                isHighlighted = isHighlighted,
                modifier = Modifier.layoutId(LessonLayoutId.Icon)
            )
        },
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        measurePolicy = layoutMeasurePolicy
    )
}

/**
 * Crossfades the status label whenever the status value changes.
 */
@Composable
fun statusText(
    status: BookingStatus,
    modifier: Modifier = Modifier
) {
    AnimatedContent(
        targetState = status,
        modifier = modifier.fillMaxWidth(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "Status Text"
    ) {
        // Passes the AnimatedContent scope along with the current status so the label content is
        // drawn inside this animation.
        ClassScheduleComposables.statusLabelContent(this, it)
    }
}

@Composable
fun subtitle(
    subtitle: UiText?,
    status: BookingStatus,
    highlight: Boolean,
    visible: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The Subtitle object is the animation target, so a new one is built, and a crossfade runs,
    // when the subtitle text or the highlight flag changes.
    val transcriptIcon = remember(subtitle, highlight) {
        Subtitle(
            subtitle, status, highlight
        )
    }

    AnimatedContent(
        targetState = transcriptIcon,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() using SizeTransform(clip = false) },
        label = "Subtitle",
        content = {
            val subtitleIcon = when (status) {
                // Cancelled bookings get the alert-circle icon, and every other status gets the
                // question-mark icon.
                BookingStatus.Cancelled -> R.drawable.ic_we_alert_circle_2
                else -> R.drawable.ic_mono_ques
            }

            if (visible && (it.text != null)) {
                // The icon and text sit side by side, centred vertically, with spacing4 between
                // them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(space = Spacing.spacing4),
                ) {
                    // Icon and text share the same colour rule: red700 when highlighted, otherwise
                    // a neutral shade.
                    Icon(
                        painter = painterResource(id = subtitleIcon),
                        contentDescription = null,
                        modifier = Modifier.padding(top = Spacing.spacing2),
                        tint = if (it.highlight)
                            ThemeLocals.dimensLocal.current.red700
                        else
                            ThemeLocals.dimensLocal.current.neutral600
                    )

                    Text(
                        text = it.text.textFor(),
                        modifier = Modifier.fillMaxWidth(),
                        color = if (it.highlight)
                            ThemeLocals.dimensLocal.current.red700
                        else
                            ThemeLocals.dimensLocal.current.neutral700,
                        style = ThemeLocals.typographyLocal.current.subtitle3
                    )
                }
            } else {
                // A hidden or missing subtitle still yields a full-width spacer, so the fade has
                // content on both sides.
                Spacer(modifier = Modifier.fillMaxWidth())
            }
        }
    )
}

/**
 * Shows a time string and animates a red strike line across it as lineThrough turns on or off.
 */
@Composable
fun timeText(time: UiText?, lineThrough: Boolean, modifier: Modifier = Modifier) {
    //time layout text as it is required for animation of line in Time Text Composables while cancelling
    val textLayoutResult = remember {
        // Holds the latest text layout, written by onTextLayout below and handed to the draw cache
        // so the line can follow the rendered text.
        mutableStateOf<TextLayoutResult?>(
            null
        )
    }

    // Runs from 0 to 1 when the time becomes struck through and back to 0 when it no longer is.
    val progressLine = animateFloatAsState(
        targetValue = if (lineThrough) 1f else 0f,
        animationSpec = LessonDefaults.defaultTweenSpec(),
        label = "Time Text Line Through"
    )

    val lineColor = ThemeLocals.dimensLocal.current.red700

    // progressLine is the same State object on every recomposition, so the cache is rebuilt only
    // when lineThrough or the colour changes, while the animated value is read from that State.
    val lineThroughDrawer = remember(lineThrough, lineColor, progressLine) {
        LineProgressCache(
            lineThrough, lineColor, textLayoutResult, progressLine
        )
    }

    // A null time shows as an empty string, and the layout callback is remembered so the same
    // lambda is passed on every recomposition.
    Text(
        text = time?.textFor().orEmpty(),
        modifier = modifier.drawWithCache(
            onBuildDrawCache = lineThroughDrawer
        ),
        color = ThemeLocals.dimensLocal.current.neutral900,
        onTextLayout = remember {
            { result: TextLayoutResult -> textLayoutResult.value = result }
        },
        style = ThemeLocals.typographyLocal.current.headline6
    )

}
