/*
 * Declares a session handle whose only operation is close.
 */
package userpush

interface PushSettingsSession {
    fun close()
}
