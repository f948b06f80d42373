package app.di3

import org.koin.ext.getFullName

/**
 * Appends the type's full name and [suffix] to [builder] and returns the text, for the message
 * of a definition parameter that is missing ("No value found for type 'a.B'").
 */
fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: Char): String {
    builder.append(type.kotlin.getFullName())
    builder.append(suffix)

    return builder.toString()
}
