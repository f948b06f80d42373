/*
 * Keeps the view model's counterFlagsState in step with the count of every CounterFlag. Each
 * flag's repository flow is tagged with its flag, combine joins them into one list,
 * CounterFlagsMapper turns the list into an immutable map and CounterFlagsStateUpdater writes it.
 * invoke suspends for as long as collection runs, so DebugViewModel launches it with asyncOn.
 */
package debug

import flags.CounterFlag
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

/**
 * Observes the value of every [CounterFlag], combines the latest values into a map
 * and stores that map in the view model's `counterFlagsState`.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class CounterFlagsObserver(
    private val viewModel: DebugViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // combine emits nothing until every per-flag flow has produced a value, then re-emits the
        // whole list whenever any single count changes.
        combine(
            CounterFlag.entries.map { flag ->
                viewModel.counterFlagRepository.source
                    .observeCount(flag)
                    .mapLatest { flagValue: Int -> flag to flagValue }
            }
        ) { counterFlags -> counterFlags.toList() }
            .mapLatest(CounterFlagsMapper())
            .collectLatest(CounterFlagsStateUpdater(viewModel))
    }

    private class CounterFlagsMapper(
    ) : suspend (List<Pair<CounterFlag, Int>>) -> ImmutableMap<CounterFlag, Int> {
        override suspend operator fun invoke(
            flowValues: List<Pair<CounterFlag, Int>>
        ): ImmutableMap<CounterFlag, Int> =
        flowValues.toMap().toPersistentMap()
    }

    private class CounterFlagsStateUpdater(
        private val viewModel: DebugViewModel,
    ) : suspend (ImmutableMap<CounterFlag, Int>) -> Unit {

        override suspend operator fun invoke(counterFlags: ImmutableMap<CounterFlag, Int>) {
            viewModel.counterFlagsState.value = counterFlags
        }
    }
}
