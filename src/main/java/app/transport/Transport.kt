/*
 * Connection contract: state checks, suspending sends of text or logout updates, disconnecting,
 * and building a login request for a URL.
 */
package app.transport

import auth.LoginRequest
import app.logout.LogoutInfo

interface Transport {
    fun isOpen(): Boolean
    fun isActive(): Boolean
    suspend fun sendText(message: String)
    suspend fun sendUpdate(update: LogoutInfo, flag: Boolean)
    suspend fun disconnect()
    fun getChannel(url: String?): LoginRequest
}
