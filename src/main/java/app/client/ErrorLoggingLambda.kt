package app.client

class ErrorLoggingLambda(val kind: KtorCreator) {
    suspend fun invoke(cause: Throwable, context: ErrorCallContext) {
        // Only the request URL's query is forwarded, and handleError always throws.
        kind.errorHandler.handleError(cause, context.requestUrl().query)
    }
}
