package state

import app.flow.FlowHolder
import history.History
import training.history.HistoryStore

/**
 * Adapts the store of a [FlowHolder] to [HistoryStore]
 */
class StateHolderAdapter(flowHolder: FlowHolder): HistoryStore {
    /**
     * Converted once at construction; every override below delegates to this same store.
     */
    private val store = flowHolder.toFlow()

    override val historyFlow
        get() = store.frontState

    override fun subscribe(block: (History?) -> History?) = store.subscribe(block = block)

    override fun save(history: History) = store.save(history)
}
