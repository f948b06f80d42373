package app.explore.me

import kotlinx.coroutines.flow.FlowCollector

/** Emits the current value of the series switch of [ExploreMeViewModel]. */
class ShouldSeriesBeShownFlowLambda(val viewModel: ExploreMeViewModel) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        // Each call reads the switch once and emits exactly one value.
        val value = viewModel.isSeriesEnabled.invoke()
        collector.emit(value)
    }
}
