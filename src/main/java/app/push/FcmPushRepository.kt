/*
 * Stores push settings through a remote session source and keeps the device's messaging token in
 * step with it. syncPushToken first checks Google Play services availability and then fetches the
 * current token. It hands any different, previously stored token to fetchByRange, then sends the
 * new token through fetchByDate and records it in tokenStore. Both helpers get the stored token
 * read once, before either runs. logout deletes the token on the device.
 */
package app.push

import android.content.Context
import app.session3.SessionRepository
import app.push2.PushSettings
import app.logging.Logger
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.tasks.await
import logmodel.LogCategory
import com.google.firebase.messaging.FirebaseMessaging
import session.SessionDataSource

public class FcmPushRepository(
    private val remoteSource: SessionDataSource,
    private val context: Context,
    private val tokenStore: PushTokenStore
) : SessionRepository {
    override suspend fun saveSession(session: PushSettings) {
        remoteSource.storeSession(session)
    }

    override suspend fun loadSession(): PushSettings {
        return remoteSource.loadSessions()
    }

    override suspend fun syncPushToken() {
        // Status codes 1, 9 and 3 mean the token cannot be synced on this device
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        if (status == 1 || status == 9 || status == 3) {
            return
        }
        // getDeviceToken rethrows fetch failures, so an error leaves syncPushToken here; the null
        // branch below covers only a task that succeeds with no token.
        val token = getDeviceToken()
        val storedToken = tokenStore.getToken()
        if (token == null) {
            Logger.warn("Could not fetch current FCM push token", LogCategory.Firebase, LogCategory.Notification)
            return
        }
        // deleteOldToken logs and swallows its own failures, so the new token is still registered
        // even when removing the old one fails.
        deleteOldToken(storedToken, token)
        updateLatestToken(storedToken, token)
    }

    override suspend fun logout() {
        // await suspends until the deletion finishes and rethrows a failed deletion to the caller.
        FirebaseMessaging.getInstance().deleteToken()
            .await()
    }

    /**
     * Returns without a remote call when nothing was stored or the stored token still matches, for
     * example on a first sync.
     */
    private suspend fun deleteOldToken(storedToken: String?, fetchedToken: String?) {
        if (storedToken == null) {
            return
        }
        try {
            if (storedToken == fetchedToken) {
                return
            }
            remoteSource.fetchByRange(storedToken)
            Logger.info("Removed old FCM push token", LogCategory.Firebase, LogCategory.Notification)
        } catch (e: Throwable) {
            Logger.logError(e, LogCategory.Firebase, LogCategory.Notification)
        }
    }

    private suspend fun getDeviceToken(): String? {
        return try {
            FirebaseMessaging.getInstance().token.await()
        } catch (t: Throwable) {
            Logger.logError(t, LogCategory.Firebase, LogCategory.Notification)
            throw t
        }
    }

    private suspend fun updateLatestToken(storedToken: String?, fetchedToken: String) {
        if (storedToken != null && storedToken == fetchedToken) {
            Logger.info("Did not need to update FCM push token", LogCategory.Firebase, LogCategory.Notification)
            return
        }
        // The token is saved locally only after the remote call returns, so a throwing call keeps
        // the old stored token and the next sync tries again.
        remoteSource.fetchByDate(fetchedToken)
        tokenStore.saveToken(fetchedToken)
        Logger.info("Updated FCM push token", LogCategory.Firebase, LogCategory.Notification)
    }
}
