/*
 * Runs one of two deferred actions chosen by kind. Kind 0 treats the target as pending service
 * work whose intent took too long, so it logs a warning naming the intent action and completes the
 * work with null; any other kind hands the target to a Room invalidation client static method.
 */
package app.background;

import android.util.Log;

import androidx.room.MultiInstanceInvalidationClient;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 is the timeout case, and every other value takes the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ServiceIntentQueue.PendingWork outer = (ServiceIntentQueue.PendingWork) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + outer.intent.getAction() + " finishing.");
                outer.completion.trySetResult(null);
                break;
            default:
                MultiInstanceInvalidationClient.a((MultiInstanceInvalidationClient) this.target);
                break;
        }
    }
}
