package app.property

import kotlin.reflect.KProperty

/**
 * Base interface for a property delegate providing operations for both read and write access.
 *
 * @param T the type of object which owns the delegated property.
 * @param V the type of the property value.
 */
interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    /**
     * Sets the value of the property for the given object.
     *
     * @param t the object for which the value is set.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    fun setValue(t: T, property: KProperty<*>, value: V)
}
