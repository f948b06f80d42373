/*
 * Starts the application. It installs a global RxJava error handler, then starts Koin with the
 * Android context, a WorkManager factory and the app's module lists. It also provides
 * logBookError, which builds a lifecycle callback that logs a booking error event.
 */
package startup

import app.tracking.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import app.config.AppEnvironment
import app.di5.AppDatabaseHolder
import app.di3.ModuleListHolder
import io.reactivex.plugins.RxJavaPlugins
import nl.syrirel.app.MemberApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.analytics.AnalyticsScreen

/**
 * The returned lambda ignores its LifecycleOwner and always logs BookError with no parameters.
 */
internal fun logBookError(analytics: AnalyticsTracker): (LifecycleOwner) -> Unit = {
    analytics.logAction(AnalyticsScreen.BookError, emptyMap())
}

internal fun MemberApplication.AppStartupAction() {
    // Runs before startKoin, so any RxJava error that cannot be delivered while modules start
    // already passes through UndeliverableErrorHandler.
    RxJavaPlugins.setErrorHandler(ConsumerAdapter(UndeliverableErrorHandler()))
    startKoin {
        // Koin's Android logger is turned on at INFO level only when the environment set contains
        // Production.
        if (AppEnvironment.environments.contains(AppEnvironment.Production)) {
            androidLogger(Level.INFO)
        }

        androidContext(this@AppStartupAction)
        workManagerFactory()
        modules(listOf(ModuleListHolder.modules, AppDatabaseHolder.module))
    }
}
