package robolectric

import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's main dispatcher (AndroidUiDispatcher.Main) lives once per JVM, while Robolectric
 * clears the main looper between tests. A test that ends with a dispatch posted but not yet run
 * leaves the dispatcher sure that one is still on its way, so it never posts again: in every later
 * test LaunchedEffects and snapshot notices stay queued for ever. This runs before Robolectric
 * resets the loopers for the test, so nothing posted earlier can still run: the flags are cleared,
 * and the next dispatch posts again and runs the work still held too. The frame callbacks of the
 * last test's windows are dropped: those windows are gone, and their endless animations would keep
 * this test's looper busy for ever. Registered in META-INF/services.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate")
            .apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized() || Looper.myLooper() != Looper.getMainLooper()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
    }
}
