/*
 * Pairs a counter flag with its value, widened to a nullable Int.
 */
package debug

import flags.CounterFlag

internal fun CounterFlagObserver(
    flag: CounterFlag,
    value: Int
): Pair<CounterFlag, Int?> = flag to value
