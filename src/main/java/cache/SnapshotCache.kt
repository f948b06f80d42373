/*
 * Serves lookups from a map snapshot held in a volatile field, so reads take no lock.
 */
package cache

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SnapshotCache<K : Any, V> {

    @Volatile private var current: Any = emptyMap<K, V>()

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? = (current as Map<K, V>)[key]

    companion object {
    	private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(SnapshotCache::class.java, Object::class.java, "current")
    }
}
