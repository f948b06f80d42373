/*
 * Exposes previous lessons as a flow that merges the local store with a remote refresh that writes
 * into that store.
 */
package app.lesson.previous

import lesson2.PreviousLesson
import app.flow4.localDataAndRemoteData
import app.mapping.Converter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session2.SessionConfigSource

class RemotePreviousLessonRepository(
    private val api: Converter,
    private val localSource: PreviousLessonDataSource,
) : SessionConfigSource {

    /**
     * The remote flow emits no values. It only runs the refresh, whose results are saved locally.
     */
    override val config: Flow<List<PreviousLesson>>
        get() = localDataAndRemoteData(
            localSource.observeLessons(),
            flow { refreshPreviousLessons() },
        )

    /**
     * If the fetch fails or throws, the exception propagates and nothing is saved.
     */
    suspend fun refreshPreviousLessons() {
        // Remote lessons are saved locally rather than returned.
        @Suppress("UNCHECKED_CAST")
        val remoteLessons = api.convert() as List<PreviousLesson>
        // Saving happens only after a successful fetch, so failures leave stored lessons
        // untouched.
        localSource.saveLessons(remoteLessons)
    }
}
