/*
 * Arguments for the home destination, carrying an optional deep link.
 */
package app.navigation2

import app.error2.DeepLink

data class HomeArgs(
    val deepLink: DeepLink?
)
