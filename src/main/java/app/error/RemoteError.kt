package app.error

import app.client.ErrorContentDetails
import app.client.LoginErrorType
import app.login.LoginEvent
import com.m2mobi.utility.utils.network.NetworkError

/**
 * A non-success answer of the backend: its message and content when the body carried them, the
 * HTTP status, and the query of the request that failed.
 */
class RemoteError(
    val backendMessage: String?,
    val loginErrorType: LoginErrorType?,
    val networkError: NetworkError,
    val errorContentDetails: ErrorContentDetails?,
    val query: String?,
    val revokeEvent: LoginEvent? = null,
) : Exception(backendMessage)
