/*
 * Carries two optional deep links, one internal and one external, and either may be null.
 */
package app.link

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class MainArgs(val internalDeeplink: String?, val externalDeeplink: String?)
