/*
 * Serves a FlowHolder's History store as a HistoryStore: reads come from its state, and writes go
 * through modify or set.
 */
package state

import app.flow.FlowHolder
import history.History
import training.history.HistoryStore

/**
 * Adapts the store of a [FlowHolder] to [HistoryStore]
 */
class StateHolderAdapter(flowHolder: FlowHolder): HistoryStore {
    private val store = flowHolder.toFlow<History>()

    override fun historyFlow() = store.state

    override fun subscribe(transform: (History?) -> History?) = store.modify(transform)

    override fun save(history: History) = store.set(history)
}
