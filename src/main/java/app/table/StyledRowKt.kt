/*
 * Shows a code block's content as one horizontally scrollable row of text, with the cell style's
 * padding, clipping shape and optional background.
 */
package app.table

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import markdown.ast.CodeBlock
import style.CellTextStyle
import app.ui.lazylist.applyPadding

@Composable
fun StyledRow(
  node: CodeBlock,
  style: CellTextStyle,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = Modifier.horizontalScroll(rememberScrollState()).then(modifier),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top) {
    // Outer padding comes before the clip and inner padding after the background, so the
    // background fills the clipped shape and surrounds the text with inner padding; an Unspecified
    // background color draws nothing.
    Text(
        text = node.content,
        style = style.textStyle,
        modifier = Modifier
            .applyPadding(style.outerPadding)
            .clip(style.shape)
            .then(if (style.backgroundColor != Color.Unspecified) Modifier.background(style.backgroundColor)  else Modifier)
            .applyPadding(style.innerPadding))
  }
}
