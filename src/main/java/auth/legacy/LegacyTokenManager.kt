/*
 * Supplies session tokens for users who sign in with a member id, a postal code and an
 * accepted-terms flag, read from LegacyCredentials. getStoredToken and refreshToken both call
 * loginWithService when all three values are present. loginWithService signs in remotely, writes
 * the session id back into the credentials and saves the returned profile. If any value is
 * missing, the credentials are cleared and IncorrectLoginMethodException is thrown. loginFailure
 * turns remote sign-in failures into login-specific errors.
 */
package auth.legacy

import app.client.LoginErrorType as ApiErrorCode
import auth.AuthTokenProvider
import booking.BookingApi
import com.m2mobi.utility.utils.network.HttpStatus
import feature.repository.AuthRemoteSource
import app.logging.Logger as Logger2
import logmodel.LogCategory
import auth.IncorrectLoginMethodException
import app.error.RemoteError
import nl.syrirel.domain.user.error.ForcedEmailLoginException
import nl.syrirel.domain.user.error.InvalidCredentialsError
import local.ProfileLocalSource as TokenRepository

class LegacyTokenManager(
    private val tokenRepository: TokenRepository,
    private val loginService: AuthRemoteSource,
    private val credentials: LegacyCredentials,
    private val errorHandler: BookingApi,
) : AuthTokenProvider {
    /**
     * This always signs in again and never returns credentials.accessToken, so a refresh replaces
     * the stored session id.
     */
    override suspend fun refreshToken(): String? {
        // Try to login again
        val memberId = credentials.memberId
        val postalCode = credentials.postalCode
        val acceptedTerms = credentials.acceptedTerms
        if (memberId != null && postalCode != null && acceptedTerms != null) {
            return loginWithService(memberId, postalCode, acceptedTerms)
        } else {
            // They are not logged in as a legacy user
            val nullParameterName = when {
                // This names only the first missing value in the order memberId, postalCode,
                // acceptedTerms. The else branch is reached only when acceptedTerms is the one
                // that is null.
                memberId == null -> "memberId"
                postalCode == null -> "postalCode"
                else -> "acceptedTerms"
            }
            Logger2.info("Refresh was called but $nullParameterName was null", LogCategory.Login, LogCategory.Legacy)
            // clear() runs before the throw, so if clear() itself fails, its exception is the one
            // the caller sees.
            credentials.clear()
            throw IncorrectLoginMethodException()
        }
    }

    override suspend fun getStoredToken(): String? {
        val sessionId = credentials.accessToken
        // We need to know if they were logged in using a legacy before we need to decide if we login
        // again using their credentials
        val memberId = credentials.memberId
        val postalCode = credentials.postalCode
        val acceptedTerms = credentials.acceptedTerms
        // A stored session id wins even when the credential fields are null, so in that case no
        // sign-in and no clearing happen.
        return if (sessionId != null) {
            sessionId
        } else if (memberId != null && postalCode != null && acceptedTerms != null) {
            // They were logged in with credentials, but don't have an access token, so we should go login again
            Logger2.debug("Access token was null, logging in using credentials", LogCategory.Login, LogCategory.Legacy)
            loginWithService(memberId, postalCode, acceptedTerms)
        } else {
            // They were not logged in with credentials, so assume they are not logged in as a legacy user
            val nullParameterName = when {
                memberId == null -> "memberId"
                postalCode == null -> "postalCode"
                else -> "acceptedTerms"
            }
            Logger2.debug("Assuming user is not logged in as legacy because $nullParameterName is null", LogCategory.Login, LogCategory.Legacy)
            credentials.clear()
            throw IncorrectLoginMethodException()
        }
    }

    /**
     * The three values arrive non-null, so callers must check them first. An exception from signIn
     * that is not a RemoteError propagates unchanged.
     */
    suspend fun loginWithService(memberId: String, postalCode: String, acceptedTerms: Boolean): String? {
        val loginResult = try {
            loginService.signIn(memberId, postalCode, acceptedTerms)
        } catch (e: RemoteError) {
            throw e.loginFailure()
        }
        // The session id is stored before the profile is saved. If saveUserProfile throws, the new
        // token stays in the credentials but is not returned.
        credentials.accessToken = loginResult.sessionId
        tokenRepository.saveUserProfile(loginResult.userProfile)
        Logger2.debug("Logged in as Legacy user", LogCategory.Login, LogCategory.Legacy)
        return loginResult.sessionId
    }

    /**
     * Mapping function to map the RemoteError to a meaningful error for
     * the login call
     */
    private fun RemoteError.loginFailure(): Throwable = with(errorHandler) {
        // The status check comes first: a 409 response becomes InvalidCredentialsError whatever
        // its apiError is. Only other statuses reach the email check.
        when {
            httpStatus == HttpStatus.NOT_FOUND || httpStatus == HttpStatus.CONFLICT ->
                InvalidCredentialsError("Invalid login credentials! ${this@loginFailure.message}")

            apiError == ApiErrorCode.UserMustLoginViaEmail -> {
                val errorData = data
                val contractData = errorData?.let {
                    val emailAddress = it.email
                    val startDate = it.startDate
                    val endDate = it.endDate
                    // The email, start date and end date must all be present. If data is null or
                    // any of them is missing, the original RemoteError is returned instead.
                    if (emailAddress != null && startDate != null && endDate != null) {
                        ForcedEmailLoginException(
                            api = this@loginFailure,
                            exception = this@loginFailure.errorBody,
                            emailAddress = emailAddress,
                            memberStartDate = startDate,
                            memberEndDate = endDate,
                        )
                    } else {
                        null
                    }
                }
                contractData ?: this@loginFailure
            }

            else -> this@loginFailure
        }
    }
}
