/*
 * Exposes a single ProfileRepository through the flagStore property.
 */
package app.domain.observe

import app.domain.profile.ProfileRepository

class ReminderFlagHolder(
    val flagStore: ProfileRepository
)
