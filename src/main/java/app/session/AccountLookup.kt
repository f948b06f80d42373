/*
 * Contract mapping a possibly null account name to a LoginRequest, or null.
 */
package app.session

import auth.LoginRequest

internal interface AccountLookup {
    operator fun invoke(accountName: String?): LoginRequest?
}
