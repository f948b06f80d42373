package nl.syrirel.app

import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.koin.core.context.stopKoin
import java.security.Security

/**
 * The app's Application under Robolectric: the device key store of the encrypted preferences and
 * the default FirebaseApp exist before the app's start asks for them, background crashes are
 * logged, and Koin stops when
 * Robolectric ends the test, so the next test starts it again.
 */
class TestMemberApplication : MemberApplication() {
    override fun onCreate() {
        if (Security.getProvider(TestKeyStore.name) == null) Security.addProvider(TestKeyStore)
        // The host's default handler, set before Crashlytics wraps it: a crash on a background
        // thread (Firebase Sessions finds no service binder under Robolectric) is logged, as a
        // device's log would show it, instead of ending the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("FATAL EXCEPTION in ${thread.name}: $e") }
        FirebaseApp.initializeApp(this)
        // As ML Kit's init provider in the manifest does on a device (Robolectric runs no provider).
        MlKitContext.initializeIfNeeded(this)
        // WorkManager keeps its instance in a static; the app's start initialises it once per test.
        WorkManagerImpl.setDelegate(null)
        super.onCreate()
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
