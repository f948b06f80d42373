/*
 * Provides the theme's second layer of composition locals: ripple configuration, text selection
 * colors and the AppStyles used to render blocks and spans. Each style is built from Spacing
 * values and AppTheme typography, colors and shapes. The block styles are gathered into a
 * ListStyle and the span styles into an AppTextStyles, and the two together form AppStyles.
 * Content runs only after all of these providers are in place.
 */
package app.theme2

import androidx.compose.foundation.layout.PaddingValues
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
import kotlinx.collections.immutable.persistentListOf
import style.AppStyles
import style.AppTextStyles
import style.BorderSet
import style.BorderStroke2
import style.ButtonStyle
import style.CellTextStyle
import style.ChipBorder
import style.ChipStyle2
import style.DividerStyle
import style.DividerStyle2
import style.KindStyle
import style.KindStyles
import style.LabelStyle
import style.ListItemStyles
import style.ListStyle
import style.LocalAppStyles
import style.PanelStyle
import style.TaskListItemStyle
import style.TextBlockStyle
import style.TextFieldStyle

/**
 * Must run inside a provider of dimensLocal, because the selection colors below read
 * dimensLocal.current; ColorsContentWrapper provides it first.
 */
@Composable
internal fun ThemeContentWrapper2(content: @Composable () -> Unit) {
    // currentRippleConfigs() is called twice: extrasLocal gets the whole result, while
    // LocalRippleConfiguration gets only its default entry.
    CompositionLocalProvider(
        ThemeLocals.extrasLocal provides currentRippleConfigs(),
        LocalRippleConfiguration provides currentRippleConfigs().default,
        // Text Selection Handles and Highlights
        LocalTextSelectionColors provides run {
            // The handle uses primary500 unchanged, and the highlight uses the same color at 0.4
            // alpha, so both follow the legacy color set.
            val primary = ThemeLocals.dimensLocal.current.primary500
            TextSelectionColors(
                handleColor = primary,
                backgroundColor = primary.copy(alpha = 0.4f),
            )
        },
        // Block and span styles derived from the theme typography, colors and shapes
        LocalAppStyles provides run {
            // Every spacing comes from Spacing, so changing one Spacing value shifts every block
            // that uses it.
            val largeSpacing = Spacing.spacing16
            // Horizontal-only padding; the vertical gaps between blocks come from the per-block
            // top paddings set below.
            val paragraphSpacing = PaddingValues(horizontal = largeSpacing)
            // Six entries in the order h1 to h6, one for each typography heading level.
            val headingStyles = KindStyles(
                KindStyle(AppTheme.typography.h1),
                KindStyle(AppTheme.typography.h2),
                KindStyle(AppTheme.typography.h3),
                KindStyle(AppTheme.typography.h4),
                KindStyle(AppTheme.typography.h5),
                KindStyle(AppTheme.typography.h6),
            )
            val mediumSpacing = Spacing.spacing12
            // The divider color, with spacing12 above and below.
            val headingDivider = PanelStyle(AppTheme.colors.divider, PaddingValues(vertical = mediumSpacing))
            val smallSpacing = Spacing.spacing8
            // The first padding is spacing16 on all four sides, and the second is a spacing8 top
            // only.
            val blockQuote = CellTextStyle(
                PaddingValues(largeSpacing, largeSpacing, largeSpacing, largeSpacing),
                PaddingValues(top = smallSpacing),
                AppTheme.colors.surfaceVariant,
                AppTheme.shapes.sm,
            )
            val extraLargeSpacing = Spacing.spacing24
            // PaddingValues takes start, top, end, bottom, so this is spacing24 on the sides and
            // bottom and spacing12 on top; the background is Color.Unspecified, next to a
            // three-color gradient list.
            val codeBlock = ButtonStyle(
                PaddingValues(extraLargeSpacing, mediumSpacing, extraLargeSpacing, extraLargeSpacing),
                PaddingValues(top = smallSpacing),
                Color.Unspecified,
                persistentListOf(
                    AppTheme.colors.gradientStart,
                    AppTheme.colors.gradientCenter,
                    AppTheme.colors.gradientEnd,
                ),
                AppTheme.shapes.lg,
            )
            val headerCell = LabelStyle(AppTheme.typography.subtitle1, AppTheme.colors.textPrimary)
            val bodyCell = LabelStyle(AppTheme.typography.body2, AppTheme.colors.textSecondary)
            // The same outerBorder instance fills all four sides of the BorderSet. The header
            // border has the same width and color but is a separate value, and rows use a thinner
            // 1.dp divider line passed twice.
            val outerBorder = BorderStroke2(2.dp, AppTheme.colors.border)
            val tableBorders = BorderSet(outerBorder, outerBorder, outerBorder, outerBorder)
            val headerBorder = BorderStroke2(2.dp, AppTheme.colors.border)
            val rowBorder = BorderStroke2(1.dp, AppTheme.colors.divider)
            val table = DividerStyle2(headerCell, bodyCell, tableBorders, headerBorder, DividerStyle(rowBorder, rowBorder))
            val orderedList = TextFieldStyle(AppTheme.typography.body2)
            val unorderedList = ChipStyle2(
                null,
                AppTheme.typography.body2,
                persistentListOf(ChipBorder(ChipBorder.Shape.Oval, AppTheme.colors.listMarker, Color(0UL))),
            )
            // Named arguments: body2 text, with accent, border and muted tints passed in that
            // order.
            val taskList = TaskListItemStyle(
                textStyle = AppTheme.typography.body2,
                tints = TaskListItemStyle.Tints(AppTheme.colors.accent, AppTheme.colors.border, AppTheme.colors.muted),
            )
            val lists = ListItemStyles(orderedList, unorderedList, taskList)
            // A top padding only, so consecutive paragraphs are separated by spacing16.
            val paragraph = TextBlockStyle(PaddingValues(top = largeSpacing), AppTheme.typography.body2)
            val blockStyles = ListStyle(
                paragraphSpacing,
                headingStyles,
                headingDivider,
                blockQuote,
                codeBlock,
                table,
                lists,
                paragraph,
            )
            // A SpanStyle overrides only the properties it sets. Bold changes only the weight,
            // code adds a monospace font and a surfaceVariant background, and link sets the color,
            // weight and underline.
            val boldStyle = SpanStyle(fontWeight = FontWeight.SemiBold)
            val codeStyle = SpanStyle(
                fontFamily = FontFamily.Monospace,
                background = AppTheme.colors.surfaceVariant,
            )
            val linkStyle = SpanStyle(
                color = AppTheme.colors.accent,
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline,
            )
            // Block styles come first and span styles second in the AppStyles constructor.
            AppStyles(blockStyles, AppTextStyles(boldStyle, codeStyle, linkStyle))
        },
    ) {
        // Runs inside every provider above, so it sees these values rather than outer ones.
        content()
    }
}
