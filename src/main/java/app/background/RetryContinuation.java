/*
 * Holds a context, an intent and a retry flag so that a finished task can be followed up. recover
 * returns the incoming task itself unless the platform check passes and the result is 402; in that
 * case it returns the continued resend task instead.
 */
package app.background;

import android.content.Context;
import android.content.Intent;

import platform.PlatformCheck;
import tasks.Continuation;
import tasks.Task;

public final class RetryContinuation implements Continuation {

    public RetryContinuation(Context context, Intent intent, boolean retry) {
        this.context = context;
        this.intent = intent;
        this.retry = retry;
    }

    @Override
    public final Object recover(Task task) {
        // Returning the original task when there is no retry keeps its result for later steps.
        Object obj = task;
        // On result 402, send the intent again through the service and report 403 once that finishes.
        if (PlatformCheck.isSupported() && ((Integer) task.getResult()).intValue() == 402) {
            Context context = this.context;
            Intent intent = this.intent;
            boolean retry = this.retry;

            obj = HeightCallback.sendToService(context, intent, retry).continueWith(new androidx.media3.exoplayer.dash.offline.a_2(), new SurfaceHelper());
        }
        return obj;
    }

    public final Context context;
    public final Intent intent;
    public final boolean retry;
}
