/*
 * Builds the two Tokens sets, dark and light, from the shared PaletteColors swatches. Each
 * function builds background, border and font groups and passes them to Tokens. In the light
 * palette the neutral scales run from Grey100 at level0 to Grey900 at level7. The dark palette
 * starts at Grey900 but is not a plain mirror. Each call builds new objects, so a caller that
 * needs one instance has to keep it.
 */
package app.theme2

import app.theme2.PaletteColors.*

/**
 * The light and dark token palettes.
 */
object ThemePalettes {

// The dark neutral scale repeats Grey800 at level1 and level2. Through rippleConfigsOf, default
// and dark therefore get the same ripple color, darker gets Grey500, darkest Grey600 and light
// Grey900.
fun darkPalette(): Tokens {
    // bg and solidDarkest are both Grey900 and both tones are Grey100. Error runs from dark Red900
    // to lighter Red100, the reverse of lightPalette, and success darker and dark share Green100.
    val background = Tokens.Background(
        bg = Grey900.color,
        barActive = Yellow500.color,

        toneNeutral = Grey100.color,
        toneInverse = Grey100.color,

        // Soft tints
        softPeach = SoftPeach.color,
        softSand = SoftSand.color,
        softYellow = SoftYellow.color,

        // Solid tones
        solidDark = Grey800.color,
        solidDarker = Grey700.color,
        solidDarkest = Grey900.color,

        neutral = Tokens.Background.BackgroundNeutral(
            level0 = Grey900.color,
            level1 = Grey800.color,
            level2 = Grey800.color,
            level3 = Grey500.color,
            level4 = Grey600.color,
            level5 = Grey700.color,
            level6 = Grey200.color,
            level7 = Grey100.color
        ),
        primary = Tokens.Background.BackgroundPrimary(
            lightest = Yellow100.color,
            light = Yellow200.color,
            base = Yellow500.color,
            dark = Yellow700.color,
            darker = Yellow900.color
        ),
        utility = Tokens.Background.BackgroundUtility(
            error = Tokens.Background.BackgroundUtility.BackgroundUtilityError(
                dark = Red900.color,
                base = Red700.color,
                light = Red200.color,
                lighter = Red100.color
            ),
            success = Tokens.Background.BackgroundUtility.BackgroundUtilitySuccess(
                darker = Green100.color,
                dark = Green100.color,
                base = Green300.color,
                light = Green500.color,
                lighter = Green700.color
            ),
            warning = Tokens.Background.BackgroundUtility.BackgroundUtilityWarning(
                base = Yellow900.color
            )
        )
    )

    // Border levels 1 and 2 are both Grey100, and levels 3 to 5 climb the yellow scale. The nested
    // neutral scale matches the background one except at level4, which is Grey300 here against
    // Grey600 there.
    val border = Tokens.Border(
        level0 = Grey800.color,
        level1 = Grey100.color,
        level2 = Grey100.color,
        level3 = Yellow500.color,
        level4 = Yellow700.color,
        level5 = Yellow900.color,
        colors = Tokens.Border.BorderColors(
            neutral = Tokens.Border.BorderColors.BorderColorsNeutral(
                level0 = Grey900.color,
                level1 = Grey800.color,
                level2 = Grey800.color,
                level3 = Grey500.color,
                level4 = Grey300.color,
                level5 = Grey700.color,
                level6 = Grey200.color,
                level7 = Grey100.color
            ),
            primary = Tokens.Border.BorderColors.BorderColorsPrimary(
                lightest = Yellow100.color,
                light = Yellow200.color,
                base = Yellow500.color,
                dark = Yellow700.color,
                darker = Yellow900.color
            ),
            utility = Tokens.Border.BorderColors.BorderColorsUtility(
                base = Red700.color,
                success = Green700.color,
                wishlist = Green300.color,
                highlight = Green100.color,
                disabled = Yellow500.color
            )
        )
    )

    // The neutral text scale repeats the dark background neutral scale step for step, so text at a
    // level has the same color as a surface at that level.
    val font = Tokens.Font(
        onactive = Yellow500.color,
        onlabel = Grey900.color,

        neutral = Tokens.Font.FontNeutral(
            level0 = Grey900.color,
            level1 = Grey800.color,
            level2 = Grey800.color,
            level3 = Grey500.color,
            level4 = Grey600.color,
            level5 = Grey700.color,
            level6 = Grey200.color,
            level7 = Grey100.color
        ),
        oncard = Grey900.color,
        onstalker = Grey600.color,
        inverse = Grey200.color,
        utility = Tokens.Font.FontUtility(
            error = Red100.color,
            success = Green700.color,
            warning = Red700.color,
            highlight = SoftYellow.color
        )
    )

    // The three groups are passed by position, so their order must follow the Tokens constructor.
    return Tokens(background, border, font)
}

// The light neutral scale steps through Grey100, 200, 300, 500, 600, 700, 800 and 900.
// rippleConfigsOf therefore gives default Grey200, dark Grey300, darker Grey500, darkest Grey600
// and light Grey100.
fun lightPalette(): Tokens {
    // bg and solidDarkest are both Grey100. Here the error scale runs from dark Red100 to lighter
    // Red900, and warning uses SoftYellow in place of Yellow900.
    val background = Tokens.Background(
        bg = Grey100.color,
        barActive = Yellow500.color,
        toneNeutral = Grey900.color,
        toneInverse = Grey900.color,

        // Soft tints
        softPeach = SoftPeach.color,
        softSand = SoftSand.color,
        softYellow = SoftYellow.color,

        // Solid tones
        solidDark = Grey200.color,
        solidDarker = Grey300.color,
        solidDarkest = Grey100.color,

        neutral = Tokens.Background.BackgroundNeutral(
            level0 = Grey100.color,
            level1 = Grey200.color,
            level2 = Grey300.color,
            level3 = Grey500.color,
            level4 = Grey600.color,
            level5 = Grey700.color,
            level6 = Grey800.color,
            level7 = Grey900.color
        ),
        primary = Tokens.Background.BackgroundPrimary(
            lightest = Yellow100.color,
            light = Yellow200.color,
            base = Yellow500.color,
            dark = Yellow700.color,
            darker = Yellow900.color
        ),
        utility = Tokens.Background.BackgroundUtility(
            error = Tokens.Background.BackgroundUtility.BackgroundUtilityError(
                dark = Red100.color,
                base = Red200.color,
                light = Red700.color,
                lighter = Red900.color
            ),
            success = Tokens.Background.BackgroundUtility.BackgroundUtilitySuccess(
                darker = Green050.color,
                dark = Green100.color,
                base = Green300.color,
                light = Green500.color,
                lighter = Green700.color
            ),
            warning = Tokens.Background.BackgroundUtility.BackgroundUtilityWarning(
                base = SoftYellow.color
            )
        )
    )

    // level0 is Grey600 and level1 Grey900, unlike darkPalette. The primary and utility border
    // colors are the same in both palettes.
    val border = Tokens.Border(
        level0 = Grey600.color,
        level1 = Grey900.color,
        level2 = Grey100.color,
        level3 = Yellow500.color,
        level4 = Yellow700.color,
        level5 = Yellow900.color,
        colors = Tokens.Border.BorderColors(
            neutral = Tokens.Border.BorderColors.BorderColorsNeutral(
                level0 = Grey100.color,
                level1 = Grey200.color,
                level2 = Grey300.color,
                level3 = Grey500.color,
                level4 = Grey600.color,
                level5 = Grey700.color,
                level6 = Grey800.color,
                level7 = Grey900.color
            ),
            primary = Tokens.Border.BorderColors.BorderColorsPrimary(
                lightest = Yellow100.color,
                light = Yellow200.color,
                base = Yellow500.color,
                dark = Yellow700.color,
                darker = Yellow900.color
            ),
            utility = Tokens.Border.BorderColors.BorderColorsUtility(
                base = Red700.color,
                success = Green700.color,
                wishlist = Green300.color,
                highlight = Green100.color,
                disabled = Yellow500.color
            )
        )
    )

    // onlabel flips to Grey100 and inverse to Grey700. oncard and onstalker keep their dark
    // values, and error and highlight take Red900 and Yellow900.
    val font = Tokens.Font(
        onactive = Yellow500.color,
        onlabel = Grey100.color,
        neutral = Tokens.Font.FontNeutral(
            level0 = Grey100.color,
            level1 = Grey200.color,
            level2 = Grey300.color,
            level3 = Grey500.color,
            level4 = Grey600.color,
            level5 = Grey700.color,
            level6 = Grey800.color,
            level7 = Grey900.color
        ),
        oncard = Grey900.color,
        onstalker = Grey600.color,
        inverse = Grey700.color,
        utility = Tokens.Font.FontUtility(
            error = Red900.color,
            success = Green700.color,
            warning = Red700.color,
            highlight = Yellow900.color
        )
    )

    // Passed by position, in the same order as darkPalette.
    return Tokens(background, border, font)
}
}
