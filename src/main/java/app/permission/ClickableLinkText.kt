/*
 * Shows a sentence whose embedded privacy phrase is underlined and clickable. The phrase string is
 * inserted into the sentence resource, and the result is styled by character range into an
 * AnnotatedString. LinkClickHandler maps each tap offset back to that same first-occurrence range
 * and calls onLink only for taps on the phrase.
 */
package app.permission

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import app.theme2.ThemeLocals
import nl.syrirel.R

@Composable
fun ClickableLinkText(
    onLink: () -> Unit,
    modifier: Modifier = Modifier
) {
    val highlight = stringResource(R.string.res_0x7f1406c6_crm_hc_permission_privacy)
    val base = stringResource(
        R.string.res_0x7f1406c7_crm_hc_permission_privacybecause,
        highlight
    )
    val normalTextStyle = SpanStyle(
        color = ThemeLocals.dimensLocal.current.neutral0
    )
    val linkTextStyle = SpanStyle(
        color = ThemeLocals.dimensLocal.current.neutral0,
        textDecoration = TextDecoration.Underline
    )

    // Throws IllegalArgumentException during composition if the sentence text lacks the phrase,
    // because the ranges below depend on finding it.
    require(base.contains(highlight)) { "Highlight should be part of base!" }

    val annotatedString = remember(base, highlight) {
        val linkStart = base.indexOf(highlight)
        // linkEnd is inclusive. For base "Read privacy now" and highlight "privacy", linkStart is
        // 5 and linkEnd is 5 + 6 = 11, so the normal spans are 0..5 and 12..16 and the link span
        // is 5..12, all end-exclusive.
        val linkEnd = linkStart + highlight.lastIndex

        AnnotatedString.Builder(base).apply {
            // The leading and trailing normal spans are skipped when the phrase touches the start
            // or end of the sentence, which avoids empty ranges.
            if (linkStart != 0) {
                addStyle(normalTextStyle, start = 0, end = linkStart)
            }
            if (linkEnd != base.lastIndex) {
                addStyle(normalTextStyle, start = linkEnd + 1, end = base.length)
            }
            addStyle(linkTextStyle, start = linkStart, end = linkEnd + 1)
        }.toAnnotatedString()
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = ThemeLocals.typographyLocal.current.body2,
        onClick = remember(onLink, base, highlight) {
            LinkClickHandler(
                completeSentence = base,
                link = highlight,
                onLink = onLink,
            )
        }
    )
}
