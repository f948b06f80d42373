/*
 * Bundles the profile stream and the boolean source that the email alert classes read.
 */
package app.domain.observe

import app.domain.profile.BoolSource
import app.domain.profile.FlowProvider

internal class EmailAlertDeps(
    val repository: FlowProvider,
    val preferences: BoolSource,
)
