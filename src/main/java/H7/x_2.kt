/*
 * Models a Java wildcard type argument. A missing upper bound is reported as Object. Equality and
 * hashing compare only the bound arrays, so this matches any WildcardType with the same bounds.
 */
package H7

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/** Wildcard type with an optional upper bound [a] and an optional lower bound [b]. */
class x_2(@JvmField val a: Type?, @JvmField val b: Type?) : WildcardType {

    override fun getLowerBounds(): Array<Type> =
        if (b == null) emptyArray() else arrayOf(b)

    override fun getUpperBounds(): Array<Type> =
        arrayOf(a ?: Any::class.java)

    override fun equals(other: Any?): Boolean = other is WildcardType &&
            getUpperBounds().contentEquals(other.upperBounds) &&
            getLowerBounds().contentEquals(other.lowerBounds)

    override fun hashCode(): Int = getUpperBounds().contentHashCode() xor getLowerBounds().contentHashCode()

    override fun toString(): String = getTypeName()

    override fun getTypeName(): String = when {
        b != null -> "? super " + H7.a(b)
        // An upper bound of exactly Object prints as a bare question mark, the same as the shared
        // unbounded instance.
        a != null && a != Any::class.java -> "? extends " + H7.a(a)
        else -> "?"
    }

    companion object {
        @JvmField
        val c = x_2(null, null)
    }
}
