package app.intent.extras

import android.content.Context
import session.SessionStore

/**
 * Plain holder that groups a context with a session store and has no behavior.
 */
class AuthWebDependencies(
    val context: Context,
    val sessionStore: SessionStore
)
