/*
 * Stores an integer for one counter flag through the view model's repository source.
 */
package debug

import flags.CounterFlag

internal suspend fun CounterFlagHandler(
    viewModel: DebugViewModel,
    key: CounterFlag,
    value: Int
) {
    viewModel.counterFlagRepository.source.set(key, value = value)
}
