/*
 * Mirrors the enabled state of every Flag into the view model's flagsState. It uses the same
 * pipeline as CounterFlagsObserver: one tagged flow per flag from flagRepository, combined into a
 * list, mapped by FlagsMapper and written by FlagsStateUpdater.
 */
package debug

import flags.Flag
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

/**
 * Observes the state of every [Flag], combines the latest states into a map
 * and stores that map in the view model's `flagsState`.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class FlagsObserver(private val viewModel: DebugViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // When a newer combination arrives, mapLatest and collectLatest cancel any mapping or
        // write still running for the older one.
        combine(
            Flag.entries.map { flag ->
                viewModel.flagRepository
                    .observeFlag(flag)
                    .mapLatest { isEnabled: Boolean? -> flag to (isEnabled == true) }
            },
        ) { flagsStates -> flagsStates.toList() }
            .mapLatest(FlagsMapper())
            .collectLatest(FlagsStateUpdater(viewModel))
    }

    private class FlagsMapper(
    ) : suspend (List<Pair<Flag, Boolean>>) -> ImmutableMap<Flag, Boolean> {
        override suspend operator fun invoke(
            flowValues: List<Pair<Flag, Boolean>>
        ): ImmutableMap<Flag, Boolean> = flowValues.toMap().toPersistentMap()
    }

    private class FlagsStateUpdater(
        private val viewModel: DebugViewModel,
    ) : suspend (ImmutableMap<Flag, Boolean>) -> Unit {

        override suspend operator fun invoke(flags: ImmutableMap<Flag, Boolean>) {
            viewModel.flagsState.value = flags
        }
    }
}
