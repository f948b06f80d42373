/*
 * Declares account access: an observable login flag, its setter, and a profile fetch by user id.
 */
package app.tracking

import kotlinx.coroutines.flow.Flow

interface AccountDataSource {

    val loginState: Flow<Boolean>

    suspend fun setLoginState(isLoggedIn: Boolean)

    suspend fun fetchProfile(userId: String)
}
