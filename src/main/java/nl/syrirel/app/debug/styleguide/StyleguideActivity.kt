package nl.syrirel.app.debug.styleguide

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.setActivityContent

/**
 * The debug menu's style guide: every text style and brand colour of the app's theme, each under
 * its name.
 */
class StyleguideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent { Styleguide() }
    }
}

@Composable
private fun Styleguide() {
    val type = ThemeLocals.typographyLocal.current
    val colors = ThemeLocals.dimensLocal.current
    val styles = listOf(
        "headline1" to type.headline1, "headline2" to type.headline2, "headline3" to type.headline3,
        "headline4" to type.headline4, "headline5" to type.headline5, "headline6" to type.headline6,
        "subtitle1" to type.subtitle1, "subtitle2" to type.subtitle2, "subtitle3" to type.subtitle3,
        "body1" to type.body1, "body2" to type.body2, "body3" to type.body3, "overline" to type.overline,
        "caption1" to type.caption1, "caption2" to type.caption2, "caption3" to type.caption3,
        "caption4" to type.caption4, "caption5" to type.caption5, "button" to type.button,
        "label1" to type.label1, "label2" to type.label2, "label3" to type.label3,
    )
    val swatches = listOf(
        "primary900" to colors.primary900, "primary500" to colors.primary500, "primary100" to colors.primary100,
        "neutral1000" to colors.neutral1000, "neutral900" to colors.neutral900, "neutral500" to colors.neutral500,
        "neutral200" to colors.neutral200, "neutral0" to colors.neutral0, "green500" to colors.green500,
        "orange500" to colors.orange500, "red700" to colors.red700, "blue500" to colors.blue500,
        "background" to colors.background,
    )
    Column(
        Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState())
            .systemBarsPadding().padding(Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    ) {
        styles.forEach { (name, style) -> Text(name, style = style, color = colors.onSurface) }
        swatches.forEach { (name, color) ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8)) {
                Box(Modifier.size(32.dp).background(color, ThemeLocals.shapesLocal.current.sm))
                Text(name, style = type.body2, color = colors.onSurface)
            }
        }
    }
}
