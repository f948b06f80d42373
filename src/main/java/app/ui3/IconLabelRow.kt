package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import app.lifecycle2.textFor
import app.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.schedule.LambdaDispatcher

@Composable
fun IconWithLabel(
    @DrawableRes resId: Int,
    text: UiText,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing4),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // Filled by the onTextLayout handler below, and also handed to the LambdaDispatcher that
        // gives the text its alignment position.
        val layoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
        // The icon aligns by its full measured height, so its bottom edge lines up with the
        // position the text reports.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.alignBy { h -> h.measuredHeight },
            colorFilter = ColorFilter.tint(ThemeLocals.dimensLocal.current.neutral0)
        )
        // remember keeps one dispatcher and one handler instance across recompositions.
        Text(
            text = textFor(text),
            color = ThemeLocals.dimensLocal.current.neutral0,
            style = ThemeLocals.typographyLocal.current.labelStyle,
            modifier = Modifier
                .alignBy(remember { LambdaDispatcher(layoutState, 1) }),
            onTextLayout = remember { TextStateHandler(0, layoutState) }
        )
    }
}
