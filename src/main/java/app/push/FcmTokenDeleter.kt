package app.push

import com.google.firebase.messaging.FirebaseMessaging
import app.lesson.api.LessonRefresher
import app.lesson.api.LogoutHook

public class FcmTokenDeleter : LessonRefresher, LogoutHook {
    /**
     * Requests deletion of the device's messaging token. The returned task is not awaited before
     * logging.
     */
    public override suspend fun refresh() {
        FirebaseMessaging.getInstance().deleteToken()
        Logger2.Logger2.info("Deleted FirebaseMessaging token!", LogCategory.Firebase, LogCategory.Notification, LogCategory.Login)
    }
}
