package app.store

import app.flow.FlowHolder
import app.qrcode.QrCodeCache
import app.qrcode2.QRCodeResult

class MapStore(flowHolder: FlowHolder) : QrCodeCache {

    private val store =
        flowHolder.scope.newState<Map<String, QRCodeResult>>()

    override suspend fun register(id: String, code: QRCodeResult) {
        // Retry the compare-and-set until the entry has been added to the current map
        do {
            val current = store.value
        } while (!store.compareAndSet(current, current.orEmpty() + Pair(id, code)))
    }

    /**
     * Returns null for an id that has no registered code.
     */
    override suspend fun find(id: String): QRCodeResult? =
        store.value?.get(id)
}
