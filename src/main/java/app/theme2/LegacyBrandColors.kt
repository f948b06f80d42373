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

    // Roles the screens colour by, mapped onto the scale above.
    val textPrimary: Color get() = neutral900
    val textColor: Color get() = neutral900
    val contentColor: Color get() = neutral900
    val backgroundColor: Color get() = background
    val textSecondary: Color get() = neutral700
    val textDisabled: Color get() = neutral500
    val titleColor: Color get() = neutral900
    val primary: Color get() = primary500
    val highlightColor: Color get() = primary900
    val iconTint: Color get() = neutral900
    val onSurface: Color get() = neutral900
    val secondary: Color get() = neutral700
    val toolbarColor: Color get() = background
    val toolbarText: Color get() = neutral900
    val cardBackground: Color get() = neutral0
    val surface: Color get() = neutral0
    val dialog: Color get() = neutral0
    val enabledContainerColor: Color get() = neutral0
    val disabledContainerColor: Color get() = neutral200
    val enabledContentColor: Color get() = neutral900
    val disabledContentColor: Color get() = neutral500
    val checkmarkColor: Color get() = neutral0
    val checkedColor: Color get() = primary500
    val disabledColor: Color get() = neutral300
    val borderColor: Color get() = neutral600
    val disabledBorderColor: Color get() = neutral300
    val container: Color get() = neutral0
    val outline: Color get() = neutral300
    val surfaceVariant: Color get() = neutral200
    val onSurfaceVariant: Color get() = neutral700
    val tertiary: Color get() = neutral200
    val onPrimary: Color get() = neutral0
    val titleText: Color get() = neutral900
    val disabledText: Color get() = neutral500
    val borderDefault: Color get() = neutral300
    val borderSelected: Color get() = primary500
    val contentPrimary: Color get() = neutral900
    val contentSelected: Color get() = primary500
    val contentDisabled: Color get() = neutral500
    val link: Color get() = primary500
    // The schedule's day picker: the tiles' grid lines, the selected tile's fill, the cover of an
    // unselected tile's bottom edge, the day texts, and the outline of a selected day outside the
    // contract.
    val gridColor: Color get() = neutral300
    val selectedColor: Color get() = primary100
    val unselectedColor: Color get() = background
    val contractSelectedTextColor: Color get() = primary900
    val dayTextColor: Color get() = neutral900
    val weekdayTextColor: Color get() = neutral700
    val backgroundNavigationTab: Color get() = primary500
    // The scale step between primary500 and primary200.
    val primary300: Color get() = androidx.compose.ui.graphics.lerp(primary500, primary200, 0.5f)
    // The pager's page indicator bars; their alpha tells the current page.
    val dotsOfChaos: Color get() = neutral0
    val cardText: Color get() = neutral900
    val imageBackground: Color get() = neutral200
    val tagBackground: Color get() = neutral200
    val tagText: Color get() = neutral900
    val statusText: Color get() = green700
    val cancelledText: Color get() = red700
    val labelText: Color get() = neutral700
    val actionBackground: Color get() = neutral200
    val actionText: Color get() = neutral900
    val primaryTextColor: Color get() = neutral900
    val secondaryTextColor: Color get() = neutral700
    // The performance charts: bars and the pill behind a bar's label.
    val chartBar: Color get() = primary500
    val barColor: Color get() = primary500
    val labelBackground: Color get() = neutral0
    // The area under a bottom sheet's buttons.
    val buttonAreaBackground: Color get() = neutral0
    // The crowd chart: bars and hour labels, the current hour stands out (its label in highlightColor).
    val muted: Color get() = neutral300
    val accent: Color get() = primary500
    val accentColor: Color get() = primary500
    val content: Color get() = neutral900
    // The backdrop: its header area and the sheet that holds the content.
    val backdropBackground: Color get() = primary900
    val backdropContent: Color get() = background
    val accentPrimary: Color get() = primary500
    val accentSecondary: Color get() = primary200
    // The push settings rows: text by switch state, on the surface colour.
    val textDefault: Color get() = neutral900
    val textActive: Color get() = neutral900
    val textInactive: Color get() = neutral500
    val surfaceBackground: Color get() = neutral0
    // The input fields: text colour when disabled, the cursor in and out of error.
    val disabled: Color get() = neutral500
    val error: Color get() = red700
    // Icon buttons: the round fill, the icon tint when enabled and disabled, the loading spinner.
    val iconButtonBackground: Color get() = neutral0
    val iconButtonActiveTint: Color get() = neutral900
    val iconButtonInactiveTint: Color get() = neutral500
    val iconButtonSpinner: Color get() = primary500
    // Bordered click boxes: the border when enabled and disabled.
    val enabledBorder: Color get() = borderColor
    val disabledBorder: Color get() = disabledBorderColor
}

/**
 * Maps the token palette onto the legacy colour set.
 */
internal fun legacyColorsOf(tokens: Tokens): LegacyBrandColors {
    val background = tokens.background
    // Arguments are positional, so their order must match the LegacyBrandColors parameters.
    // The neutral scale fills two consecutive slots at the dark end (neutral1000, neutral900),
    // and the Color literals stay fixed whatever the palette holds.
    return LegacyBrandColors(
        background.primary.darker,
        background.primary.dark,
        background.primary.base,
        background.primary.light,
        background.primary.lightest,
        background.neutral.level7,
        background.neutral.level7,
        background.neutral.level5,
        background.neutral.level4,
        background.neutral.level3,
        background.neutral.level2,
        background.neutral.level1,
        background.neutral.level0,
        background.utility.success.lighter,
        Color(0xFF357957),
        background.utility.success.base,
        background.utility.success.dark,
        background.utility.success.darker,
        Color(0xFFA64D07),
        Color(0xFFF57D20),
        Color(0xFFF9B580),
        Color(0xFFFEEEE2),
        tokens.font.utility.error,
        background.utility.error.light,
        background.utility.error.base,
        background.utility.error.dark,
        Color(0xFF004085),
        Color(0xFF2D75B5),
        Color(0xFFB8DAFF),
        Color(0xFFDAECFF),
        background.softYellow,
        background.softSand,
        background.softPeach,
        background.bg,
        background.neutral.level1,
        background.neutral.level2,
    )
}
