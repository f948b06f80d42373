package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Every property is a val with no default, so each token must be supplied at construction.
 * Equality compares every nested color, and copy() is the way to derive a variant.
 */
data class Tokens(
    val background: Background,
    val border: Border,
    val font: Font,
) {
    data class Background(
        val body: Color,
        val highlight: Color,
        val inverted: Color,
        val secondary: Color,
        val softPeach: Color,
        val softSand: Color,
        val softYellow: Color,
        val subtleNeutral: Color,
        val subtleNeutralPressed: Color,
        val tertiary: Color,
        val neutral: Neutral,
        val primary: Primary,
        val utility: Utility,
    ) {
        data class Neutral(
            val n100: Color,
            val n200: Color,
            val n300: Color,
            val n500: Color,
            val n600: Color,
            val n700: Color,
            val n800: Color,
            val n900: Color,
        )

        data class Primary(
            val y100: Color,
            val y200: Color,
            val y500: Color,
            val y700: Color,
            val y900: Color,
        )

        data class Utility(
            val error: Error,
            val success: Success,
            val warning: Warning,
        ) {
            data class Error(
                val e100: Color,
                val e200: Color,
                val e700: Color,
                val e900: Color,
            )

            data class Success(
                val s050: Color,
                val s100: Color,
                val s300: Color,
                val s500: Color,
                val s700: Color,
            )

            data class Warning(
                val w100: Color,
            )
        }
    }

    /**
     * primary is a single Color and is unrelated to color.primary, which is a Primary group.
     */
    data class Border(
        val borderDark: Color,
        val icon: Color,
        val iconInverted: Color,
        val primary: Color,
        val primaryDark: Color,
        val primaryDarkest: Color,
        val color: Colors,
    ) {
        data class Colors(
            val neutral: Neutral,
            val primary: Primary,
            val utility: Utility,
        ) {
            /**
             * Separate type from Background.Neutral and Font.Neutral despite the identical fields,
             * so a value of one cannot be passed where another is expected.
             */
            data class Neutral(
                val n100: Color,
                val n200: Color,
                val n300: Color,
                val n500: Color,
                val n600: Color,
                val n700: Color,
                val n800: Color,
                val n900: Color,
            )

            /**
             * Steps here use the p prefix, while Background.Primary names the same steps with y.
             */
            data class Primary(
                val p100: Color,
                val p200: Color,
                val p500: Color,
                val p700: Color,
                val p900: Color,
            )

            data class Utility(
                val error: Color,
                val success: Color,
                val successLight: Color,
                val successLightest: Color,
                val warning: Color,
            )
        }
    }

    /**
     * primary here is a single Color, unlike Background.primary, which is a group of shades.
     */
    data class Font(
        val highlight: Color,
        val inverted: Color,
        val neutral: Neutral,
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val utility: Utility,
    ) {
        data class Neutral(
            val n100: Color,
            val n200: Color,
            val n300: Color,
            val n500: Color,
            val n600: Color,
            val n700: Color,
            val n800: Color,
            val n900: Color,
        )

        data class Utility(
            val errorDark: Color,
            val errorLight: Color,
            val success: Color,
            val warning: Color,
        )
    }
}
