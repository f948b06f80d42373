/*
 * Shows one page described by a LoginWelcomeDefaults value: its image fills a centred Box behind
 * its title. The title string resource is resolved and passed with a bold SpanStyle to
 * BoldMarkup.rememberStyledText, then drawn in the theme's neutral0 colour and headline2 style.
 */
package ui.page

import app.chart.GradientBackdrop
import app.loginwelcome.LoginWelcomeDefaults
import app.statusbar.BoldMarkup
import app.theme2.Spacing
import app.theme2.ThemeLocals.LocalAppColors
import app.theme2.ThemeLocals.LocalAppTypography
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun Page(page: LoginWelcomeDefaults, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // matchParentSize sizes the image to the Box only after the other children are measured,
        // so the caller's modifier and the padded title set the Box's size. Crop then scales the
        // image to cover that area and cuts off any overflow.
        Image(
            painter = painterResource(page.imageRes),
            contentDescription = "",
            modifier = Modifier.matchParentSize()
                .drawWithContent(GradientBackdrop.LoginWelcomeScreen),
            contentScale = ContentScale.Crop
        )
        Text(
            text = BoldMarkup.rememberStyledText(stringResource(page.titleRes), SpanStyle(fontWeight = FontWeight.Bold)),
            modifier = Modifier.fillMaxWidth().padding(Spacing.spacing16),
            color = LocalAppColors.current.neutral0,
            style = LocalAppTypography.current.headline2
        )
    }
}
