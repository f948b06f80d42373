/*
 * A single callback with no arguments and no result, run through execute.
 */
package app.events

interface SimpleListener {
    fun execute()
}
