/*
 * Keeps the current push token in SharedPreferences through a delegated string property, so every
 * read and save goes to the preferences under one key.
 */
package token

import app.push.PushTokenStore
import android.content.SharedPreferences
import app.ui.util.StringPreference

class TokenStore(
    preferences: SharedPreferences
) : PushTokenStore {
    private var currentToken by StringPreference(
        preferences,
        KEY_CURRENT_TOKEN,
        true
    )

    override fun getToken() = currentToken
    override fun saveToken(token: String) {
        currentToken = token
    }

    private companion object {
        const val KEY_CURRENT_TOKEN = "KeyCurrentToken"
    }
}
