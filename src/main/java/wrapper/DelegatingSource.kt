/*
 * Holds a kotlinx.datetime Clock as a public delegate property.
 */
package wrapper

class DelegatingSource(
    val delegate : kotlinx.datetime.Clock
)
