/*
 * Handles a freshly obtained token string for a sender. It stores the token, encoded with the
 * current time and the app version, in the messaging preferences store under a key built from the
 * subtype and the sender id. It then broadcasts the token in a NEW_TOKEN intent when it differs
 * from the previously known token and the app is the default one. The returned task is already
 * complete with the token, so later steps receive the same string.
 */
package app.background;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import appcore.AppHandle;
import tasks.ResultHandler;
import tasks.Task;
import tasks.Tasks;

public final class TokenResultCallback implements ResultHandler {

    public final FirebaseMessaging messaging;
    public final com.google.firebase.messaging.a_2.a_3 previousToken;
    public final String senderId;

    public TokenResultCallback(
         final FirebaseMessaging messaging,
                      final String senderId,
      final com.google.firebase.messaging.a_2.a_3 previousToken
    ) {
        this.messaging = messaging;
        this.senderId = senderId;
        this.previousToken = previousToken;
    }

    @Override
    public final Task onTokenResult(final Object o) {
        final FirebaseMessaging messaging = this.messaging;
        final String senderId = this.senderId;
        final com.google.firebase.messaging.a_2.a_3 previous = this.previousToken;
        final String token = (String)o;
        final com.google.firebase.messaging.a_2 store = FirebaseMessaging.e(messaging.c);
        final String subtype = messaging.f();
        final String appVersion = messaging.i.a();
        // Encoding and writing happen under the store's lock, and commit writes synchronously, so
        // the entry is persisted before the broadcast below.
        synchronized (store) {
            final String encoded = com.google.firebase.messaging.a_2.a_3.a(System.currentTimeMillis(), token, appVersion);
            // A null encoding skips the write, but the token is still compared, broadcast if
            // needed and returned.
            if (encoded != null) {
                final SharedPreferences.Editor edit = store.a.edit();
                edit.putString(com.google.firebase.messaging.a_2.a(subtype, senderId), encoded);
                edit.commit();
            }
        }
        // Only a changed token is broadcast, and only for the default app.
        if (previous == null || !token.equals(previous.a)) {
            final AppHandle app = messaging.a;
            app.ensureActive();
            if ("[DEFAULT]".equals(app.name)) {
                // Level 3 is Log.DEBUG, so this line is logged only when debug logging is enabled
                // for the tag.
                final boolean loggable = Log.isLoggable("FirebaseMessaging", 3);
                if (loggable) {
                    app.ensureActive();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name);
                }
                final Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                final HeightCallback heightCallback = new HeightCallback(messaging.c);
                heightCallback.process(intent);
            }
        }
        return Tasks.forResult(token);
    }
}
