package app.client

/** Reading the user's token failed; [cause] says why. */
class TokenFetchFailedException(cause: Throwable) : Exception(cause)
