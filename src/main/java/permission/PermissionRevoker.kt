package permission

import E1.p_2
import android.content.Context
import android.os.Bundle
import android.os.Looper
import auth.SignInApis
import client.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.b_2
import errors.ExceptionMapper
import extensions.ScopeExtension
import friendship.api.FriendshipLoader
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import signin.SignInExtensionParcel
import tasks.CancelListener
import tasks.CompleteListener
import tasks.TaskSource

/**
 * Implements load by revoking the signed-in access built from the extension's scopes.
 */
class PermissionRevoker(
    private val optionsExtension: ScopeExtension,
    private val context: Context,
) : FriendshipLoader {

    /**
     * Suspends until the revoke task finishes: success resumes with Unit, while failure or
     * cancellation resumes with IllegalStateException.
     */
    override suspend fun load() = suspendCancellableCoroutine<Unit> { continuation ->
        // Builds sign-in options carrying the extension's scopes, then revokes access for them.
        val defaultOptions = GoogleSignInOptions.z
        p_2.j(defaultOptions)
        val scopes = HashSet(defaultOptions.p)
        val extensions = GoogleSignInOptions.L(defaultOptions.w)
        // Only one extension per key is allowed; if key 3 is already present this throws before
        // any scope is added.
        if (extensions.containsKey(3)) {
            throw IllegalStateException("Only one extension per type may be added")
        }
        scopes.addAll(ArrayList(optionsExtension.extensionScopes))
        extensions[3] = SignInExtensionParcel(1, 3, Bundle())
        scopes.add(GoogleSignInOptions.A)
        // When both D and C are present, C is dropped, so the built options never hold both.
        if (scopes.contains(GoogleSignInOptions.D)) {
            val scope = GoogleSignInOptions.C
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        // This runs after A is added and C removed, so it sees the final scope set.
        if (defaultOptions.r && (defaultOptions.q == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.B)
        }
        // Only the scope list and the extension map differ from the defaults; the other fields are
        // passed through unchanged.
        val signOptions = GoogleSignInOptions(
            3,
            ArrayList(scopes),
            defaultOptions.q,
            defaultOptions.r,
            defaultOptions.s,
            defaultOptions.t,
            defaultOptions.u,
            defaultOptions.v,
            extensions,
            defaultOptions.x,
        )

        val settings = b_2.a_2(ExceptionMapper(), Looper.getMainLooper())
        val manager = SignInClient(context, null, SignInApis.signInApi, signOptions, settings)
        // Both listeners go on the returned task, and each one resumes the continuation.
        manager.revoke().apply {
            addCompleteListener(RevokeCompleteListener(continuation))
            addCancelListener(RevokeFailureListener(continuation))
        }
    }

    private class RevokeCompleteListener(private val continuation: Continuation<Unit>) :
        CompleteListener {

        override fun onComplete(task: TaskSource<Void>) {
            // Every unsuccessful result, whatever its cause, surfaces as the same
            // IllegalStateException.
            if (task.isSuccessful()) {
                continuation.resume(Unit)
            } else {
                continuation.resumeWithException(
                    IllegalStateException("It was not possible to revoke the permission at this moment."),
                )
            }
        }
    }

    private class RevokeFailureListener(private val continuation: Continuation<Unit>) :
        CancelListener {
        /**
         * Cancellation is reported like a failure, so callers see one exception type for both.
         */
        override fun onCancel() {
            continuation.resumeWithException(
                IllegalStateException("It was not possible to revoke the permission at this moment."),
            )
        }
    }
}
