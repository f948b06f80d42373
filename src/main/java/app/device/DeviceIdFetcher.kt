package app.device

import K3.g
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import nl.syrirel.app.device.DeviceIdNotAvailableException
import app.settings.AsyncStringSource

/**
 * Loads the device ID.
 *
 * This device ID is not persisted.
 */
internal class DeviceIdFetcher(
    private val identifierClient: g,
) : AsyncStringSource {

    /**
     * Every handler resumes the same continuation, and suspendCoroutine allows only one resume, so
     * a second callback firing would throw IllegalStateException.
     */
    override suspend fun fetchString(): String = suspendCoroutine { cont ->
        identifierClient.id.apply {
            d {
                cont.resume(it.l())
            }
            b {
                cont.resumeWithException(DeviceIdNotAvailableException())
            }
            f {
                cont.resumeWithException(DeviceIdNotAvailableException())
            }
        }
    }
}
