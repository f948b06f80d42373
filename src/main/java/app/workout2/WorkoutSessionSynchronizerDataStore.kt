package app.workout2

import android.content.Context
import app.workout3.WorkoutSession
import b2.B_2
import b2.o_2
import callbacks.a
import nl.syrirel.domain.qrcode.model.GoogleFitException
import q1.n_2
import sync.SyncHandler
import Q1.c_2
import Q1.e_2

class WorkoutSessionSynchronizerDataStore(
    private val repository: SessionRequests,
    private val context: Context
) : SyncHandler {

    override suspend fun handle(session: WorkoutSession) {
        // Sessions with no activity type mapping are skipped without a request or an error.
        WorkoutCategoryMap.toActivityType(session) ?: return

        try {
            // Signed-in Google account, read under the store's lock
            val signInStore = n_2.a(context)
            val account = synchronized(signInStore) { signInStore.b }
                ?: throw IllegalStateException("No Google account is signed in")

            // The request is built only after an account is found, so nothing is built when nobody
            // is signed in.
            val sessionRequest = repository.buildSessionRequest(session, context.packageName)

            val apiClient = c_2(
                context,
                null,
                o_2.R,
                e_2(context, account),
                com.google.android.gms.common.api.b_2.a_2.c
            ).h
            val insertCall = B_2(apiClient, sessionRequest)
            apiClient.a(insertCall)
            val insertTask = E1.o_2.a(insertCall)
            insertTask.a()
        } catch (e: Exception) {
            // Every failure, including a missing account, reaches callers as GoogleFitException
            // wrapping the original exception.
            throw GoogleFitException(e)
        }
    }
}
