package app.network2

import app.bridge.TimetableRepositoryMarker
import app.errors.AnotherErrorResponse
import app.errors.ErrorResponse
import app.errors.UpgradeRequiredErrorResponse
import app.loginevent.LoginEventParser
import app.remoteerror.RemoteErrorDescription
import app.remoteerror.RemoteErrorType
import app.errors.ErrorContentResponse
import com.m2mobi.utility.utils.network.HttpStatusCode
import config.ConfigRepository
import event.listener.StateListener
import kotlinx.serialization.SerializationException
import app.logging.Logger
import nl.syrirel.domain.maintenance.model.MaintenanceInProgressException
import app.error.ConnectivityError
import app.error.ForcedUpdateException
import app.error.RemoteError
import app.error.ServerError
import app.error.TimeOutException
import okhttp3.Interceptor
import okhttp3.Response
import serializers.ensureSafe
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Success responses pass through unchanged; failed calls and every non-success response end as
 * thrown exceptions rather than returned responses.
 */
public class ErrorInterceptor(
    private val json: ConfigRepository,
    private val timetableRepository: TimetableRepositoryMarker,
    private val updateNotifier: StateListener,
    private val errorConverter: LoginEventParser,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: Throwable) {
            // Only timeouts and unknown hosts are wrapped, with the request URL as the error id;
            // any other throwable is rethrown as-is.
            throw when (e) {
                is SocketTimeoutException -> TimeOutException(
                    RemoteError(
                        message = null,
                        errorType = null,
                        errorCode = HttpStatusCode.UNKNOWN,
                        errorDescription = null,
                        id = request.url.toString(),
                        throwable = e,
                    )
                )

                is UnknownHostException -> ConnectivityError(
                    RemoteError(
                        message = null,
                        errorType = null,
                        errorCode = HttpStatusCode.UNKNOWN,
                        errorDescription = null,
                        id = request.url.toString(),
                        throwable = e,
                    )
                )

                else -> e
            }
        }
        // Returns before the body is read, so the caller can still consume it.
        if (response.code in HttpStatusCode.successRange) return response
        val errorType = HttpStatusCode.fromCode(response.code)

        // A null result means no special case applied, and the generic error built from the body
        // is thrown instead.
        val remoteError = when {
            errorType == HttpStatusCode.SERVICE_UNAVAILABLE -> {
                // Runs before the maintenance exception is thrown.
                updateNotifier.dismiss()
                MaintenanceInProgressException()
            }

            // A forced update is raised only when the body parses; a missing or unparseable body
            // yields null here.
            errorType == HttpStatusCode.UPGRADE_REQUIRED -> {
                response.body?.string()
                    ?.let { jsonString ->
                        val errorResponse = try {
                            json.parse(
                                jsonString,
                                UpgradeRequiredErrorResponse.serializer().ensureSafe
                            )
                        } catch (e: SerializationException) {
                            Logger.error(e)
                            null
                        }

                        errorResponse?.let {
                            updateNotifier.handleEvent(
                                ErrorContentResponse(
                                    it.content.title,
                                    it.content.message,
                                    it.content.buttonText
                                )
                            )
                            // Returns from the inner let, making this exception the branch value.
                            return@let ForcedUpdateException()
                        }
                    }
            }

            // When picks the first match, so the two codes above take precedence if this range
            // contains them.
            errorType.code in HttpStatusCode.serverErrorRange -> {
                ServerError(response.toRemoteError())
            }

            else -> null
        }
        throw remoteError ?: response.toRemoteError()
    }

    /**
     * Tries ErrorResponse first, then AnotherErrorResponse, then the HTTP status message. Parse
     * failures are logged and count as no match.
     */
    fun Response.toRemoteError(): RemoteError {
        // The body can only be read once, so it is kept for both parse attempts
        val jsonString = body?.string()
        val errorUIModel = jsonString
            ?.let {
                try {
                    json.parse(it, ErrorResponse.serializer().ensureSafe)
                } catch (e: SerializationException) {
                    Logger.error(e)
                    null
                }
            }
        // A body that parses as ErrorResponse but has a null status still gets the second attempt.
        val anotherErrorModel = if (errorUIModel?.status == null) {
            jsonString
                ?.let {
                    try {
                        json.parse(it, AnotherErrorResponse.serializer().ensureSafe)
                    } catch (e: SerializationException) {
                        Logger.error(e)
                        null
                    }
                }
        } else {
            null
        }

        // The message prefers the status message and falls back to the details message.
        val remoteError = if (errorUIModel?.status != null) {
            val error = errorUIModel
            RemoteError(
                message = error.status?.message ?: error.details?.message,
                errorType = error.status?.code.errorKind(),
                errorCode = HttpStatusCode.fromCode(code),
                errorDescription = RemoteErrorDescription(
                    error.details?.message,
                    error.details?.title,
                    error.details?.code
                ),
                id = request.url.toString(),
            )
        } else if (anotherErrorModel?.error != null) {
            // Used only when the first shape had no status and this one has error set.
            val error = anotherErrorModel
            RemoteError(
                message = error.message,
                errorType = error.error.errorKind(),
                errorReason = error.reason?.let { errorConverter.fromName(it) },
                errorCode = HttpStatusCode.fromCode(code),
                errorDescription = null,
                id = request.url.toString()
            )
        } else {
            // Neither shape matched, so the message is the HTTP status line's message.
            RemoteError(
                message = message,
                errorType = null,
                errorCode = HttpStatusCode.fromCode(code),
                errorDescription = null,
                id = request.url.toString()
            )
        }

        return remoteError
    }

    /**
     * Unknown or null codes give a null error type instead of failing.
     */
    private fun String?.errorKind() = when (this) {
        "UserMustLoginViaEmail" -> RemoteErrorType.UserMustLoginViaEmail
        "invalid_grant" -> RemoteErrorType.InvalidGrant
        else -> null
    }
}
