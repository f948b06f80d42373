/*
 * Renders the result summary for a child options choice: a card with a headline, a plural count of
 * children, one age line per child and an optional tappable text. LinkText wraps its text in
 * double-asterisk markers, inserts it into a string resource and splits the result with
 * BoldMarkup; highlighted segments get a "Link" annotation and an accent, bold, underlined style.
 * Clicks on the text go to PhoneLinkClickListener, together with the annotated string and the
 * context.
 */
package app.agepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.analytics3.read
import app.statusbar.BoldMarkup
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.model2.ChildOptionsUIModel
import chart.label.BarLabel
import childage.ChildAge
import format.FormatHelper

@Composable
fun LinkText(text: String, modifier: Modifier = Modifier) {
    // The subtitle is marked with ** on both sides before it is placed into the resource string
    // that parseBoldSegments splits below.
    val title = stringResource(2132017519, FormatHelper.wrap("**", text, "**"))
    val color = ThemeLocals.dimensLocal.current.accent
    // Both title and colour are keys, so a change of accent colour rebuilds the annotated
    // string.
    val annotatedString = remember(title, color) {
        buildAnnotatedString {
            BoldMarkup.parseBoldSegments(title).forEach { segment ->
                if (segment is BarLabel.Highlighted) {
                    // The annotation carries the segment's own text, so a click handler can look
                    // it up by the "Link" tag at the clicked offset.
                    pushStringAnnotation(tag = "Link", annotation = segment.value)
                    pushStyle(
                        SpanStyle(
                            color = color,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                        )
                    )
                }
                append(segment.value)
                if (segment is BarLabel.Highlighted) {
                    // These two pops undo the style and then the annotation pushed above; they
                    // must match the pushes, or later plain segments would inherit the link
                    // styling.
                    pop()
                    pop()
                }
            }
        }
    }

    val context = LocalContext.current

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = ThemeLocals.typographyLocal.current.body2.merge(color = ThemeLocals.dimensLocal.current.textSecondary),
        onClick = PhoneLinkClickListener(annotatedString, context),
    )
}

@Composable
fun ChildOptionsCard(
    childOptions: ChildOptionsUIModel,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = Spacing.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(2132017521),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.spacing8),
            color = ThemeLocals.dimensLocal.current.textPrimary,
            style = ThemeLocals.typographyLocal.current.headline5,
        )

        // Keyed on childOptions, so the count is computed again only for a new options model; an
        // unset choice yields 0, which shows no age lines.
        val choseNumberOfChild = remember(childOptions) {
            val numChildrenItem = childOptions.numChildren.read() as ChildAge.OptionItem?
            if (numChildrenItem != null) (numChildrenItem.data as Number).toInt() else 0
        }

        Text(
            text = pluralStringResource(
                id = 2131886084,
                count = choseNumberOfChild,
                choseNumberOfChild
            ),
            color = ThemeLocals.dimensLocal.current.textSecondary,
            style = ThemeLocals.typographyLocal.current.body2,
        )

        // Every index from 0 to count minus 1 must exist in ageOptions; with a count of 3 the
        // lines are numbered 1, 2 and 3, and an unset age shows as 0.
        repeat(choseNumberOfChild) { childIndex ->
            val ageOption = childOptions.ageOptions[childIndex].read() as ChildAge.OptionItem?
            val childAge = if (ageOption != null) (ageOption.data as Number).toInt() else 0

            Text(
                text = stringResource(
                    2132017520,
                    childIndex + 1,
                    childAge,
                ),
                color = ThemeLocals.dimensLocal.current.textSecondary,
                style = ThemeLocals.typographyLocal.current.body2,
            )
        }

        Spacer(modifier = Modifier.height(Spacing.spacing16))

        // The link text appears only when a subtitle is given, while the spacer above is emitted
        // either way.
        if (subtitle != null) {
            LinkText(text = subtitle, Modifier.fillMaxWidth())
        }
    }
}
