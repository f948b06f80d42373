/*
 * Turns failed calls and unsuccessful HTTP responses into thrown exceptions, and passes successful
 * responses through unchanged. Timeouts become TimeOutException, unknown hosts become
 * ConnectivityError, and other throwables are rethrown as they are. Service-unavailable throws
 * MaintenanceInProgressException, a parsed upgrade-required body throws ForcedUpdateException, and
 * server-range codes throw ServerError. Every other failure throws the RemoteError built by
 * toRemoteError, which tries two error body formats in turn.
 */
package app.network2

import app.client.AnotherErrorResponse
import app.client.ErrorContentDetails
import app.client.ErrorResponse
import app.client.LoginErrorType
import app.client.TimetableRepository
import app.client.UpgradeRequiredErrorResponse
import app.forceupdate.ForcedUpdateEvent
import app.loginevent.LoginEventParser
import com.m2mobi.utility.utils.network.HttpStatusCode
import event.listener.StateListener
import flow.util.ensureSafe
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.logging.Logger
import app.error.MaintenanceInProgressException
import app.error.ConnectivityError
import app.error.ForcedUpdateException
import app.error.RemoteError
import app.error.ServerError
import app.error.TimeOutException
import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

public class ErrorInterceptor(
    private val json: Json,
    private val timetableRepository: TimetableRepository,
    private val updateNotifier: StateListener,
    private val errorConverter: LoginEventParser,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: Throwable) {
            // Only these two exception types are wrapped. Each gets a RemoteError with unknown
            // status and the request URL, with the original exception as its cause.
            throw when (e) {
                is SocketTimeoutException -> TimeOutException(
                    RemoteError(null, null, HttpStatusCode.UNKNOWN, null, request.url.toString()).initCause(e)
                )

                is UnknownHostException -> ConnectivityError(
                    RemoteError(null, null, HttpStatusCode.UNKNOWN, null, request.url.toString()).initCause(e)
                )

                else -> e
            }
        }
        // Success-range codes return early, so everything below handles only failures.
        if (response.code in HttpStatusCode.successRange) return response
        val errorType = HttpStatusCode.fromCode(response.code)

        val remoteError = when {
            // The update notifier is dismissed and the unread response is closed before the
            // maintenance exception replaces it.
            errorType == HttpStatusCode.SERVICE_UNAVAILABLE -> {
                updateNotifier.dismiss()
                response.close()
                MaintenanceInProgressException()
            }

            errorType == HttpStatusCode.UPGRADE_REQUIRED -> {
                // peekBody copies the whole body without consuming it, so if parsing fails,
                // toRemoteError can still read the body.
                response.body?.let { response.peekBody(Long.MAX_VALUE).string() }
                    ?.let { jsonString ->
                        val errorResponse = try {
                            json.decodeFromString(UpgradeRequiredErrorResponse.serializer().ensureSafe(), jsonString)
                        } catch (e: SerializationException) {
                            Logger.logException(e)
                            null
                        }

                        // Only a decoded body publishes the event and closes the response.
                        // Otherwise this branch yields null and the generic RemoteError is thrown
                        // below.
                        errorResponse?.let {
                            updateNotifier.handleEvent(
                                ForcedUpdateEvent(it.content.title, it.content.body, it.content.imageUrl)
                            )
                            response.close()
                            return@let ForcedUpdateException()
                        }
                    }
            }

            // This check comes after the two specific codes, so service-unavailable is handled
            // above even if it falls in this range.
            errorType.code in HttpStatusCode.serverErrorRange -> {
                ServerError(response.toRemoteError())
            }

            else -> null
        }
        // Codes that match no branch, and an upgrade-required body that cannot be parsed, throw
        // the plain RemoteError built from the response.
        throw remoteError ?: response.toRemoteError()
    }

    /**
     * Reads and consumes the response body. The message, login error kind and content come from
     * whichever body format parses.
     */
    fun Response.toRemoteError(): RemoteError {
        // The body can only be read once, so it is kept for both parse attempts
        val jsonString = body?.string()
        val errorUIModel = jsonString
            ?.let {
                try {
                    json.decodeFromString(ErrorResponse.serializer().ensureSafe(), it)
                } catch (e: SerializationException) {
                    Logger.logException(e)
                    null
                }
            }
        // The second format is tried only when the first fails to parse or parses with no status.
        val anotherErrorModel = if (errorUIModel?.status == null) {
            jsonString
                ?.let {
                    try {
                        json.decodeFromString(AnotherErrorResponse.serializer().ensureSafe(), it)
                    } catch (e: SerializationException) {
                        Logger.logException(e)
                        null
                    }
                }
        } else {
            null
        }

        // The message prefers the status message and falls back to the content title.
        val remoteError = if (errorUIModel?.status != null) {
            val error = errorUIModel
            RemoteError(
                backendMessage = error.status?.message ?: error.content?.title,
                loginErrorType = error.status?.errorClass.errorKind(),
                networkError = HttpStatusCode.fromCode(code),
                errorContentDetails = ErrorContentDetails(
                    error.content?.title,
                    error.content?.body,
                    error.content?.buttonText
                ),
                query = request.url.toString(),
            )
        } else if (anotherErrorModel?.error != null) {
            // Used only when the first format lacks a status and the second has an error field. A
            // revoke reason is turned into an event by the login event parser.
            val error = anotherErrorModel
            RemoteError(
                backendMessage = error.errorDescription,
                loginErrorType = error.error.errorKind(),
                revokeEvent = error.revokeReason?.let { errorConverter.fromName(it) },
                networkError = HttpStatusCode.fromCode(code),
                errorContentDetails = null,
                query = request.url.toString()
            )
        } else {
            // When neither format applies, the HTTP status message becomes the backend message and
            // no login error kind is set.
            RemoteError(
                backendMessage = message,
                loginErrorType = null,
                networkError = HttpStatusCode.fromCode(code),
                errorContentDetails = null,
                query = request.url.toString()
            )
        }

        return remoteError
    }

    /**
     * Maps exactly two strings to login error kinds, so "invalid_grant" gives InvalidGrant. Any
     * other value, including null, gives null.
     */
    private fun String?.errorKind() = when (this) {
        "UserMustLoginViaEmail" -> LoginErrorType.UserMustLoginViaEmail
        "invalid_grant" -> LoginErrorType.InvalidGrant
        else -> null
    }
}
