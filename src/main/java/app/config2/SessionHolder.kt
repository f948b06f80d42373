/*
 * Bundles an ApiClient with a SessionStore, exposing the store as analytics.
 */
package app.config2

import app.api.ApiClient
import app.client.SessionStore

class SessionHolder(
    val client: ApiClient,
    val analytics: SessionStore
)
