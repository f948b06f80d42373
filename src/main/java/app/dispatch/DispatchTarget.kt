/*
 * These are the screen callbacks the dispatch actions call: closing, and switching loading on or
 * off.
 */
package app.dispatch

interface DispatchTarget {
    fun close(): Unit
    fun setLoading(loading: Boolean): Unit
}
