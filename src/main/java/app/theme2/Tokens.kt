/*
 * Holds a theme's colours as one immutable value: Tokens groups background, border and font
 * colours, and each group nests smaller data classes down to single Color fields. No field has a
 * default, so building a Tokens means passing every colour. Because every type is a data class,
 * two Tokens with equal colours compare equal, and copy can derive a variant with one group
 * replaced.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The parameter order is also the order of component1 to component3 used by destructuring, so
 * reordering these changes what destructuring code receives.
 */
data class Tokens(
    val background: Background,
    val border: Border,
    val font: Font,
) {
    /**
     * Ten single colours sit beside three nested groups; copy on Background replaces a whole group
     * at once, so changing one neutral level needs a nested copy of BackgroundNeutral.
     */
    data class Background(
        val bg: Color,
        val barActive: Color,
        val toneNeutral: Color,
        val toneInverse: Color,
        val softPeach: Color,
        val softSand: Color,
        val softYellow: Color,
        val solidDark: Color,
        val solidDarker: Color,
        val solidDarkest: Color,
        val neutral: BackgroundNeutral,
        val primary: BackgroundPrimary,
        val utility: BackgroundUtility,
    ) {
        /**
         * Nothing here enforces any ordering between the eight levels; what each level means comes
         * only from the colours the caller passes.
         */
        data class BackgroundNeutral(
            val level0: Color,
            val level1: Color,
            val level2: Color,
            val level3: Color,
            val level4: Color,
            val level5: Color,
            val level6: Color,
            val level7: Color,
        )

        data class BackgroundPrimary(
            val lightest: Color,
            val light: Color,
            val base: Color,
            val dark: Color,
            val darker: Color,
        )

        /**
         * The three states have different depths: error has four shades, success five, and warning
         * only a base.
         */
        data class BackgroundUtility(
            val error: BackgroundUtilityError,
            val success: BackgroundUtilitySuccess,
            val warning: BackgroundUtilityWarning,
        ) {
            data class BackgroundUtilityError(
                val dark: Color,
                val base: Color,
                val light: Color,
                val lighter: Color,
            )

            data class BackgroundUtilitySuccess(
                val darker: Color,
                val dark: Color,
                val base: Color,
                val light: Color,
                val lighter: Color,
            )

            data class BackgroundUtilityWarning(
                val base: Color,
            )
        }
    }

    /**
     * The top-level levels are single colours; the nested colors group holds the scales.
     */
    data class Border(
        val level0: Color,
        val level1: Color,
        val level2: Color,
        val level3: Color,
        val level4: Color,
        val level5: Color,
        val colors: BorderColors,
    ) {
        /**
         * Separate types from the Background groups despite similar fields, so a value of one
         * cannot be passed where another is expected.
         */
        data class BorderColors(
            val neutral: BorderColorsNeutral,
            val primary: BorderColorsPrimary,
            val utility: BorderColorsUtility,
        ) {
            /**
             * These levels are separate fields from Border's own level0 to level5, so
             * Border.level0 and Border.colors.neutral.level0 can hold different colours.
             */
            data class BorderColorsNeutral(
                val level0: Color,
                val level1: Color,
                val level2: Color,
                val level3: Color,
                val level4: Color,
                val level5: Color,
                val level6: Color,
                val level7: Color,
            )

            data class BorderColorsPrimary(
                val lightest: Color,
                val light: Color,
                val base: Color,
                val dark: Color,
                val darker: Color,
            )

            /**
             * Unlike BackgroundUtility, which nests a type per state, this group holds one colour
             * per state.
             */
            data class BorderColorsUtility(
                val base: Color,
                val success: Color,
                val wishlist: Color,
                val highlight: Color,
                val disabled: Color,
            )
        }
    }

    /**
     * Single colours and the two nested groups are interleaved in the parameter order, so
     * positional construction must follow it exactly.
     */
    data class Font(
        val onactive: Color,
        val onlabel: Color,
        val neutral: FontNeutral,
        val oncard: Color,
        val onstalker: Color,
        val inverse: Color,
        val utility: FontUtility,
    ) {
        data class FontNeutral(
            val level0: Color,
            val level1: Color,
            val level2: Color,
            val level3: Color,
            val level4: Color,
            val level5: Color,
            val level6: Color,
            val level7: Color,
        )

        /**
         * The warning colour here is independent of BackgroundUtilityWarning.base; changing one
         * does not change the other.
         */
        data class FontUtility(
            val error: Color,
            val success: Color,
            val warning: Color,
            val highlight: Color,
        )
    }
}
