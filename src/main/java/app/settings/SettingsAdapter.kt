/*
 * Adapts one untyped target object to several interfaces by casting it to the type each method
 * needs, so a target of the wrong type fails with ClassCastException only when that method runs.
 * a() wraps the target as B5_2 options inside a D5_2 event, d() passes the target's p on with the
 * input, and getValue and putValue read and write String entries by key on a_2.
 */
package app.settings

import D4.b_2
import F.h
import L5.a_2
import e2.A5_2
import e2.B5_2
import e2.D5_2
import e2.F7_2
import e2.K7_2
import e2.R5_2
import e2.S5_2
import t.i
import u.d_2
import u.f_2

class SettingsAdapter(@JvmField val target: Any) : F7_2, h {

    /**
     * Keeps the a_2 as target, which getValue and putValue cast back to a_2.
     */
    constructor(settings: a_2) : this(target = settings)

    override fun a(): K7_2 {
        val event = D5_2()
        // The event's c is TYPE_THICK when b_2.c() is true and TYPE_THIN otherwise.
        event.c = if (b_2.c()) A5_2.TYPE_THICK else A5_2.TYPE_THIN
        val optionsBuilder = R5_2()
        optionsBuilder.a = target as B5_2
        event.e = S5_2(optionsBuilder)
        return K7_2(event, 0)
    }

    override fun d(input: i): Any? {
        val flow = (target as d_2).p
        return C6.a_2.l(f_2(flow), input)
    }

    // The value type is fixed to String, so only the String branch is ever taken.
    fun getValue(key: String): String? {
        val settings = target as a_2
        return when (String::class) {
            Int::class -> settings.e(key)
            Long::class -> settings.d(key)
            String::class -> settings.c(key)
            Float::class -> settings.b(key)
            Double::class -> settings.g(key)
            Boolean::class -> settings.a(key)
            else -> throw IllegalArgumentException("Invalid type!")
        } as String?
    }

    fun putValue(key: String, value: String?) {
        val settings = target as a_2
        when {
            // A null value removes the key instead of storing null.
            value == null -> settings.remove(key)
            else -> when (String::class) {
                Int::class -> settings.putInt(key, value as Int)
                Long::class -> settings.h(value as Long, key)
                String::class -> settings.putString(key, value)
                Float::class -> settings.putFloat(key, value as Float)
                Double::class -> settings.f(key, value as Double)
                Boolean::class -> settings.putBoolean(key, value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

}
