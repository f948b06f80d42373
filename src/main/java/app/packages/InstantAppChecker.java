/*
 * Answers whether this app runs as an instant app and caches the answer per application context in
 * static fields, under a class-wide lock. On Android O and later it asks the package manager.
 * Earlier versions probe for the instant-apps runtime class.
 */
package app.packages;

import platform.VersionUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InstantAppChecker {
    @Nullable
    public static Boolean cachedResult = null;
    public static Context cachedContext = null;

    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        Context appContext = context.getApplicationContext();
        // The cache is reused only for the very same application context object. Any other context
        // recomputes the answer and replaces the cache.
        if (cachedContext != null && cachedResult != null && cachedContext == appContext) {
            return cachedResult.booleanValue();
        }
        cachedResult = null;
        if (VersionUtils.isAtLeastO()) {
            cachedResult = appContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Finding the runtime class through the given context's class loader counts as an
                // instant app.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            } catch (ClassNotFoundException e) {
                cachedResult = false;
            }
        }
        cachedContext = appContext;
        return cachedResult.booleanValue();
    }
}
