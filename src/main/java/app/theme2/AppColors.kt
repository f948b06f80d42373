package app.theme2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Text colours of the theme, read through an explicit composer. */
object AppColors {
    object Text {
        fun primary(composer: Composer): Color = ThemeAccessors.getColors(composer).font.neutral.level7

        fun secondary(composer: Composer): Color = ThemeAccessors.getColors(composer).font.neutral.level5
    }
}
