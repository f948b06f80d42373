/*
 * Uploads a workout session to Google Fit by inserting it through the sessions client of the last
 * signed-in Google account. Sessions with no activity type are skipped silently. Any failure,
 * including a missing account, reaches callers wrapped in GoogleFitException.
 */
package app.workout2

import android.content.Context
import app.workout3.WorkoutSession
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import kotlinx.coroutines.tasks.await
import nl.syrirel.domain.qrcode.model.GoogleFitException
import sync.SyncHandler

class WorkoutSessionSynchronizerDataStore(
    private val repository: SessionRequests,
    private val context: Context
) : SyncHandler {

    override suspend fun handle(session: WorkoutSession) {
        // A null activity type ends handling with no upload and no error.
        session.toActivityType() ?: return

        try {
            // Signed-in Google account
            val account = GoogleSignIn.getLastSignedInAccount(context)
                ?: throw IllegalStateException("No Google account is signed in")

            val sessionRequest = repository.buildSessionRequest(session, context.packageName)

            // await suspends until the insert task finishes and rethrows its failure, which the
            // catch below then wraps.
            Fitness.getSessionsClient(context, account).insertSession(sessionRequest).await()
        } catch (e: Exception) {
            throw GoogleFitException(e)
        }
    }
}
