/*
 * Holds user profile display data. showEmailWarning is a flag of its own and is not derived from
 * emailWarning being null.
 */
package ui.profile.model

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class UserProfileUIModel(
    val name: String,
    val email: String?,
    val emailWarning: UiText?,
    val showEmailWarning: Boolean,
    val url: String?,
)
