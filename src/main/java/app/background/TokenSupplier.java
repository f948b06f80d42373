package app.background;

import com.google.firebase.messaging.FirebaseMessaging;

import inject.ResultHolder;

public final class TokenSupplier implements ResultHolder {

    @Override
    public final Object get() {
        // Only reads the shared store field; nothing is supplied.
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.l;
        // Callers always receive null.
        return null;
    }
}
