package app.debug.ui

import app.flags.Flag

/** Passes the captured [Flag] to its handler. */

class FlagInvokeAction(
  private val onFlag: (Flag) -> Unit,
  private val flag: Flag,
) : () -> Unit {

  override operator fun invoke() {
    // The same captured flag is passed on every call.
    onFlag(flag)
  }
}
