package performance.ui

import androidx.compose.runtime.Immutable

/** The performance page header: its title and the save action's label. */
@Immutable
data class HeaderUIModel(
    val title: String,
    val save: String,
)
