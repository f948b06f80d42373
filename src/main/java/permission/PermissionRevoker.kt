/*
 * Revokes the app's Google sign-in access for the extension's scopes and exposes the Play services
 * Task as a suspend call. load builds options from the default sign-in plus email and the
 * extension, then asks the client to revoke. The coroutine resumes from whichever listener fires:
 * it resumes normally on success and with an IllegalStateException on failure or cancellation.
 */
package permission

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import friendship.api.FriendshipLoader
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PermissionRevoker(
    private val optionsExtension: GoogleSignInOptionsExtension,
    private val context: Context,
) : FriendshipLoader {

    /**
     * Cancelling the coroutine does not cancel the revoke task, because no cancellation handler is
     * registered. A listener that fires later finds the continuation already cancelled, and its
     * resume is ignored.
     */
    override suspend fun load() = suspendCancellableCoroutine<Unit> { continuation ->
        // Builds sign-in options carrying the extension's scopes, then revokes access for them.
        // Only one extension per type is allowed; the builder throws if it is already present.
        val signOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .addExtension(optionsExtension)
            .requestEmail()
            .build()
        val manager = GoogleSignIn.getClient(context, signOptions)
        // Both listeners are attached to the same task. For a cancelled task the complete listener
        // does nothing, so the continuation is resumed only once.
        manager.revokeAccess().apply {
            addOnCompleteListener(RevokeCompleteListener(continuation))
            addOnCanceledListener(RevokeFailureListener(continuation))
        }
    }

    private class RevokeCompleteListener(private val continuation: Continuation<Unit>) :
        OnCompleteListener<Void> {

        override fun onComplete(task: Task<Void>) {
            // Every unsuccessful result other than cancellation, which the cancel listener
            // reports, surfaces as the same IllegalStateException.
            if (task.isSuccessful) {
                continuation.resume(Unit)
            } else if (!task.isCanceled) {
                continuation.resumeWithException(
                    IllegalStateException("It was not possible to revoke the permission at this moment."),
                )
            }
        }
    }

    /**
     * It handles only cancellation. Other failures reach RevokeCompleteListener instead.
     */
    private class RevokeFailureListener(private val continuation: Continuation<Unit>) :
        OnCanceledListener {
        override fun onCanceled() {
            continuation.resumeWithException(
                IllegalStateException("It was not possible to revoke the permission at this moment."),
            )
        }
    }
}
