package app.delegate

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension

/**
 * The Google Fit access the workout synchronisation asks the signed-in Google account for: the
 * data types and read/write scopes of [googleSignInOptions].
 */
class Delegate(val googleSignInOptions: GoogleSignInOptionsExtension)
