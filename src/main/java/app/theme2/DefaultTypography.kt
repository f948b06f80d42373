/*
 * Builds one fixed ThemeTypography of twenty-two text styles, computed once when DefaultTypography
 * is first accessed and reused for every later read. Every style takes its family from AppFonts.
 * Most line heights are the font size times a ratio, and all styles but body1 opt into paragraph
 * line breaking and automatic hyphenation.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.sp

object DefaultTypography {

    /**
     * Evaluated once when the object initialises, so every reader gets the same instance. The run
     * block keeps the individual styles local, so only the assembled ThemeTypography is exposed.
     */
    val typography = run {
        val fontFamilyAll = AppFonts.fontFamilyAll
        // Only headline2 uses this family; every other style uses fontFamilyAll.
        val fontFamilyRegular = AppFonts.fontFamilyRegular

        // Line height equals the 48sp font size, a ratio of 1, so wrapped headline lines sit
        // tight.
        val headline1 = TextStyle(
            fontSize = 48.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 48.sp,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // Sets no fontWeight, so the weight stays unspecified and is decided by the regular family
        // or by any style merged over it. It matches headline1 in size and line height.
        val headline2 = TextStyle(
            fontSize = 48.sp,
            fontFamily = fontFamilyRegular,
            lineHeight = 48.sp,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // From here on, most line heights are size times a ratio; for example, 32.sp * 1.2f gives
        // 38.4sp.
        val headline3 = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 32.sp * 1.2f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val headline4 = TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.W700,      // Bold
            fontFamily = fontFamilyAll,
            lineHeight = 26.sp * 1.2f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val headline5 = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,      // Bold
            fontFamily = fontFamilyAll,
            lineHeight = 20.sp * 1.2f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val headline6 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,      // Bold
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.2f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // The 1.25 ratio gives an even 20sp line height; subtitle2 differs from this style only in
        // weight.
        val subtitle1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.25f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val subtitle2 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,      // Medium
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.25f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val subtitle3 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 14.sp * 1.2f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // The loosest line height in the set, 16 × 1.7 = 27.2sp. This is the only style that
        // leaves lineBreak and hyphens at TextStyle's unspecified defaults.
        val body1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,    // Regular
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.7f,
        )

        // body2, body3, overline and label1 carry the same values: 16sp, SemiBold and a 21.6sp
        // line height. They are separate instances, so changing one leaves the others as they are.
        val body2 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.35f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val body3 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.35f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val overline = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.35f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // 13 × 1.35 = 17.55sp; the fractional value is passed on as computed, with no rounding
        // here.
        val caption1 = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 13.sp * 1.35f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // caption2 and caption3 copy the sizes and ratios of headline6 and headline5, but at
        // Medium weight instead of Bold.
        val caption2 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,      // Medium
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.2f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val caption3 = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W500,      // Medium
            fontFamily = fontFamilyAll,
            lineHeight = 20.sp * 1.2f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // caption4 and caption5 set no lineHeight, so it stays unspecified and the line height
        // comes from the font metrics or from a style merged over it.
        val caption4 = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val caption5 = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.W500,      // Medium
            fontFamily = fontFamilyAll,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // Line height equals the 16sp font size, a 1:1 ratio.
        val button = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,      // Bold
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        val label1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 16.sp * 1.35f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // Uses a 1:1 line height at 14sp. subtitle3 has the same size and weight but a 16.8sp line
        // height.
        val label2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,      // SemiBold
            fontFamily = fontFamilyAll,
            lineHeight = 14.sp,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // 10 × 1.2 gives a 12sp line height.
        val label3 = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.W500,      // Medium
            fontFamily = fontFamilyAll,
            lineHeight = 10.sp * 1.2f,
            lineBreak = LineBreak.Paragraph,
            hyphens = Hyphens.Auto
        )

        // Named arguments bind each local to the parameter of the same name, so reordering these
        // lines is harmless. Pairing a name with another style's variable would still compile and
        // silently swap the styles.
        ThemeTypography(
            headline1 = headline1,
            headline2 = headline2,
            headline3 = headline3,
            headline4 = headline4,
            headline5 = headline5,
            headline6 = headline6,
            subtitle1 = subtitle1,
            subtitle2 = subtitle2,
            subtitle3 = subtitle3,
            body1 = body1,
            body2 = body2,
            body3 = body3,
            overline = overline,
            caption1 = caption1,
            caption2 = caption2,
            caption3 = caption3,
            caption4 = caption4,
            caption5 = caption5,
            button = button,
            label1 = label1,
            label2 = label2,
            label3 = label3
        )
    }
}
