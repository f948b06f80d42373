package app.config2

import api.ApiClient
import session.SessionStore

/**
 * This class only holds both references and adds no behaviour.
 */
class SessionHolder(
    val client: ApiClient,
    val analytics: SessionStore
)
