/*
 * Returns one of three results chosen by the variant fixed at construction: a thrown error, a
 * main-thread Handler, or the Unit singleton.
 */
package app.card.ui;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

public final class HandlerProvider implements NullaryFunction {
    public final int variant;

    public HandlerProvider(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 never returns a value.
                throw new IllegalStateException("No AnimatedContentScope provided".toString());
            case 1:
                // Each call builds a new Handler that posts to the main looper.
                return new Handler(Looper.getMainLooper());
            default:
                return Unit.INSTANCE;
        }
    }
}
