package booking

import app.client.ErrorContentDetails
import app.client.LoginErrorType
import app.error.RemoteError
import com.m2mobi.utility.utils.network.HttpStatus

/**
 * Reads a failed call's [RemoteError] the way the login maps it to its own errors: the HTTP
 * status, the backend's error class, its message and the content it sent along (for a member
 * who must log in by e-mail: their address and membership period).
 */
class BookingApi {
    val RemoteError.httpStatus: HttpStatus get() = networkError

    val RemoteError.apiError: LoginErrorType? get() = loginErrorType

    val RemoteError.errorBody: String? get() = backendMessage

    val RemoteError.data: ErrorContentDetails? get() = errorContentDetails
}
