/*
 * Draws a row of three labeled icons for an activity: category, subcategory and duration.
 * DetailsContent gives each column equal width and places a full-height spacer between neighbours.
 * LabeledIcon stacks an icon, a fixed label string and a resolved UiText value, using colours and
 * text styles from the theme locals.
 */
package app.agepicker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.ui.BackgroundSpacer
import app.lifecycle2.textFor
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.model2.ActivityDetailsUIModel

@Composable
fun DetailsContent(
        details: ActivityDetailsUIModel,
        modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child, so the fillMaxHeight columns
    // and spacers all stretch to that height instead of to the parent's height.
    Row(
            modifier = modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
    ) {
        // Each of the three columns uses weight(1f), so they split the remaining width equally
        // after the spacers, for example one third each.
        LabeledIcon(
                icon = R.drawable.ic_category,
                label = stringResource(R.string.age_details_category),
                value = details.category,
                modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
        )
        // The spacer needs fillMaxHeight so that, under the intrinsic row height, it runs from top
        // to bottom between the columns.
        BackgroundSpacer(modifier = Modifier.fillMaxHeight())
        LabeledIcon(
                icon = R.drawable.ic_location,
                label = stringResource(R.string.age_details_subcategory),
                value = details.subCategory,
                modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
        )
        BackgroundSpacer(modifier = Modifier.fillMaxHeight())
        LabeledIcon(
                icon = R.drawable.ic_stopwatch,
                label = stringResource(R.string.age_details_duration),
                value = details.duration,
                modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
        )
    }
}

@Composable
fun LabeledIcon(
        @DrawableRes icon: Int,
        label: String,
        value: UiText,
        modifier: Modifier = Modifier,
) {
    // Despite its name, this value supplies the label and value colours used below.
    val colors = ThemeLocals.dimensLocal.current
    Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // The icon has no content description, so the label text that follows carries the meaning;
        // it is tinted with the label colour and spaced from the label by Spacing.iconGap.
        Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                        .padding(bottom = Spacing.iconGap)
                        .size(24.dp),
                tint = colors.labelColor,
        )
        Text(
                text = label,
                color = colors.labelColor,
                style = ThemeLocals.typographyLocal.current.labelStyle,
        )
        // textFor resolves the UiText into a displayed string, with its own colour and style that
        // differ from the label's.
        Text(
                text = value.textFor(),
                color = colors.valueColor,
                style = ThemeLocals.typographyLocal.current.valueStyle,
        )
    }
}
