/*
 * Answers the friendship flag queries from Android runtime permissions and, for isBlocked, from
 * the scopes granted to the last Google sign-in account. Every permission check goes through
 * hasPermissions, which is true only if all the listed permissions are granted. A permission that
 * is not a runtime permission on the running Android version counts as granted.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import friendship.api.FriendshipFlags
import java.util.Collections

class PermissionChecker(
    private val optionsExtension: GoogleSignInOptionsExtension,
    private val context: Context,
) : FriendshipFlags {

    private fun hasPermissions(vararg permissions: String): Boolean = permissions.all { permission ->
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun canInvite(): Boolean = hasPermissions(Manifest.permission.CAMERA)

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices always report
     * true.
     */
    override fun isPending(): Boolean = if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
        hasPermissions(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        true
    }

    override fun isAccepted(): Boolean = hasPermissions(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR,
    )

    override fun isBlocked(): Boolean {
        // ACTIVITY_RECOGNITION is a runtime permission only from API 29, so older devices count it
        // as granted.
        val isActivityRecognitionPermissionGranted =
            if (VERSION.SDK_INT >= VERSION_CODES.Q) hasPermissions(Manifest.permission.ACTIVITY_RECOGNITION) else true

        // With no signed-in account the result is false, whatever permissions are held.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        return if (account != null) {
            isActivityRecognitionPermissionGranted &&
                account.containsScopes(optionsExtension)
        } else {
            false
        }
    }

    // Checks that the account was granted every scope the extension implies.
    private fun GoogleSignInAccount.containsScopes(extension: GoogleSignInOptionsExtension): Boolean {
        // The implied scopes are collected into a set. If the extension implies no scopes, any
        // account passes.
        val scopes = ArrayList(extension.impliedScopes).toTypedArray()
        val requiredScopes = HashSet<Scope>()
        Collections.addAll(requiredScopes, *scopes)
        return HashSet(this.grantedScopes).containsAll(requiredScopes)
    }
}
