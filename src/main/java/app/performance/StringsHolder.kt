/*
 * Wraps a string provider; ViewStateFactory reads the streak title through it.
 */
package app.performance

class StringsHolder(
    val strings: StringProvider,
)
