/*
 * Boxes a value that may be null in a data object, whose equality follows that value.
 */
package app.locale

data class OptionalValue<T>(val value: T?) {
    override fun toString(): String = "Optional(value=$value)"
}
