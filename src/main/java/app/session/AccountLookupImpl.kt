/*
 * Resolves an account name by handing it unchanged to the transport's getChannel and returning
 * that result.
 */
package app.session

import auth.LoginRequest
import app.transport.Transport

internal class AccountLookupImpl(private val service: Transport) : AccountLookup {
    override fun invoke(accountName: String?): LoginRequest? = service.getChannel(accountName)
}
