/*
 * Draws a clickable row with an explanatory message and a call-to-action button on the left, and a
 * fixed-width decorative image strip on the right. The whole row and the button both call the same
 * onClick. The ripple style is taken from the theme's extras and provided to everything inside the
 * row. Colours and text style come from theme composition locals, and the message and button label
 * come from string resources.
 */
package app.ui.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDefault
import nl.syrirel.app.R

@Composable
internal fun ClickableWorkoutRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val rippleConfiguration = ThemeLocals.extrasLocal.current.rippleConfiguration

    // Providing the theme's ripple configuration here means the clickable row and the nested text
    // button use that ripple instead of the Material default.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration,
    ) {
        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the image
        // strip's fillMaxHeight stretches to the text column's height rather than to the parent's
        // maximum. The background is applied before clickable, so the ripple draws over the
        // neutral fill.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .background(ThemeLocals.dimensLocal.current.neutral200)
                .clickable(
                    role = Role.Button,
                    onClick = onClick,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            var textColumnSize by remember { mutableStateOf(IntSize.Zero) }

            // weight(1f) gives the column all the width left after the 105 dp image strip. Start
            // padding 24, end 8 and vertical 16 apply inside that width.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = Spacing.spacing24, end = Spacing.spacing8)
                    .padding(vertical = Spacing.spacing16)
                    .onSizeChanged { textColumnSize = it },
                verticalArrangement = Arrangement.Top,

                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.activity_past_error_body),
                    color = ThemeLocals.dimensLocal.current.neutral900,
                    style = ThemeLocals.typographyLocal.current.bodyMedium,
                )

                // It gets the same onClick as the row, so tapping the button or anywhere else on
                // the row leads to the same action.
                TextButtonDefault(
                    text = stringResource(R.string.mvp_only_checkin_cta),
                    onClick,
                    modifier = Modifier
                        .padding(top = Spacing.spacing8),
                )
            }

            val imagePainter = painterResource(R.drawable.bg_missed_workout)
            // A Spacer serves as an empty 105 dp wide surface that only draws the image. Clipping
            // comes before paint, so the image is cut to the slanted outline. sizeToIntrinsics =
            // false keeps the image from affecting the layout size. FillHeight scales the image to
            // the row's height while keeping its aspect ratio, and the alignment chooses which
            // part shows if the scaled image is wider than the strip.
            Spacer(
                modifier = Modifier
                    .clip(SlantedShape)
                    .width(105.dp)
                    .fillMaxHeight()
                    .paint(
                        painter = imagePainter,
                        sizeToIntrinsics = false,
                        contentScale = ContentScale.FillHeight,
                        alignment = ScaledEndAlignment,
                    ),
            )
        }
    }
}
