/*
 * Holds one AccountDataSource as a read-only property, visible only inside the module.
 */
package app.holder4

import app.tracking.AccountDataSource

internal class PrimaryHolder(
  val source: AccountDataSource
)
