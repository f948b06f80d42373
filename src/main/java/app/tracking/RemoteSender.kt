/*
 * Declares a suspending send of a single string payload.
 */
package app.tracking

interface RemoteSender {
    suspend fun send(data: String)
}
