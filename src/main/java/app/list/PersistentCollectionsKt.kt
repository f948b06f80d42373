package app.list

import N7.j

/**
 * Returns a [PersistentVector] containing all the given [elements].
 */
public fun <E> persistentListOf(vararg elements: E): PersistentVector<E> = j.p.f(elements.asList())

/**
 * Returns a new immutable set containing only the given [elements].
 */
public fun <E> persistentSetOf(vararg elements: E): PersistentSet<E> =
    Q7.c_2(Q7.b_2.r).also { it.addAll(elements.asList()) }.f()

/**
 * Converts this iterable to an immutable [PersistentList].
 * If the iterable is already an instance of [PersistentList], returns it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Iterable<T>.asPersistentList(): PersistentList<T> =
    this as? PersistentList<T> ?: toPersistentList()

/**
 * Converts a map to an immutable [ImmutableMap],
 * if it is not already an immutable map.
 */
@Suppress("UNCHECKED_CAST")
public fun <K, V> Map<K, V>.toPersistentMap(): ImmutableMap<K, V> =
    this as? ImmutableMap<K, V>
        ?: (this as? PersistentMap.PersistentMapBuilder<K, V>)?.build()
        ?: P7.d_2(P7.c_2.r as P7.c_2<K, V>).also { it.putAll(this) }.build()

/**
 * Converts this iterable to an immutable [PersistentVector].
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Iterable<T>.toPersistentList(): PersistentVector<T> =
    this as? PersistentVector<T>
        ?: (this as? PersistentVector.PersistentVectorBuilder<T>)?.build()
        ?: if (this is Collection) {
            // Existing vectors and builders are reused by the checks above; other collections go
            // to j.p.f, while a bare Iterable has no size and is added one element at a time.
            j.p.f(this)
        } else {
            j.p.l().also { it.addAll(this) }.build()
        }
