/*
 * Holds a single FlagSource reference, which may be null.
 */
package app.wiring

import repository.FlagSource

class AdapterHolder(val adapter: FlagSource?) {
}
