/*
 * Connects a completed Play Services Task to a suspended coroutine. On success it logs and copies
 * every entry of the repository's remoteConfig.all map into its valueCache. On failure it logs the
 * task's exception when one is present. Either way it resumes the continuation with Unit, so the
 * waiting caller always continues, and after a failure the cache keeps whatever it held before.
 */
package app.newsbanner

import app.logging.Logger
import logmodel.LogCategory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RemoteConfigFetchListener<TResult>(
    private val repository: FirebaseFeatureConfigRepository,
    private val continuation: Continuation<Unit>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            Logger.info(
                message = "Successfully fetched Firebase Remote Config values",
                LogCategory.Firebase,
            )
            // Store every fetched value under its key
            for ((key, config) in repository.remoteConfig.all) {
                repository.valueCache.put(key, config)
            }
        } else {
            val exception = task.exception
            // A failed task without an exception is not logged, but the caller is still resumed
            // below.
            if (exception != null) {
                Logger.error(
                    error = exception,
                    message = "Failed to fetch Firebase Remote Config values",
                    LogCategory.Firebase,
                )
            }
        }
        // Resuming outside both branches means success and failure both wake the caller; a
        // continuation may be resumed only once, so each listener instance can serve only one
        // task.
        continuation.resume(Unit)
    }
}
