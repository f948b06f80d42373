/*
 * Captures the arguments of a CrowdSection call as properties and renders that section on invoke,
 * passing each value through unchanged, so the section can be handed around as a composable
 * object.
 */
package app.agepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graph.GraphEntryUiModel
import kotlinx.collections.immutable.PersistentList as EntryList
import app.ui.text.UiText

class CrowdSectionContent(
    title: UiText,
    subtitle: UiText?,
    crowdData: EntryList<GraphEntryUiModel>,
    modifier: Modifier,
) {
    val modifier: Modifier = modifier
    val title: UiText = title
    val subtitle: UiText? = subtitle
    val crowdData: EntryList<GraphEntryUiModel> = crowdData

    @Composable
    operator fun invoke() {
        CrowdSection(title = title, subtitle = subtitle, crowdData = crowdData, modifier = modifier)
    }
}
