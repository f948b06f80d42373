/*
 * Exposes whether the transport is active as a boolean flag source.
 */
package app.domain.profile

import app.transport.Transport

class ProfileFlagSource(private val source: Transport): BoolSource {
    override fun invoke(): Boolean {
        return source.isActive()
    }
}
