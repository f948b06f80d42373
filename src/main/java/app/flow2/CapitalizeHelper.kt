/*
 * Lowercases a string and uppercases its first character under the root locale, so device language
 * never changes the result.
 */
package app.flow2

import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import app.analytics3.d0_2
import java.util.Locale

fun String.capitalize(): String {
    val locale = Locale.ROOT
    val lowercase = lowercase(locale)
    // For example, "hELLO" becomes "hello", then "Hello".
    return lowercase.replaceFirstChar { it.uppercase(locale) }
}

class CapitalizeHelper : d0_2 {
    override fun a(): Any? = (J4_2.p.get() as M4_2).a0()
}
