/*
 * Single-method contract for whatever can close the current screen.
 */
package app.explore.filter

interface ScreenCloser {
    fun close()
}
