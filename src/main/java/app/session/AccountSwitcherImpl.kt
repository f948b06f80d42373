/*
 * Switches accounts by sending the account name as text over the shared transport.
 */
package app.session

import app.transport.Transport

internal class AccountSwitcherImpl(private val service: Transport) : AccountSwitcher {
    override suspend fun invoke(accountName: String) {
        service.sendText(accountName)
    }
}
