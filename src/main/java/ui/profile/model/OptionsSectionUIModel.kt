package ui.profile.model

import androidx.compose.runtime.Immutable
import M7.b_2
import membership.user.ProfileEntity

@Immutable
data class OptionsSectionUIModel(
    val header: String,
    val options: b_2<OptionItem>,
    val type: ProfileEntity.Kind,
)
