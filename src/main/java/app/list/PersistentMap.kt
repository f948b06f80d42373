package app.list

/**
 * A generic immutable map containing elements that can not be changed nor added or removed after creation of the map.
 */
interface PersistentMap<K, out V> : ImmutableMap<K, V> {

    /**
     * An abstract builder of a persistent map.
     */
    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        /**
         * toPersistentMap calls this when the map it is given is a builder.
         */
        fun build(): PersistentMap<K, V>
    }
}
