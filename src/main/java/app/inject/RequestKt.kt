/*
 * Request and header plumbing: createRequest passes its arguments unchanged to the f_2
 * constructor, while copyValues and toHeaders move every name and its values from one container to
 * another, passing each through a u6.a_2 transform. resolveTypeToken builds an E6.a_2 from the
 * first type argument of the stored type, and toUpperAscii upper-cases ASCII letters.
 */
package app.inject

import m.f_2
import p.d_2
import u6.A_2
import u6.B_2
import u6.D_2
import u6.E_2

fun createRequest(
    userCount: Int,
    min: Array<String>?,
    driver: d_2,
    userEndpoint: String?,
    issuerCredentialMap: String?,
    androidAppsNumber: String?,
    preferences: A7.l<Any, Any>?
): f_2<Any, Any> = f_2(
    userCount, min, driver, userEndpoint,
    issuerCredentialMap,
    androidAppsNumber, preferences
)

fun copyValues(targetListOfValues: B_2, sourceListOfValues: A_2) {

    val activeChannels = sourceListOfValues.names()
    for (fieldName in activeChannels) {
        // A name with no value list is copied with an empty list rather than skipped.
        val encoded = sourceListOfValues.c(fieldName) ?: emptyList()
        // Names and values go through the same transform, with false for names and true for
        // values.
        val newName = u6.a_2.f(fieldName, false)
        val newValue = encoded.map {
            u6.a_2.f(
                it, true
            )
        }

        targetListOfValues.d(newValue, newName)
    }
}

fun E6.a_2.resolveTypeToken(): E6.a_2 {
    // Throws if c is null, if it has no type arguments, or if the first argument's b is null; only
    // that first argument is used.
    val kType = c!!
    val typeArguments = kType.arguments
    val primaryTypeProjection = typeArguments[0]
    val primaryKType = primaryTypeProjection.b!!
    return E6.a_2(
        primaryKType.c() as H7.d_2<*>,
        H7.v_2.e(primaryKType),
        primaryKType
    )
}

fun checkProvidesNotNull(t: Any?) {
    if (t == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}

fun requireFrame(frame: r7.d_2<*>) {
    // Intentionally does nothing.
}

fun toUpperAscii(string: String): String {
    val stringLength = string.length
    var i = 0
    // No array is allocated until the first lowercase letter, and the original string is returned
    // when there is none.
    while (i < stringLength) {
        if (string[i].code in 'a'.code..'z'.code) {
            val chars = string.toCharArray()
            while (i < stringLength) {
                if (chars[i].code in 'a'.code..'z'.code) {
                    // XOR with the space code (32) flips that bit, so 'a' (97) becomes 'A' (65).
                    val c = chars[i].code xor ' '.code.toChar().code
                    chars[i] =c.toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return string
}

fun toHeaders(parameters: B_2): A_2 {
    val headersBuilder = E_2.a()
    parameters.names().forEach { key->
        val encoded = parameters.c(key) ?: emptyList()
        // Keys and values are transformed with different int arguments (15 and 11), keeping
        // copyValues' false/true split for names and values.
        val newKey = u6.a_2.e(0, 0, 15, key, false)
        val newValues = encoded.map { u6.a_2.e(0, 0, 11, it, true)  }
        headersBuilder.d(newValues, newKey)
    }
    val headers = headersBuilder.b
    return D_2(headers)
}
