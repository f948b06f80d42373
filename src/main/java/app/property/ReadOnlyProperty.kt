package app.property

import kotlin.reflect.KProperty

/**
 * Base interface for a property delegate providing operations for property read access.
 *
 * @param T the type of object which owns the delegated property.
 * @param V the type of the property value.
 */
interface ReadOnlyProperty<in T, V> {
    /**
     * Returns the value of the property for the given object.
     *
     * @param t the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    operator fun getValue(t: T, property: KProperty<*>): V
}
