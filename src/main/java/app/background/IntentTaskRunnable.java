/*
 * Runs one of two deferred jobs chosen by kind, and each branch casts the three object fields to
 * different types. Kind 0 lets a click handler process an intent and then completes a task source;
 * any other kind passes a shader provider and a future completer to the surface processor's static
 * setup.
 */
package app.background;

import android.content.Intent;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import tasks.TaskCompletionSource;

public final class IntentTaskRunnable implements Runnable {

    public final Object intent;
    public final int kind;
    public final Object completer;
    public final Object owner;
    public IntentTaskRunnable(Object owner, Object intent, int kind, Object completer) {
        this.kind   = kind;
        this.owner  = owner;
        this.intent = intent;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Intent intent = (Intent) this.intent;
                TaskCompletionSource completer = (TaskCompletionSource) this.completer;
                ClickHandler owner = (ClickHandler) this.owner;
                try {
                    owner.handleIntent(intent);
                } finally {
                   // This runs in the finally block, so the task is completed with null even when
                   // handleIntent throws, which releases anyone waiting on it; the exception still
                   // propagates out of run.
                   completer.setResult(null);
                }
                break;
            }
            default: {
                ShaderProvider shaderProvider = (ShaderProvider) this.intent;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.completer;
                DefaultSurfaceProcessor.a((DefaultSurfaceProcessor) this.owner, shaderProvider, completer);
                break;
            }
        }
    }
}
