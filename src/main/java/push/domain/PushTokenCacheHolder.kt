/*
 * Only holds a SessionRepository as its public repository property.
 */
package push.domain

import app.session3.SessionRepository

class PushTokenCacheHolder(
    val repository: SessionRepository,
)
