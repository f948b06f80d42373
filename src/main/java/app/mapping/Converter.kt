/*
 * Declares a single suspending conversion that produces a Serializable result.
 */
package app.mapping

import java.io.Serializable

interface Converter {

    suspend fun convert(): Serializable
}
