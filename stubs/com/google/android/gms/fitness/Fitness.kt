// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served here.
// Fit is a Google service reached through Play services and a signed-in account, neither of which
// is here: the sessions client only lets the app's code run.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Fitness {
    @JvmStatic
    fun getSessionsClient(context: Context, account: GoogleSignInAccount) = SessionsClient(account)
}

class SessionsClient internal constructor(val account: GoogleSignInAccount) {
    fun insertSession(request: SessionInsertRequest): Task<Void?> = Tasks.forResult(null)
}
