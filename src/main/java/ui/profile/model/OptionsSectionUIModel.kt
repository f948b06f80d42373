/*
 * Groups a header and an immutable list of options into one section, tagged with its
 * ProfileEntity.Section kind.
 */
package ui.profile.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import membership.user.ProfileEntity

@Immutable
data class OptionsSectionUIModel(
    val header: String,
    val options: ImmutableList<OptionItem>,
    val type: ProfileEntity.Section,
)
