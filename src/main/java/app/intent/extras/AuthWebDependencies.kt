/*
 * Bundles a context with a session store so both can be passed together.
 */
package app.intent.extras

import android.content.Context
import app.client.SessionStore

class AuthWebDependencies(
    val context: Context,
    val sessionStore: SessionStore
)
