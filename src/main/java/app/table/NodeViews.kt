/*
 * Renders markdown image nodes. An image with a title becomes a top-aligned column of the image
 * above a caption, and an untitled image is drawn alone with padding. renderNode picks the path
 * from the node's title, and labeledImage can also be called directly with any label.
 */
package app.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.lazylist.applyPadding
import image.ImageHelper
import markdown.ast.Image2
import style.ChipStyle

object NodeViews {

    // Image stacked above its caption text.
    @Composable
    fun labeledImage(node: Image2, label: String, style: ChipStyle, modifier: Modifier = Modifier
    ) {
        // The caller's modifier, with image padding added, goes on the column, so that padding
        // surrounds both the image and the caption.
        val imageModifier = modifier.applyPadding(style.imagePadding)
        Column(
            modifier = imageModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ImageHelper.loadImage(
                url = node.url,
                contentDescription = node.altText,
                contentScale = ContentScale.FillWidth
            )
            // The caption starts from a fresh modifier with only text padding, then takes its own
            // alignment within the column.
            val boxModifier = Modifier.applyPadding(style.textPadding)
            val labelModifier = boxModifier.align(style.textAlignment)
            Text(label, modifier = labelModifier, style = style.textStyle)
        }
    }

    @Composable
    fun renderNode(
        node: Image2,
        style: ChipStyle,
        modifier: Modifier = Modifier
    ) {
        when (node.title) {
            null -> {
                // Without a title, the image padding goes straight onto the image, which fills the
                // available width.
                val imageModifier = modifier.applyPadding(style.imagePadding)
                ImageHelper.loadImage(
                    url = node.url,
                    contentDescription = node.altText,
                    modifier = imageModifier,
                    contentScale = ContentScale.FillWidth
                )
            }

            else -> {
                // In this branch the title is not null, so it becomes the caption.
                labeledImage(node, node.title!!, style, modifier)
            }
        }
    }
}
