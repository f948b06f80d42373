/*
 * Stacks two panels in a column spaced by Spacing.spacing8. ExpandableSection receives the label,
 * name, highlight flag, opening-hours text and onDetails callback, and CrowdStatus receives the
 * current and secondary texts with the bar data. Each panel fills the width, is clipped to the
 * theme's shapeMd and is filled with neutral200, so the two match. No state is held here, and
 * every parameter is forwarded unchanged.
 */
package app.crowd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.graph.GraphEntryUiModel
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import kotlinx.collections.immutable.PersistentList

/**
 * Card with the club header section above its crowd status.
 */
@Composable
fun CrowdCard(
    label: String?,
    name: UiText,
    highlighted: Boolean,
    openUntil: UiText,
    currentlyText: UiText,
    secondaryStatus: UiText?,
    crowdData: PersistentList<GraphEntryUiModel>,
    onDetails: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier reaches only this Column, and each panel builds its own chain. Clip
    // comes before background so the fill takes the rounded shape, and the status panel's padding
    // comes last so the fill also covers the padded area.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        horizontalAlignment = Alignment.Start
    ) {

        // Section 1: Expandable Section with Details Button
        ExpandableSection(
            label,
            name,
            highlighted,
            openUntil,
            onDetails,
            modifier = Modifier
                .fillMaxWidth()
                .clip(ThemeLocals.shapesLocal.current.shapeMd)
                .background(ThemeLocals.dimensLocal.current.neutral200)
        )

        // Section 2: Crowd Status Component
        CrowdStatus(
            currentStatus = currentlyText,
            secondaryStatus = secondaryStatus,
            crowdData = crowdData,
            modifier = Modifier
                .fillMaxWidth()
                .clip(ThemeLocals.shapesLocal.current.shapeMd)
                .background(ThemeLocals.dimensLocal.current.neutral200)
                .padding(Spacing.spacing16)
        )
    }
}
