/*
 * Contract for a suspending switch to the account with the given name.
 */
package app.session

internal interface AccountSwitcher {
    suspend operator fun invoke(accountName: String)
}
