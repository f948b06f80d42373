/*
 * Returns a result chosen by variant: the Unit singleton for 0, the alias of an AES-256-GCM master
 * key for 1, and the StoredValue singleton otherwise.
 */
package app.classes.details;

import androidx.security.crypto.MasterKeys;

import app.callbacks.NullaryFunction;
import kotlin.Unit;
import app.values.StoredValue;

public final class MasterKeyFactory implements NullaryFunction {
    public final int variant;

    public MasterKeyFactory(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // getOrCreate creates the key in the Android Keystore if it is absent and returns
                // its alias string in either case.
                return MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            default:
                StoredValue storedValue = StoredValue.INSTANCE;
                return storedValue;
        }
    }
}
