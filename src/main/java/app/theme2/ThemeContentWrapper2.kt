package app.theme2

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * Must run inside a provider of colorsLocal, because the selection colors below read
 * colorsLocal.current; ColorsContentWrapper provides it first.
 */
@Composable
internal fun ThemeContentWrapper2(content: @Composable () -> Unit) {
    // currentRippleConfigs() is called once per local: extrasLocal gets the whole configuration,
    // LocalRippleConfiguration only its defaultRipple.
    CompositionLocalProvider(
        ThemeLocals.extrasLocal provides currentRippleConfigs(),
        LocalRippleConfiguration provides currentRippleConfigs().defaultRipple,
        // Text Selection Handles and Highlights
        LocalTextSelectionColors provides run {
            // Handles use primary500 at full opacity, and the highlight uses the same color at 40%
            // alpha.
            val primary = ThemeLocals.colorsLocal.current.primary500
            TextSelectionColors(
                handleColor = primary,
                backgroundColor = primary.copy(alpha = 0.4f),
            )
        },
        // Block and span styles derived from the theme typography, colors and shapes
        F5.m_2.a_5 provides run {
            // Every spacing comes from Dimens, so changing one Dimens value shifts every block
            // that uses it.
            val largeSpacing = Dimens.spacingLarge
            val paragraphSpacing = A5.j.a(largeSpacing, 0.dp, 2)
            // Passed in order h1 through h6; reordering the arguments changes which typography
            // each position receives.
            val headingStyles = F5.g(
                F5.f_2(AppTheme.typography.h1),
                F5.f_2(AppTheme.typography.h2),
                F5.f_2(AppTheme.typography.h3),
                F5.f_2(AppTheme.typography.h4),
                F5.f_2(AppTheme.typography.h5),
                F5.f_2(AppTheme.typography.h6),
            )
            val mediumSpacing = Dimens.spacingMedium
            val headingDivider = F5.q_2(AppTheme.colors.divider, A5.j.a(0.dp, mediumSpacing, 1), 2)
            val smallSpacing = Dimens.spacingSmall
            val blockQuote = F5.d_2(
                A5.i(largeSpacing, largeSpacing, largeSpacing, largeSpacing),
                A5.i(0.dp, smallSpacing, 0.dp, 0.dp, 13),
                AppTheme.colors.surfaceVariant,
                AppTheme.shapes.medium,
                16,
            )
            val extraLargeSpacing = Dimens.spacingExtraLarge
            val codeBlock = F5.b_2(
                A5.i(extraLargeSpacing, mediumSpacing, extraLargeSpacing, extraLargeSpacing),
                A5.i(0.dp, smallSpacing, 0.dp, 0.dp, 13),
                Color.Unspecified,
                M7.a_2.a(
                    AppTheme.colors.gradientStart,
                    AppTheme.colors.gradientCenter,
                    AppTheme.colors.gradientEnd,
                ),
                AppTheme.shapes.extraLarge,
                4,
            )
            // Header cells use subtitle1 in the primary text color, and body cells use body2 in
            // the secondary color.
            val headerCell = F5.s_2(AppTheme.typography.subtitle1, AppTheme.colors.textPrimary, 1)
            val bodyCell = F5.s_2(AppTheme.typography.body2, AppTheme.colors.textSecondary, 1)
            // The outer frame and header separator are 2.dp in the border color, while row
            // separators are 1.dp in the divider color.
            val outerBorder = F5.t_2(2.dp, AppTheme.colors.border)
            val tableBorders = F5.o_2(outerBorder, outerBorder, outerBorder, outerBorder)
            val headerBorder = F5.t_2(2.dp, AppTheme.colors.border)
            val rowBorder = F5.t_2(1.dp, AppTheme.colors.divider)
            val table = F5.r_2(headerCell, bodyCell, tableBorders, headerBorder, F5.c_2(rowBorder, rowBorder), 31)
            val orderedList = F5.n_2(AppTheme.typography.body2, 13)
            val unorderedList = F5.w_2(
                null,
                AppTheme.typography.body2,
                M7.a_2.a(F5.w_2.a_2(F5.w_2.a_2.a_3.Oval, AppTheme.colors.listMarker, Color(0UL), 28)),
                5,
            )
            val taskList = F5.u_2(
                AppTheme.typography.body2,
                F5.u_2.a_2(AppTheme.colors.accent, AppTheme.colors.border, AppTheme.colors.muted),
                5,
            )
            val lists = F5.i(orderedList, unorderedList, taskList, 3)
            // Paragraphs, both list kinds and table body cells all share body2 typography.
            val paragraph = F5.v_2(A5.i(0.dp, largeSpacing, 0.dp, 0.dp, 13), AppTheme.typography.body2)
            val blockStyles = F5.e_2(
                paragraphSpacing,
                headingStyles,
                headingDivider,
                blockQuote,
                codeBlock,
                table,
                lists,
                paragraph,
                12,
            )
            // SemiBold rather than Bold, and links reuse the same weight.
            val boldStyle = SpanStyle(fontWeight = FontWeight.SemiBold)
            // Inline code shares the surfaceVariant background with block quotes.
            val codeStyle = SpanStyle(
                fontFamily = FontFamily.Monospace,
                background = AppTheme.colors.surfaceVariant,
            )
            val linkStyle = SpanStyle(
                color = AppTheme.colors.accent,
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline,
            )
            // Block and span styles are combined into the single value provided above.
            F5.k(blockStyles, F5.a_2(boldStyle, codeStyle, linkStyle, 108))
        },
    ) {
        content()
    }
}
