package app.list

/**
 * A generic immutable map containing elements that can not be changed
 * nor added or removed after creation of the map.
 */
interface ImmutableMap<K, out V> : Map<K, V>
