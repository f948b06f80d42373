/*
 * Defines a receiver lambda that calls close on a VideoEventDispatcher.
 */
package jaldania.details

val close: VideoEventDispatcher.() -> Unit = {
    close()
}
