package app.invoice.ui3

import app.navigation.NavControllerPair

/**
 * Holds a reference to a [NavControllerPair].
 *
 * @property source The underlying [NavControllerPair].
 */
class InvoiceHolder(val source: NavControllerPair)
