/*
 * Builds a dialog header as a Compose Box. A close button sits at the top-start corner, and a
 * column below it shows an image loaded from the model's image URL, a fixed title string and the
 * model's text. A null state still renders: the image request gets null data and the text line is
 * empty.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import nl.syrirel.app.R
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.IconButton
import elroren.ElroRenOverviewUIModel


@Composable
fun Header(
    onCloseClicked: () -> Unit,
    state: ElroRenOverviewUIModel?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The request is keyed on the context and the URL, so it is rebuilt only when one of them
    // changes. Without this, every recomposition would hand AsyncImage a new request object, which
    // could restart the load.
    val imageRequest = remember(context, state?.imageUrl) {
        ImageRequest.Builder(context).data(state?.imageUrl).build()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children in declaration order, so the column declared after this button
        // is drawn over the same top-start corner.
        IconButton(
            onClick = onCloseClicked,
            R.drawable.ic_close,
            modifier = Modifier.padding(Spacing.spacing8),
        )
        Column(
            modifier = Modifier
                .padding(top = Spacing.spacing16, bottom = Spacing.spacing36),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

           // weight(1f) gives the image the column height left over after the two texts are
           // measured. A null contentDescription makes screen readers skip the image.
           AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )


            Text(
                text = stringResource(id = R.string.trained_muscles),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.spacing36),
                color = ThemeLocals.dimensLocal.current.neutral0,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typographyLocal.current.headline4
            )
            // The explicit fontWeight and fontSize override the matching values from caption2.
            Text(
                text = state?.text.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.dimensLocal.current.neutral0,
                fontWeight = FontWeight.Light,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typographyLocal.current.caption2
            )
        }
    }
}
