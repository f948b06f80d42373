/*
 * Runs DocumentAnalyzer over a parsed markdown Document and stores its result in the given state,
 * replacing the previous value.
 */
package app.membership.details

import androidx.compose.runtime.MutableState
import app.markdown.DocumentAnalyzer
import com.vladsch.flexmark.util.ast.Document
import markdown.ast.BlockNode

internal suspend fun MembershipDetailsLoader(
    document: Document,
    state: MutableState<M7.b_2<BlockNode>>,
) {
    state.value = DocumentAnalyzer.analyzeDocument(document)
}
