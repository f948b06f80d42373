package style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme2.ThemeLocals
import kotlinx.collections.immutable.ImmutableList

/**
 * How rendered markdown looks: the block styles and the inline span styles. The app theme
 * provides it through [LocalAppStyles].
 */
@Immutable
data class AppStyles(
    val listStyle: ListStyle,
    val textStyles: AppTextStyles,
)

val LocalAppStyles = staticCompositionLocalOf<AppStyles> {
    throw ThemeLocals.notInitialisedError("AppStyles")
}

/** Inline styles: `**bold**`, `` `code` `` and links. */
@Immutable
data class AppTextStyles(
    val bold: SpanStyle,
    val code: SpanStyle,
    val link: SpanStyle,
)

/**
 * Block styles, in document terms: the padding between blocks, headings and the divider under
 * them, block quotes (a panel), code blocks, tables, lists and paragraphs.
 */
@Immutable
data class ListStyle(
    val padding: PaddingValues,
    val headings: KindStyles,
    val task: PanelStyle,
    val table: CellTextStyle,
    val button: ButtonStyle,
    val dividers: DividerStyle2,
    val lists: ListItemStyles,
    val text: TextBlockStyle,
)

/** The text style of one heading level. */
@Immutable
data class KindStyle(val paragraph: TextStyle)

/** Heading levels 1 to 6. */
@Immutable
data class KindStyles(
    val first: KindStyle,
    val second: KindStyle,
    val third: KindStyle,
    val fourth: KindStyle,
    val fifth: KindStyle,
    val sixth: KindStyle,
) {
    /** The style of heading [level] (1 to 6); deeper levels use the sixth. */
    fun forLevel(level: Int): KindStyle = when (level) {
        1 -> first
        2 -> second
        3 -> third
        4 -> fourth
        5 -> fifth
        else -> sixth
    }
}

/** A line in [leading] colour with [padding] around it, as drawn under headings. */
@Immutable
data class PanelStyle(
    val leading: Color,
    val padding: PaddingValues,
)

/** A block on a tinted, shaped background: [cell] inside, [innerPadding] around it. */
@Immutable
data class CellTextStyle(
    val cell: PaddingValues,
    val innerPadding: PaddingValues,
    val background: Color,
    val shape: Shape,
)

/**
 * A block on a gradient ([backgroundColor], top to bottom) or on [containerColor] when that is
 * specified, as code blocks are drawn.
 */
@Immutable
data class ButtonStyle(
    val padding: PaddingValues,
    val list: PaddingValues,
    val containerColor: Color,
    val backgroundColor: ImmutableList<Color>,
    val shape: Shape,
)

/** A text style with its colour. */
@Immutable
data class LabelStyle(
    val typography: TextStyle,
    val color: Color,
)

/** A line of [width] in [color]. */
@Immutable
data class BorderStroke2(
    val width: Dp,
    val color: Color,
)

/** The four sides of a frame. */
@Immutable
data class BorderSet(
    val start: BorderStroke2,
    val top: BorderStroke2,
    val end: BorderStroke2,
    val bottom: BorderStroke2,
)

/** The lines between rows and between columns. */
@Immutable
data class DividerStyle(
    val horizontal: BorderStroke2,
    val borderColor: BorderStroke2,
)

/**
 * Tables: header and body cell text, the outer frame, the line under the header and the lines
 * between rows and columns.
 */
@Immutable
data class DividerStyle2(
    val labelStyles: LabelStyle,
    val labelGroupStyles: LabelStyle,
    val all: BorderSet,
    val tableHeader: BorderStroke2,
    val tableRows: DividerStyle,
)

/** Ordered list items. */
@Immutable
data class TextFieldStyle(val textStyle: TextStyle)

/** One bullet of an unordered list: its shape, fill and outline. */
@Immutable
data class ChipBorder(
    val shape: Shape,
    val color: Color,
    val borderColor: Color = Color.Transparent,
) {
    enum class Shape { Oval, Square }
}

/**
 * Unordered list items; nested levels take the next of [chips], the last one repeating.
 */
@Immutable
data class ChipStyle2(
    val margin: PaddingValues?,
    val textStyle: TextStyle,
    val chips: ImmutableList<ChipBorder>,
) {
    fun chipForLevel(level: Int): ChipBorder = chips[level.coerceIn(0, chips.lastIndex)]
}

/** The three kinds of list. */
@Immutable
data class ListItemStyles(
    val formStyles: TextFieldStyle,
    val chipStyles: ChipStyle2,
    val taskListStyles: TaskListItemStyle,
)

/** Paragraphs. */
@Immutable
data class TextBlockStyle(
    val padding: PaddingValues,
    val textStyle: TextStyle,
)
