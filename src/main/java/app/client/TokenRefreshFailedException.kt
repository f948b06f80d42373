package app.client

/** Refreshing the user's token failed; [cause] says why. */
class TokenRefreshFailedException(cause: Throwable) : Exception(cause)
