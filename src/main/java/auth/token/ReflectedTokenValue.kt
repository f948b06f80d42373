/*
 * A qualifier built from a class: the full name is read once, at construction, and that name alone
 * gives the value, the string form, equality and the hash.
 */
package auth.token

import kotlin.reflect.KClass
import org.koin.ext.getFullName

class ReflectedTokenValue(state: KClass<*>) : TokenValue {

    var reflectedState: KClass<*>? = null
    private val reflectedName: String = state.getFullName()

    override val value: String
        get() = reflectedName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // The classes must match exactly, so a StringTokenValue with the same text is never equal
        // to this one.
        if (this::class != other::class) return false

        other as ReflectedTokenValue

        return reflectedName == other.reflectedName
    }

    override fun hashCode(): Int {
        return reflectedName.hashCode()
    }

    override fun toString(): String {
        return reflectedName
    }
}
