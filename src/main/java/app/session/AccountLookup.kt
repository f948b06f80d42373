package app.session

import app.account.Account2

/**
 * Resolves an account by name; callers must handle a null result.
 */
internal interface AccountLookup {
    operator fun invoke(accountName: String): Account2?
}
