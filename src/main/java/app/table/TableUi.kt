/*
 * Renders a table section as a horizontally scrollable custom layout. nodeCells emits one text
 * cell per header and body cell, tagged with its row and column, for TableMeasurePolicy to
 * measure. The draw-behind block then reads the column widths and row heights that policy
 * recorded, and paints dividers, the header border and the four outer borders. Borders that are
 * transparent, unspecified or zero-width are skipped, and unspecified widths count as zero pixels.
 */
package app.table

import androidx.annotation.Px
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.lazylist.applyPadding
import markdown.ast.SectionNode
import style.BorderStroke2
import style.DividerStyle2
import style.LabelStyle

@Composable
fun horizontalScrollNode(
  node: SectionNode,
  style: DividerStyle2,
  modifier: Modifier = Modifier,
) {
  // Keyed on style so a new style gets a new policy. The same instance both measures and is read
  // by the draw block, which is how drawing sees the measured sizes.
  val measurePolicy = remember(style) {
    TableMeasurePolicy(style)
  }
  Layout(
    content = {
      nodeCells(
        node = node,
        style = style,
      )
    },
    modifier = Modifier
      .horizontalScroll(rememberScrollState())
      .then(modifier)
      .applyPadding(style.padding)
      .drawWithCache {
        // Padding is applied before drawWithCache, so size here is the area inside the padding,
        // and because scroll comes first it all moves with the scrolled content.
        onDrawBehind {
          // Drawing runs after measurement, so these hold sizes from the latest layout pass, keyed
          // by column and row number with row 0 as the header.
          val columnsWidth = measurePolicy.columnWidths.value
          val rowHeight = measurePolicy.rowHeights.value
          val dividers = style.dividers
          val outerBorders = style.borders
          val headerBorder = style.headerBorder

          // Vertical dividers sit after the preceding columns and the dividers between them.
          if (!isEmptyBorder(dividers.vertical)) {
            val offsetX = toPxOrZero(outerBorders.left.width)
            val dividerWidth = toPxOrZero(dividers.vertical.width)
            for (columnIndex in 1 until columnsWidth.size) {
              // x is the left border plus all earlier column widths plus one divider per earlier
              // gap. For example, a 1px left border, widths 100 and 80 and a 2px divider give x =
              // 101 for column 1 and 183 for column 2.
              val x = offsetX + (0 until columnIndex).fold(0f) { sum, index ->
                sum + columnsWidth.getValue(index)
              } + (columnIndex - 1) * dividerWidth
              drawRect(
                color = dividers.vertical.color,
                topLeft = Offset(x = x, y = 0F),
                size = Size(width = dividerWidth, height = size.height)
              )
            }
          }

          // Horizontal dividers start below the header row and its border.
          if (!isEmptyBorder(dividers.horizontal)) {
            val offsetY = toPxOrZero(outerBorders.top.width) + toPxOrZero(headerBorder.width)
            val dividerHeight = toPxOrZero(dividers.horizontal.width)
            // Starts at 2 because the header border, added into offsetY, already separates the
            // header from the first body row. For example, with top 1px, header border 2px,
            // heights 40, 30 and 30 and a 1px divider, row 2 gets y = 73 and row 3 gets 104.
            for (rowIndex in 2 until rowHeight.size) {
              val y = offsetY + (0 until rowIndex).fold(0f) { sum, index ->
                sum + rowHeight.getValue(index)
              } + (rowIndex - 2) * dividerHeight
              drawRect(
                color = dividers.horizontal.color,
                topLeft = Offset(x = 0F, y = y),
                size = Size(width = size.width, height = dividerHeight)
              )
            }
          }

          val start = rowHeight.getValue(0) + toPxOrZero(outerBorders.top.width)
          if (!isEmptyBorder(headerBorder)) {
            drawRect(
              color = headerBorder.color,
              topLeft = Offset(x = 0F, y = start),
              size = Size(width = size.width, height = toPxOrZero(headerBorder.width))
            )
          }

          // Outer borders are drawn last, so they paint over divider ends. Bottom and right are
          // placed flush with the far edges.
          drawDivider(
            border = outerBorders.bottom,
            size = Size(width = size.width, height = toPxOrZero(outerBorders.bottom.width)),
            topLeft = Offset(x = 0F, y = size.height - toPxOrZero(outerBorders.bottom.width)),
          )
          drawDivider(
            border = outerBorders.top,
            size = Size(width = size.width, height = toPxOrZero(outerBorders.top.width)),
            topLeft = Offset.Zero,
          )
          drawDivider(
            border = outerBorders.left,
            size = Size(width = toPxOrZero(outerBorders.left.width), height = size.height),
            topLeft = Offset.Zero,
          )
          drawDivider(
            border = outerBorders.right,
            size = Size(width = toPxOrZero(outerBorders.right.width), height = size.height),
            topLeft = Offset(x = size.width - toPxOrZero(outerBorders.right.width), y = 0F),
          )

        }
      },
    measurePolicy = measurePolicy,
  )
}

@Composable
fun nodeCells(
  node: SectionNode,
  style: DividerStyle2,
) {
  rowCells(
    rowIndex = 0,
    row = node.header,
    style = style.header,
  )
  for ((bodyIndex, row) in node.rows.withIndex()) {
    // Body rows are numbered from 1 because row 0 is the header, matching the indices the draw
    // code uses.
    val rowIndex = bodyIndex + 1
    rowCells(
      rowIndex = rowIndex,
      row = row,
      style = style.body
    )
  }
}

@Composable
fun rowCells(
  rowIndex: Int,
  row: SectionNode.Row,
  style: LabelStyle,
) {
  for ((columnIndex, cell) in row.cells.withIndex()) {
    cellText(
      rowIndex = rowIndex,
      columnIndex = columnIndex,
      style = style,
      cell = cell,
    )
  }
}

@Composable
fun cellText(
  rowIndex: Int,
  columnIndex: Int,
  style: LabelStyle,
  cell: SectionNode.Cell,
) {
  AnnotatedLinkText(
    nodes = cell.content,
    style = style.textStyle.copy(
      textAlign = when (cell.alignment) {
        SectionNode.Cell.Alignment.Start -> TextAlign.Start
        SectionNode.Cell.Alignment.Center -> TextAlign.Center
        SectionNode.Cell.Alignment.End -> TextAlign.End
      },
    ),
    modifier = Modifier
      .layoutId(TableCellSpec(rowIndex, columnIndex))
      .background(style.background)
      .applyPadding(style.padding),
  )
}

fun DrawScope.drawDivider(
  border: BorderStroke2,
  size: Size,
  topLeft: Offset,
) {
  if (isEmptyBorder(border)) {
    return
  }
  drawRect(
    color = border.color,
    size = size,
    topLeft = topLeft,
  )
}

/**
 * Any of these cases means nothing is drawn, and every border and divider draw checks this first.
 */
fun isEmptyBorder(border: BorderStroke2): Boolean = when {
  border.color == Color.Transparent -> true
  border.color == Color.Unspecified -> true
  border.width == Dp.Unspecified -> true
  border.width == 0.dp -> true
  else -> false
}

@Px
fun Density.toPxOrZero(width: Dp): Float {
  // Dp.Unspecified is NaN, so converting it would give NaN offsets. Treating it as zero keeps the
  // position sums finite.
  return if (width == Dp.Unspecified) 0f else width.toPx()
}
