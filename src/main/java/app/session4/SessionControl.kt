/*
 * Lifecycle calls and two status checks that DelegatingSessionController forwards.
 */
package app.session4

/**
 * Session lifecycle controls.
 */
interface SessionControl {

    fun pause()

    fun resume()

    fun isActive(): Boolean

    fun isReady(): Boolean
}
