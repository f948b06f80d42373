/*
 * Turns the Firebase Installations ID request into a suspending call. The coroutine resumes with
 * the ID on success, or fails with DeviceIdNotAvailableException if the task fails or is
 * cancelled.
 */
package app.device

import com.google.firebase.installations.FirebaseInstallations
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
    private val identifierClient: FirebaseInstallations,
) : AsyncStringSource {

    /**
     * Suspends until one of the three listeners below resumes the continuation, which happens once
     * the ID task completes.
     */
    override suspend fun fetchString(): String = suspendCoroutine { cont ->
        identifierClient.id.apply {
            addOnSuccessListener {
                cont.resume(it)
            }
            addOnFailureListener {
                // The task's own exception is not passed on, so callers see only
                // DeviceIdNotAvailableException.
                cont.resumeWithException(DeviceIdNotAvailableException())
            }
            addOnCanceledListener {
                cont.resumeWithException(DeviceIdNotAvailableException())
            }
        }
    }
}
