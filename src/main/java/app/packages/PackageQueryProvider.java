/*
 * Creates one shared PackageQueryHelper on first use and hands it out from the INSTANCE singleton.
 * The helper holds the application context where one is available.
 */
package app.packages;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PackageQueryProvider {
    @Nullable
    public PackageQueryHelper helper = null;

    public PackageQueryProvider() {
    }

    @NonNull
    public static PackageQueryHelper getHelper(@NonNull Context context) {
        // Locking on INSTANCE makes concurrent first calls create only one helper. Later calls
        // return that helper whatever context they pass.
        synchronized (INSTANCE) {
            Context appContext;
            if (INSTANCE.helper == null) {
                // Falls back to the given context when getApplicationContext returns null.
                appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                PackageQueryProvider packageQueryProvider = INSTANCE;
                PackageQueryHelper packageQueryHelper = new PackageQueryHelper(appContext);
                packageQueryProvider.helper = packageQueryHelper;
            }
            PackageQueryHelper packageQueryHelper = INSTANCE.helper;
            return packageQueryHelper;
        }
    }

    public static final PackageQueryProvider INSTANCE = new PackageQueryProvider();
}
