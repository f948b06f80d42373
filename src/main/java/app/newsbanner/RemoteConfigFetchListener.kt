package app.newsbanner

import app.logging.Logger
import app.logging.category.LogCategory
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RemoteConfigFetchListener<TResult>(
    private val repository: FirebaseFeatureConfigRepository,
    private val continuation: Continuation<Unit>
) : o2.c_2<TResult> {
    override fun b(task: o2.g<TResult>) {
        if (task.p()) {
            Logger.info(
                message = "Successfully fetched Firebase Remote Config values",
                logCategory = LogCategory.Firebase,
            )
            // Store every fetched value under its key
            for ((key, config) in repository.remoteConfig.b()) {
                repository.valueCache.put(key, config)
            }
        } else {
            // On failure the cache keeps its earlier values; a failed task without an exception is
            // not logged.
            val exception = task.k()
            if (exception != null) {
                Logger.error(
                    t = exception,
                    message = "Failed to fetch Firebase Remote Config values",
                    logCategory = LogCategory.Firebase,
                )
            }
        }
        // Resumes after success and failure alike, so the suspended caller is not left waiting.
        continuation.resume(Unit)
    }
}
