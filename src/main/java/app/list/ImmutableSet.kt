package app.list

/**
 * A generic immutable set containing elements that can not be changed
 * nor added or removed after creation of the set.
 */
interface ImmutableSet<out E> : Set<E>
