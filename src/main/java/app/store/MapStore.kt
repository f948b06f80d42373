package app.store

import app.flow.FlowHolder
import app.qrcode.QrCodeCache
import app.qrcode2.QRCodeResult
import p5.d_2

class MapStore(flowHolder: FlowHolder) : QrCodeCache {

    private val store =
        d_2<String, QRCodeResult>(flowHolder.source)

    override fun register(id: String, code: QRCodeResult) {
        // Retry the compare-and-set until the entry has been added to the current map
        do {
            val state = store.a
            val current = state.b()
        } while (!state.a(current, current + Pair(id, code)))
    }

    /**
     * Returns null for an id that has no registered code.
     */
    override fun find(id: String): QRCodeResult? =
        store.a.b()[id]
}
