/*
 * Holds two unrelated static-free helpers: a wraps a coroutine scope in a
 * CompositionScopedCoroutineScopeCanceller, and countLength measures text by delegating to
 * TextInputLayout.b.
 */
package androidx.activity.compose;

import coroutines.CoroutineScope;

import android.text.Editable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import com.google.android.material.textfield.TextInputLayout;

public final class b_2 implements TextInputLayout.LengthCounter {
    public static CompositionScopedCoroutineScopeCanceller a(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller c = new CompositionScopedCoroutineScopeCanceller(scope);
        // Records the canceller as the composer's remembered value before returning it, so the
        // composer and the caller hold the same instance.
        composer.updateRememberedValue(c);
        return c;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }
}
