/*
 * Passes a request failure and the request URL's encoded query to the creator's
 * RemoteErrorHandler, which always throws.
 */
package app.client

import io.ktor.client.request.HttpRequest

class ErrorLoggingLambda(val kind: KtorCreator) {
    suspend fun invoke(cause: Throwable, context: HttpRequest) {
        kind.errorHandler.handleError(cause, context.url.encodedQuery)
    }
}
