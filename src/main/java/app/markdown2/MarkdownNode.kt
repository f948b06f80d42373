/*
 * Sealed base of the node tree, so a when over its subclasses can be exhaustive.
 */
package app.markdown2

import androidx.compose.runtime.Stable

@Stable
sealed class MarkdownNode
