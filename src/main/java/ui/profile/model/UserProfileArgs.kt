/*
 * Holds user profile arguments: a single DeepLink that may be null.
 */
package ui.profile.model

import app.error2.DeepLink

data class UserProfileArgs(
    val deepLink: DeepLink?,
)
