/*
 * Profile navigation destinations; opening the profile may carry an optional deep link.
 */
package app.navigation2

import app.error2.DeepLink

sealed class ProfileDestination {

    data class OpenProfile(
        val deepLink: DeepLink?
    ) : ProfileDestination()
}
