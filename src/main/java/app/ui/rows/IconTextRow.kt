/*
 * Draws one horizontal row with the text of a string resource followed by a drawable icon. The
 * caller sets the color, style, modifier and arrangement, and by default the pair is centered on
 * both axes.
 */
package app.ui.rows

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

@Composable
fun IconTextRow(
    @StringRes textRes: Int,
    @DrawableRes iconRes : Int,
    textSize: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    ) {

    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment

    ) {
        // The text is placed before the image, so the icon follows it in reading direction. The
        // textSize parameter is used as the text color.
        Text(
            text = stringResource(textRes),
            color = textSize,
            style = textStyle
        )
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(id = iconRes), contentDescription = null)
    }

}
