package app.push

import com.google.firebase.messaging.FirebaseMessaging
import app.lesson.api.LessonRefresher
import app.logout.LogoutHook
import app.logging.Logger
import logmodel.LogCategory

public class FcmTokenDeleter : LessonRefresher, LogoutHook {
    /**
     * Requests deletion of the device's messaging token and logs its outcome once the task
     * completes; login and logout do not wait for it.
     */
    public override suspend fun refresh() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            val error = task.exception
            if (task.isSuccessful) Logger.info("Deleted FirebaseMessaging token!", LogCategory.Firebase, LogCategory.Notification, LogCategory.Login)
            else if (error != null) Logger.logError(error, LogCategory.Firebase, LogCategory.Notification, LogCategory.Login)
        }
    }

    /** At logout the device stops receiving this user's pushes. */
    public override suspend fun clear() = refresh()
}
