package app.session

import app.account.Account2
import app.transport.Transport

internal class AccountLookupImpl(private val service: Transport) : AccountLookup {
    /**
     * Delegates directly to the transport; a null from getChannel is returned unchanged.
     */
    override fun invoke(accountName: String): Account2? = service.getChannel(accountName)
}
