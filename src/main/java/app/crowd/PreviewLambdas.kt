/*
 * Keeps two composable lambdas in one object. statusRowLambda draws the text row that CrowdStatus
 * crossfades, and crowdPreviewLambda builds sample hourly values and passes them to CrowdStatus.
 * Because each lambda is an object field, every call shares one instance of it.
 */
package app.crowd

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.graph.GraphEntryUiModel
import app.ui.text.UiText
import app.ui.text.textFor
import app.theme2.ThemeLocals
import kotlinx.collections.immutable.toPersistentList

internal object PreviewLambdas {
    /**
     * Destructures the crossfaded Pair. The current text gets weight(1f), so it takes the width
     * left after the secondary text and wraps there, and Top alignment keeps the first lines of
     * both texts level.
     */
    val statusRowLambda: @Composable (Pair<UiText, UiText?>) -> Unit = { (current, secondary) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = current.textFor(),
                    modifier = Modifier.weight(1f),
                    color = ThemeLocals.dimensLocal.current.neutral900,
                    style = ThemeLocals.typographyLocal.current.subtitle3,
                )
                // With no secondary text, only the current text shows, and it still fills the row.
                if (secondary != null) {
                    Text(
                        text = secondary.textFor(),
                        color = ThemeLocals.dimensLocal.current.neutral700,
                        style = ThemeLocals.typographyLocal.current.subtitle3,
                    )
                }
            }
    }

    val crowdPreviewLambda: @Composable () -> Unit = {
            val currently = remember { UiText.DynamicString("Momenteel") }
            val clubIsYours = remember { UiText.DynamicString("club is van jou") }
            val crowdData = remember {
                // Seventeen values give hours 6 through 22. The first value is null, but it still
                // becomes an entry and is not dropped.
                listOf<Float?>(null,0.4f,0.45f,0.9f,0.9f,0.5f,0.35f,0.5f,0.4f,0.4f,0.35f,0.65f,0.75f,1f,1f,.95f,0.55f).mapIndexed { index, value ->
                    // The first entry sits at 6, each following one a step further
                    val hour = index + 6
                    // Both viewHour and hourOfDay hold the hour, not the list position; highlight
                    // marks hour 12, the seventh entry (0.35f).
                    GraphEntryUiModel(
                        viewHour = hour,
                        hourOfDay = hour,
                        value = value,
                        highlight = (hour == 12)
                        )
                }.toPersistentList()
            }
            CrowdStatus(currently, clubIsYours, crowdData)
    }
}
