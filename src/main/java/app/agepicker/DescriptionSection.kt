/*
 * Shows a description clamped to four lines, with a show-more or show-less link below it that
 * appears only when the text overflows or is already expanded. The body Text writes each layout
 * result into remembered state. A derived state combines that result with the expanded flag to
 * decide whether the link is needed. Clicking the link flips the flag. The first AnimatedContent
 * then crossfades to an unclamped Text, and the second swaps the link label with a slide.
 */
package app.agepicker

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.lifecycle2.textFor
import nl.syrirel.app.R
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * Shows [description] with an underlined toggle below it that expands or collapses the text.
 */
@Composable
fun Description(description: UiText, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kept with remember, so it survives recomposition but resets when Description leaves the
        // composition.
        var isExpanded by remember { mutableStateOf(false) }
        // During a crossfade both the outgoing and incoming Text lay out, so this holds whichever
        // reported last.
        var textLayoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
        // derivedStateOf recomputes only when isExpanded or textLayoutResult changes, and readers
        // recompose only when the Boolean result changes.
        val showMoreIsNeededState by remember {
            derivedStateOf {
                // False until the first layout arrives, so the toggle stays hidden. After that it
                // follows the latest result's hasVisualOverflow flag, and stays shown while expanded.
                isExpanded || (textLayoutResult?.hasVisualOverflow ?: false)
            }
        }

        AnimatedContent(
            targetState = isExpanded,
            modifier = Modifier.padding(horizontal = Spacing.spacing16),
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            label = "Description Crossfade"
        ) {
            // With it false the text is capped at four lines; six lines of text would then end in
            // an ellipsis and report hasVisualOverflow as true, which shows the link.
            Text(
                text = textFor(description),
                color = ThemeLocals.dimensLocal.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (it) Int.MAX_VALUE else 4,
                style = ThemeLocals.typographyLocal.current.body,
                modifier = Modifier.fillMaxWidth(),
                onTextLayout = {
                    textLayoutResult = it
                }
            )
        }

        // Keying on the pair animates when either the link's visibility or its label changes, and
        // the incoming content slides in from its full height below.
        AnimatedContent(
            targetState = Pair(showMoreIsNeededState, isExpanded),
            modifier = Modifier.padding(top = Spacing.spacing4),
            transitionSpec = {
                val insert = slideInVertically() { height -> height } + fadeIn()
                val remove = slideOutVertically() + fadeOut()
                insert togetherWith remove
            },
            label = "Description Crossfade"
        ) { (isShowMoreNeeded, isUnlocked) ->
            val showMoreText = stringResource(if (isUnlocked) R.string.show_less_11 else R.string.show_more_11)
            // When no link is needed, the zero height keeps the Text composed but takes no space
            // and adds no click handler.
            var showMoreModifier = Modifier
                .height(0.dp)

            if (isShowMoreNeeded) {
                showMoreModifier = Modifier
                    .padding(horizontal = Spacing.spacing12)
                    .clickable {
                        // Uses the pair's captured isUnlocked, so a click on either label sets the
                        // state that label offers.
                        isExpanded = !isUnlocked
                    }
                    .padding(Spacing.spacing4)
            }

            Text(
                text = showMoreText,
                color = ThemeLocals.dimensLocal.current.textPrimary,
                style = ThemeLocals.typographyLocal.current.body,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier
                    .then(showMoreModifier)
            )
        }
    }
}
