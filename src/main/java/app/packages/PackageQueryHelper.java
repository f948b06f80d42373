/*
 * Wraps PackageManager lookups for a stored context and decides whether the current binder caller
 * is an instant app. The lookups pass flags and package name straight through, so an unknown
 * package surfaces as NameNotFoundException.
 */
package app.packages;

import platform.VersionUtils;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class PackageQueryHelper {

    @NonNull
    public final Context context;

    public PackageQueryHelper(@NonNull Context context) {
        this.context = context;
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    public final ApplicationInfo getApplicationInfo2(int flags, @NonNull String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    public final PackageInfo getPackageInfo2(int flags, @NonNull String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // A call from this process's own uid uses the cached self-check in InstantAppChecker
        // instead of a lookup by name.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(context);
        }
        if (VersionUtils.isAtLeastO()) {
            // A uid with no known package name yields null and so false. Before O the method
            // always returns false for other callers.
            String callerPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return callerPackage != null && context.getPackageManager().isInstantApp(callerPackage);
        } else {
            return false;
        }
    }
}
