package app.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class LegacyBrandColors(
    val primary900: Color,
    val primary700: Color,
    val primary500: Color,
    val primary200: Color,
    val primary100: Color,
    val neutral1000: Color,
    val neutral900: Color,
    val neutral700: Color,
    val neutral600: Color,
    val neutral500: Color,
    val neutral300: Color,
    val neutral200: Color,
    val neutral0: Color,
    val green700: Color,
    val green500: Color,
    val green300: Color,
    val green100: Color,
    val green50: Color,
    val orange700: Color,
    val orange500: Color,
    val orange200: Color,
    val orange100: Color,
    val red900: Color,
    val red700: Color,
    val red200: Color,
    val red100: Color,
    val blue700: Color,
    val blue500: Color,
    val blue300: Color,
    val blue100: Color,
    val softYellow: Color,
    val softSand: Color,
    val softPeach: Color,
    val background: Color,
    val shimmer: Color,
    val shimmerBackground: Color
) {
    /**
     * This replaces the generated toString and prints the name LegacySportCityColors. equals and
     * hashCode stay generated. A field added to the constructor is not printed unless it is also
     * added here.
     */
    override fun toString(): String =
        "LegacySportCityColors(primary900=$primary900, primary700=$primary700, primary500=$primary500, " +
            "primary200=$primary200, primary100=$primary100, neutral1000=$neutral1000, " +
            "neutral900=$neutral900, neutral700=$neutral700, neutral600=$neutral600, " +
            "neutral500=$neutral500, neutral300=$neutral300, neutral200=$neutral200, " +
            "neutral0=$neutral0, green700=$green700, green500=$green500, green300=$green300, " +
            "green100=$green100, green50=$green50, orange700=$orange700, orange500=$orange500, " +
            "orange200=$orange200, orange100=$orange100, red900=$red900, red700=$red700, " +
            "red200=$red200, red100=$red100, blue700=$blue700, blue500=$blue500, blue300=$blue300, " +
            "blue100=$blue100, softYellow=$softYellow, softSand=$softSand, softPeach=$softPeach, " +
            "background=$background, shimmer=$shimmer, shimmerBackground=$shimmerBackground)"
}
