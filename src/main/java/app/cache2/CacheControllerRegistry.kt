package app.cache2

import app.weak.WeakEntry
import kotlinx.atomicfu.atomic

class CacheControllerRegistry {

    /**
     * Entries are weak; one whose reference returns null is dropped on clear().
     */
    internal val controllers = atomic<Set<WeakEntry<CacheController>>>(emptySet())

    suspend fun clear() {
        // Retries until the pruned set replaces the snapshot it was built from
        while (true) {
            // Live controllers are cleared again on every retry.
            val snapshot = controllers.value
            // notify controllers
            snapshot.forEach { ref ->
                ref.reference.get()?.clear()
            }

            // prune dead refs
            val alive = snapshot
                .filter { it.reference.get() != null }
                .toSet()

            // Fails if another writer replaced the set after the snapshot; the loop then starts
            // over.
            if (controllers.compareAndSet(snapshot, alive)) break
        }
    }
}
