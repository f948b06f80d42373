/*
 * Renders a specialist's details screen as a collapsing header image with a back button and
 * toolbar title, over a scrolling list of name, role, locations, tags, quote and formatted info
 * text. The info text is normalized, parsed into a markdown document by a parser built from the
 * holder's options, and then analyzed in an effect into nodes. The holder's composer appends those
 * nodes to the list. The node state starts empty, so the info section fills in only after the
 * analysis assigns it. onBack is wired only to the header's icon button.
 */
package app.compose.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.composables.CollapsingImageLayout
import app.composables.StaticToolbar
import app.lifecycle2.textFor
import app.list.EmptyItems
import app.markdown.DocumentAnalyzer
import app.text.TextLocals
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.IconButton
import app.ui.image.ImageHelper
import app.ui.modifier.moveTopCornersToBottom
import com.vladsch.flexmark.parser.Parser
import specialist2.SpecialistDetailsUIModel
import style.StyleLocals

@Composable
public fun SpecialistDetailContent(specialist: SpecialistDetailsUIModel, onBack: () -> Unit, modifier: Modifier = Modifier): Unit {
    val markdown = TextLocals.holderLocal.current
    // The parser is rebuilt only when the markdown holder changes, so recompositions reuse it.
    val parser: Parser = remember(markdown) { Parser.Builder(markdown.options).build() }
    val txt = textFor(specialist.info)
    // Keeps paragraph breaks and bullet points, joins wrapped lines and unescapes entities and quotes
    val text = remember(txt) {
        // The placeholders shield double newlines and newline-asterisk pairs while the remaining
        // single newlines become spaces. For example, "a\nb\n\n* c" becomes "a\nb<linebreak here>*
        // c", then "a b<linebreak here>* c", then "a b\n\n* c". The order matters: replacing "\n"
        // first would erase every break.
        txt.replace("\n\n", "<linebreak here>")
            .replace("\n*", "<bulletpoint here>")
            .replace("\n", " ")
            .replace("<linebreak here>", "\n\n")
            .replace("<bulletpoint here>", "\n*")
            .replace("&amp;", "&")
            .replace("\\'", "'")
            .replace("\\\"", "\"")
    }
    // Parsing reruns only when the parser or the normalized text changes.
    val doc = remember(parser, text) { parser.parse(text) }
    // This state is not keyed to doc, so after a text change the previous nodes stay shown until
    // the new analysis assigns its result.
    var nodes by remember { mutableStateOf(EmptyItems.items) }
    // The effect is keyed on doc, so each newly parsed document cancels any running analysis and
    // starts a fresh one.
    LaunchedEffect(doc) {
        nodes = DocumentAnalyzer.analyze(doc)
    }
    val composer = markdown.composer
    val styles = StyleLocals.stylesLocal.current.styles
    // The four leading lambdas are passed by position in this order: the cropped 350dp header
    // image, the back button, the toolbar with a one-line ellipsized name, and the headline name.
    // The trailing lambda supplies the scrolling body.
    CollapsingImageLayout(
        {
            ImageHelper(
                specialist.imageUrl,
                null,
                Modifier
                    .height(350.dp)
                    .fillMaxWidth()
                    .shadow(16.dp, moveTopCornersToBottom(HeaderImageShape), true)
                    .background(ThemeLocals.dimensLocal.current.imageBackground),
                contentScale = ContentScale.Crop,
            )
        },
        {
            // The button is aligned to the top start and offset by the status bar inset so it sits
            // below that bar.
            IconButton(onBack, 2131231174, Modifier.align(Alignment.TopStart).padding(Spacing.iconPadding).statusBarsPadding())
        },
        {
            StaticToolbar(Modifier.fillMaxWidth(), ThemeLocals.dimensLocal.current.textPrimary, content = {
                Text(
                    textFor(specialist.name),
                    Modifier.align(Alignment.Center),
                    color = ThemeLocals.dimensLocal.current.toolbarText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeLocals.typographyLocal.current.toolbarTitle,
                )
            })
        },
        {
            Text(
                textFor(specialist.name),
                Modifier.padding(horizontal = Spacing.spacing16).padding(top = Spacing.titleTop),
                color = ThemeLocals.dimensLocal.current.textPrimary,
                style = ThemeLocals.typographyLocal.current.headline,
            )
        },
        modifier,
    ) {
        // The bottom content padding is the navigation bar inset plus spacing16, so the last items
        // can scroll clear of the navigation bar.
        val padding = WindowInsets.navigationBars.add(WindowInsets(bottom = Spacing.spacing16)).asPaddingValues()
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding) {
            item {
                LabeledRow(specialist.name, specialist.role, specialist.locations, Modifier.padding(horizontal = Spacing.spacing16))
            }
            item {
                TagFlowRow(specialist.tags, Modifier.padding(top = Spacing.spacing16).padding(horizontal = Spacing.spacing16))
            }
            item {
                Spacer(Modifier.height(Spacing.spacing16))
            }
            item {
                Text(
                    textFor(specialist.quote),
                    Modifier.padding(horizontal = Spacing.spacing16),
                    color = ThemeLocals.dimensLocal.current.textPrimary,
                    style = ThemeLocals.typographyLocal.current.body,
                )
            }
            // The analyzed markdown nodes are inserted into this list scope after the quote and
            // before the trailing spacers.
            composer.addNodes(this, Modifier, nodes, styles)
            item {
                Spacer(Modifier.height(Spacing.spacing100))
            }
            item {
                // fillParentMaxWidth is available because this runs in a lazy item scope. The
                // spacer adds m64 padding plus the navigation bar inset after the spacing100 gap.
                Spacer(Modifier.fillParentMaxWidth().padding(Spacing.m64).navigationBarsPadding())
            }
        }
    }
}
