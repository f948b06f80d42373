/*
 * Wraps one AccountRepository in a single read-only property.
 */
package app.source.holder

import daltadex.AccountRepository

class ProgramSourceHolder(
    val source: AccountRepository,
)
