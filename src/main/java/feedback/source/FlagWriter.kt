/*
 * Forwards flag writes unchanged to the FlagSource it was given.
 */
package feedback.source

import flags.Flag

class FlagWriter(
    val flagSource: FlagSource,
) {
    suspend fun setFlag(flag: Flag, value: Boolean) =
        flagSource.setFlag(flag, value)
}
