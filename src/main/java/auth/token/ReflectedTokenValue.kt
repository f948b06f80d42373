package auth.token

import H7.d_2
import Wm.a_2
import kotlin.jvm.internal.i

class ReflectedTokenValue(state: i) : TokenValue {

    var reflectedState: d_2<*>? = null
    private val reflectedName: String = a_2.a(state)

    override val value: String
        get() = reflectedName

    /**
     * Equality and hashing use reflectedName only. Instances that differ only in reflectedState
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // An exact class match is required, so a subclass instance never equals this one.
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
