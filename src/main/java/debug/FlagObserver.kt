/*
 * Pairs a flag with its boolean value.
 */
package debug

import flags.Flag

internal fun FlagObserver(
    flag: Flag,
    value: Boolean
): Pair<Flag, Boolean> = flag to value
