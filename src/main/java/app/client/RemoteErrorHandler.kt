/*
 * Turns failures of HTTP calls into the app's own error types and always ends by throwing.
 * handleError rethrows cancellation, maps timeouts and unknown hosts directly, and passes through
 * errors that were already mapped. Otherwise a ResponseException goes to mapToKnownError, and if
 * that gives null, to mapToGenericError. mapToKnownError handles maintenance, forced updates and
 * server errors, and reports the first two to the event publisher. mapToGenericError decodes the
 * response body in two JSON shapes before it falls back to the raw text.
 */
package app.client

import com.m2mobi.utility.utils.network.NetworkError
import app.error.ConnectivityError
import app.error.ForcedUpdateException
import app.error.MaintenanceInProgressException
import app.error.RemoteError
import app.error.ServerError
import app.error.TimeOutException
import app.forceupdate.ForcedUpdateEvent
import app.logging.Logger
import app.loginevent.LoginEventParser
import event.listener.StateListener
import flow.util.ensureSafe
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class RemoteErrorHandler(
    private val json: Json, private val httpClient: TimetableRepository,
    private val eventPublisher: StateListener,
    private val logger: EmptyHolder, private val errorCodeMapper: LoginEventParser,
) {
    /**
     * The function is declared to return Nothing, so every path throws, and q is copied into each
     * RemoteError it builds.
     */
    suspend fun handleError(cause: Throwable, q: String): Nothing {
        // The cancellation is rethrown untouched so coroutine cancellation keeps propagating
        // instead of becoming an app error.
        if (cause is CancellationException) throw cause
        val mappedError = when (cause) {
            is HttpRequestTimeoutException, is ConnectTimeoutException, is SocketTimeoutException -> TimeOutException(null)
            is UnknownHostException -> ConnectivityError(null)
            else -> null
        }
        if (mappedError != null) throw mappedError
        // Walk the cause chain; an already mapped error anywhere in it rethrows the original cause
        var currentCause: Throwable = cause
        while (true) {
            val next = currentCause.cause
            // The check runs on the original cause first and then on each nested cause. So even
            // when an already mapped error is wrapped, the outer exception is still rethrown as it
            // is.
            if (currentCause is ConnectivityError || currentCause is TimeOutException || currentCause is RemoteError) {
                throw cause
            }
            if (next == null) {
                // Only the outermost exception is tested here, so a ResponseException that appears
                // only deeper in the chain still ends as an UNKNOWN RemoteError.
                if (cause !is ResponseException) {
                    throw RemoteError(
                        backendMessage = null, loginErrorType = null,
                        networkError = NetworkError.UNKNOWN, errorContentDetails = null, query = q
                    )
                }
                throw mapToKnownError(cause.response, q) ?: mapToGenericError(cause.response, q)
            }
            currentCause = next
        }
    }

    /**
     * Tries ErrorResponse first and then AnotherErrorResponse, and uses the raw body as the
     * message only if neither has its key field. The network error always comes from the HTTP
     * status.
     */
    suspend fun mapToGenericError(p: HttpResponse, q: String): Throwable {
        val bodyText: String? = p.body<String>()
        // A body that fails to decode is logged and treated as absent, so the next format is
        // tried.
        val decodeJson: ErrorResponse? = try {
            bodyText?.let {
                json.decodeFromString(ErrorResponse.serializer().ensureSafe(), it)
            }
        } catch (e: SerializationException) {
            Logger.logException(e)
            null
        }
        if (decodeJson?.status != null) {
            val errorStatus = decodeJson.status
            val errorContent = decodeJson.content
            // For example, a null status.message with content.title "Closed" gives "Closed", and
            // when both are null the message is null.
            val message = errorStatus.message ?: errorContent?.let { it.title } ?: let { null }
            // Only these two error class strings map to a login error type, and any other value
            // leaves it null.
            val apiError = when (errorStatus.errorClass) {
                "UserMustLoginViaEmail" -> LoginErrorType.UserMustLoginViaEmail
                "invalid_grant" -> LoginErrorType.InvalidGrant
                else -> null
            }
            return RemoteError(
                backendMessage = message, loginErrorType = apiError,
                networkError = NetworkError.fromCode(p.status.value),
                errorContentDetails = ErrorContentDetails(
                    title = errorContent?.title,
                    body = errorContent?.body,
                    buttonText = errorContent?.buttonText, email = errorContent?.email, startDate = errorContent?.startDate, endDate = errorContent?.endDate
                ),
                query = q
            )
        }
        // The body string read above is reused here, so the response is not read again for the
        // second format.
        val decodeJson2: AnotherErrorResponse? = try {
            bodyText?.let {
                json.decodeFromString(AnotherErrorResponse.serializer().ensureSafe(), it)
            }
        } catch (e: SerializationException) {
            Logger.logException(e)
            null
        }
        if (decodeJson2?.error != null) {
            val errorDescription = decodeJson2.errorDescription
            val apiError = decodeJson2.error
            val apiError2 = when (apiError) {
                "UserMustLoginViaEmail" -> LoginErrorType.UserMustLoginViaEmail
                "invalid_grant" -> LoginErrorType.InvalidGrant
                else -> null
            }
            // When a revoke reason is present, errorCodeMapper turns it into a revoke event by its
            // name.
            return RemoteError(
                backendMessage = errorDescription, loginErrorType = apiError2,
                networkError = NetworkError.fromCode(p.status.value), errorContentDetails = null, query = q,
                revokeEvent = decodeJson2.revokeReason?.let { errorCodeMapper.fromName(it) })
        }
        // Reached when neither format matched, including a null body, in which case the backend
        // message stays null.
        return RemoteError(
            backendMessage = bodyText, loginErrorType = null,
            networkError = NetworkError.fromCode(p.status.value), errorContentDetails = null, query = q
        )
    }

    /**
     * Returns null when the status is not maintenance, not upgrade required and not in the server
     * range. It also returns null when an upgrade-required body can't be decoded. In both cases
     * the caller falls back to mapToGenericError.
     */
    suspend fun mapToKnownError(response: HttpResponse, q: String): Throwable? {
        val networkError = NetworkError.fromCode(response.status.value)
        if (networkError == NetworkError.SERVICE_UNAVAILABLE) {
            // The event publisher is dismissed before the maintenance error is returned.
            eventPublisher.dismiss()
            return MaintenanceInProgressException()
        }
        if (networkError != NetworkError.UPGRADE_REQUIRED) {
            // Statuses in NetworkError.serverErrorRange wrap the generic mapping in ServerError.
            if (networkError.code in NetworkError.serverErrorRange) {
                // The wrapped generic error keeps the decoded backend message and the status.
                return ServerError(mapToGenericError(response, q))
            }
            return null
        }
        val responseBody: String? = response.body<String>()
        var upgradeRequiredInfo2: UpgradeRequiredErrorResponse? = null
        if (responseBody != null) {
            try {
                upgradeRequiredInfo2 = json.decodeFromString(UpgradeRequiredErrorResponse.serializer().ensureSafe(), responseBody)
            } catch (e: SerializationException) {
                Logger.logException(e)
                upgradeRequiredInfo2 = null
            }
        }
        if (upgradeRequiredInfo2 != null) {
            val info = upgradeRequiredInfo2
            // The content for the forced update comes from the decoded body and is published
            // before the exception is returned.
            eventPublisher.handleEvent(
                ForcedUpdateEvent(
                    title = info.content.title,
                    description = info.content.body, imageUrl = info.content.imageUrl
                )
            )
            return ForcedUpdateException()
        }
        return null
    }
}
